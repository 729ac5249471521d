package com.meldenia.prescriptions.ui.fragments.request;

/**
 * Injects the dependencies of {@link AddressPickerFragment}.
 */
public interface AddressPickerInjector {
  /**
   * Fills the fragment's injected members. Called once, from injectIfNeeded.
   */
  void inject(AddressPickerFragment instance);
}
