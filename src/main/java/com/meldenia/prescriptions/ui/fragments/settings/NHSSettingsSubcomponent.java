/*
 * Lets HiltNHSSettingsBase inject an NHSSettingsFragment after casting its component.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

public interface NHSSettingsSubcomponent {
  void injectNHSSettingsFragment(NHSSettingsFragment frag);
}
