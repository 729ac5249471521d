package com.meldenia.prescriptions.ui.fragments.request;

/**
 * Injects the dependencies of {@link RequestSummaryFragment}.
 */
public interface RequestSummaryInjector {
  /**
   * Fills the fragment's injected members. Called once, from injectIfNeeded.
   */
  void inject(RequestSummaryFragment instance);
}
