/*
 * Declares the injection call for ContactDetailsFragment, made from
 * HiltContactDetailsFragment.injectIfNeeded after it casts the component.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

/**
 * The fragment component implements this; the ContactDetailsFragment base casts its component to it and calls
 * it once, on the first attach.
 */
public interface ContactDetailsFragmentInjector {
  void inject(ContactDetailsFragment fragment);
}
