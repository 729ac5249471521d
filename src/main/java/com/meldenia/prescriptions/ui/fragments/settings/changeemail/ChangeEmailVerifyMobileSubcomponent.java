/*
 * Declares one injection method taking a ChangeEmailVerifyMobileFragment.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

public interface ChangeEmailVerifyMobileSubcomponent {
  void injectChangeEmailVerifyMobile(ChangeEmailVerifyMobileFragment frag);
}
