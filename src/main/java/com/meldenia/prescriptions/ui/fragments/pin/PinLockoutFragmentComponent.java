/*
 * Declares the single call that injects a PinLockoutFragment.
 */
package com.meldenia.prescriptions.ui.fragments.pin;

public interface PinLockoutFragmentComponent {
  void injectPinLockoutFragment(PinLockoutFragment pinLockoutFragment);
}
