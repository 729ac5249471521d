/*
 * Declares the one injection call for a PinBiometricFragment.
 */
package com.meldenia.prescriptions.ui.fragments.pin;

public interface PinBiometricFragmentComponent {
  void injectPinBiometricFragment(PinBiometricFragment pinBiometricFragment);
}
