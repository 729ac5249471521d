/*
 * One method, taking DeleteAccountFragment itself, which the base calls after casting itself.
 */
package com.meldenia.prescriptions.ui.fragments.settings.deleteAccount;

/**
 * The fragment component implements this; the DeleteAccountFragment base casts its component to it and calls
 * it once, on the first attach.
 */
public interface DeleteAccountFragmentInjector {
  void injectDeleteAccountFragment(DeleteAccountFragment fragment);
}
