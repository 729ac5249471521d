/*
 * Contract the fragment's component implements to inject a DeepLinkLoadingFragment's fields.
 */
package com.meldenia.prescriptions.ui.fragments;

public interface DeepLinkLoadingFragmentInjector {
  void injectDeepLinkLoadingFragment(DeepLinkLoadingFragment deepLinkLoadingFragment);
}
