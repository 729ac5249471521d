/*
 * Declares one injection method taking a RegisterVerifyLocalPharmacyFragmentNoMatch instance.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterVerifyLocalPharmacyNoMatchComponent {
  void injectRegisterVerifyLocalPharmacyFragmentNoMatch(
      RegisterVerifyLocalPharmacyFragmentNoMatch registerVerifyLocalPharmacyFragmentNoMatch);
}
