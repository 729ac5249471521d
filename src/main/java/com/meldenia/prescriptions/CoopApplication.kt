package com.meldenia.prescriptions

/**
 * The application named in the manifest. CoopApplicationBase builds the application component
 * and injects this instance through ApplicationInitializer.configure before onCreate goes on.
 */
class CoopApplication : CoopApplicationBase()
