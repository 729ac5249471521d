/*
 * Interface through which BookingsFragmentBase has the component inject a BookingsFragment.
 */
package com.meldenia.prescriptions.ui.fragments.services;

public interface BookingsFragmentInjector {
  void inject(BookingsFragment fragment);
}
