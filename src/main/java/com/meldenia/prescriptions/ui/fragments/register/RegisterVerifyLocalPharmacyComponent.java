/*
 * Declares one injection method taking a RegisterVerifyLocalPharmacyFragment.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterVerifyLocalPharmacyComponent {
  void injectRegisterVerifyLocalPharmacyFragment(
      RegisterVerifyLocalPharmacyFragment registerVerifyLocalPharmacyFragment);
}
