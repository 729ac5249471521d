/*
 * Declares one injection method taking a ChangeEmailWarningFragment.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

public interface ChangeEmailWarningSubcomponent {
  void injectChangeEmailWarning(ChangeEmailWarningFragment frag);
}
