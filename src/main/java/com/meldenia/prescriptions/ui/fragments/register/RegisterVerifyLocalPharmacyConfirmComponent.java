/*
 * Declares one injection method taking a RegisterVerifyLocalPharmacyFragmentConfirm instance.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterVerifyLocalPharmacyConfirmComponent {
  void injectRegisterVerifyLocalPharmacyFragmentConfirm(
      RegisterVerifyLocalPharmacyFragmentConfirm registerVerifyLocalPharmacyFragmentConfirm);
}
