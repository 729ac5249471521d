/*
 * A single entry point that takes the concrete fragment, so the base must cast itself before
 * calling it.
 */
package com.meldenia.prescriptions.ui.fragments.settings.deleteAccount;

/**
 * The fragment component implements this; the DeleteAccountConfirmationFragment base casts its component to it and calls
 * it once, on the first attach.
 */
public interface DeleteAccountConfirmationFragmentInjector {
  void injectDeleteAccountConfirmationFragment(DeleteAccountConfirmationFragment fragment);
}
