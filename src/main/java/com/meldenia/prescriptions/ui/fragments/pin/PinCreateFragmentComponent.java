/*
 * Declares the single call that injects a PinCreateFragment.
 */
package com.meldenia.prescriptions.ui.fragments.pin;

public interface PinCreateFragmentComponent {
  void injectPinCreateFragment(PinCreateFragment pinCreateFragment);
}
