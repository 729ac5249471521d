/*
 * Declares the single call that injects a PinVerifyFragment.
 */
package com.meldenia.prescriptions.ui.fragments.pin;

public interface PinVerifyFragmentComponent {
  void injectPinVerifyFragment(PinVerifyFragment pinVerifyFragment);
}
