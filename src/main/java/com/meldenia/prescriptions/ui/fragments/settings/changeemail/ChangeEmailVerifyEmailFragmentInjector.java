/*
 * Declares the inject method that ChangeEmailVerifyEmailFragmentBase.injectIfNeeded calls on its
 * component, passing the fragment cast to ChangeEmailVerifyEmailFragment.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

/**
 * The fragment component implements this; the ChangeEmailVerifyEmailFragment base casts its component to it and calls
 * it once, on the first attach.
 */
public interface ChangeEmailVerifyEmailFragmentInjector {
  void inject(ChangeEmailVerifyEmailFragment fragment);
}
