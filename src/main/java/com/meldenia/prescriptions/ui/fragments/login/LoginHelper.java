/*
 * Empty final class with no fields, methods or behavior.
 */
package com.meldenia.prescriptions.ui.fragments.login;

public final class LoginHelper {}
