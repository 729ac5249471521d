/*
 * Lets HiltChangeEmailEmailNoCodeBase inject a ChangeEmailEmailNoCodeFragment through its
 * component.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

public interface ChangeEmailEmailNoCodeSubcomponent {
  void injectChangeEmailEmailNoCode(ChangeEmailEmailNoCodeFragment frag);
}
