/*
 * Hilt entry point whose inject method fills the exemption settings fragment.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption;

public interface ExemptionSettingsFragmentEntryPoint {
  void inject(ExemptionSettingsFragment fragment);
}
