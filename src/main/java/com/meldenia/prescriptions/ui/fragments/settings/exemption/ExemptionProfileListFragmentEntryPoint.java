/*
 * Hilt entry point whose inject method fills the profile list fragment.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption;

public interface ExemptionProfileListFragmentEntryPoint {
  void inject(ExemptionProfileListFragment fragment);
}
