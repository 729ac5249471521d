/*
 * Declares a single void inject method that takes a NotificationPermissionsFragment; the
 * implementing type decides what it sets on the fragment.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

/**
 * The fragment component implements this; the NotificationPermissionsFragment base casts its component to it and calls
 * it once, on the first attach.
 */
public interface NotificationPermissionsFragmentInjector {
  void inject(NotificationPermissionsFragment fragment);
}
