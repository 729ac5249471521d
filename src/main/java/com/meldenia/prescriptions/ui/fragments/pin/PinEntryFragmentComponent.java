/*
 * Declares the single call that injects a PinEntryFragment.
 */
package com.meldenia.prescriptions.ui.fragments.pin;

public interface PinEntryFragmentComponent {
  void injectPinEntryFragment(PinEntryFragment pinEntryFragment);
}
