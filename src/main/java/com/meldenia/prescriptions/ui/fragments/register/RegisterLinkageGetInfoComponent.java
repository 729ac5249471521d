/*
 * Declares one injection method taking a RegisterLinkageGetInfoFragment.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterLinkageGetInfoComponent {
  void injectRegisterLinkageGetInfoFragment(
      RegisterLinkageGetInfoFragment registerLinkageGetInfoFragment);
}
