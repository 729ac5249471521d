/*
 * Declares the single method the guidance base fragment calls for injection.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient;

public interface LinkedPatientGuidanceInjector {
  void injectGuidanceFragment(LinkedPatientGuidanceFragment linkedPatientGuidanceFragment);
}
