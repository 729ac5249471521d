package com.meldenia.prescriptions.ui.fragments.request;

/**
 * Injects the dependencies of {@link RequestNotificationPromptFragment}.
 */
public interface RequestNotificationPromptInjector {
  /**
   * Fills the fragment's injected members. Called once, from injectIfNeeded.
   */
  void inject(RequestNotificationPromptFragment instance);
}
