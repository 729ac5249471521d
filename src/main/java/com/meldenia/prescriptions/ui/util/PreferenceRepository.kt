package com.meldenia.prescriptions.ui.util

/**
 * The app's preference store, which PreferenceRepositoryImpl implements as ScreenState.
 */
typealias PreferenceRepository = ScreenState
