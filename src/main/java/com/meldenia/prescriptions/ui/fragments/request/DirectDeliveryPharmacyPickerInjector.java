package com.meldenia.prescriptions.ui.fragments.request;

/**
 * Injects the dependencies of {@link DirectDeliveryPharmacyPickerFragment}.
 */
public interface DirectDeliveryPharmacyPickerInjector {
  /**
   * Fills the fragment's injected members. Called once, from injectIfNeeded.
   */
  void inject(DirectDeliveryPharmacyPickerFragment instance);
}
