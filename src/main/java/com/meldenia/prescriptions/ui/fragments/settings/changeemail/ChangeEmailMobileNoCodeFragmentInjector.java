/*
 * Declares one void method, injectFragment, that takes a ChangeEmailMobileNoCodeFragment; its name
 * differs from the plain inject used by the sibling injector interfaces.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

/**
 * The fragment component implements this; the ChangeEmailMobileNoCodeFragment base casts its component to it and calls
 * it once, on the first attach.
 */
public interface ChangeEmailMobileNoCodeFragmentInjector {
  void injectFragment(ChangeEmailMobileNoCodeFragment fragment);
}
