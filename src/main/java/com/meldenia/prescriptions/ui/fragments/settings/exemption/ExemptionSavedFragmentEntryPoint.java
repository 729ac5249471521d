/*
 * Hilt entry point whose inject method fills the saved screen fragment.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption;

public interface ExemptionSavedFragmentEntryPoint {
  void inject(ExemptionSavedFragment fragment);
}
