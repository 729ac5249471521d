/*
 * Hilt_HomePrescriptionsFragment casts its component to this and calls injectFragment.
 */
package com.meldenia.prescriptions.ui.fragments.home.prescriptions;

public interface HomePrescriptionsInjector {
  void injectFragment(HomePrescriptionsFragment fragment);
}
