package com.meldenia.prescriptions.ui.util

/**
 * The app's preference store as the user commands see it; the same ScreenState that
 * PreferenceRepositoryImpl implements.
 */
typealias PreferenceDataRepositoryInterface = ScreenState
