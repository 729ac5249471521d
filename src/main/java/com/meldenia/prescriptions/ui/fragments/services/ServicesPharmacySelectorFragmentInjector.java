/*
 * Declares a single inject method that receives a ServicesPharmacySelectorFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.services;

public interface ServicesPharmacySelectorFragmentInjector {
  void inject(ServicesPharmacySelectorFragment fragment);
}
