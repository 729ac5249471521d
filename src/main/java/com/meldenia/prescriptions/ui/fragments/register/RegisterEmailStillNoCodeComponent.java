/*
 * Declares one injection method taking a RegisterEmailStillNoCodeFragment.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterEmailStillNoCodeComponent {
  void injectRegisterEmailStillNoCodeFragment(
      RegisterEmailStillNoCodeFragment registerEmailStillNoCodeFragment);
}
