/*
 * Lets HiltChangeEmailEnterEmailBase inject a ChangeEmailEnterEmailFragment through its component.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

public interface ChangeEmailEnterEmailSubcomponent {
  void injectChangeEmailEnterEmail(ChangeEmailEnterEmailFragment frag);
}
