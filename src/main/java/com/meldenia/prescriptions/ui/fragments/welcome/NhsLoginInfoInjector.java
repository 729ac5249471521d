/*
 * Contract that NhsLoginInfoHiltFragment casts its generated component to before injecting.
 */
package com.meldenia.prescriptions.ui.fragments.welcome;

public interface NhsLoginInfoInjector{
  void injectNhsLoginInfoFragment(NHSLoginInfoFragment arg0);
}
