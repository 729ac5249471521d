/*
 * Hilt entry point whose inject method fills the select settings fragment.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption;

public interface ExemptionSelectSettingsFragmentEntryPoint {
  void inject(ExemptionSelectSettingsFragment fragment);
}
