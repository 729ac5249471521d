/*
 * Declares the single method the profile base fragment calls for injection.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient;

public interface LinkedPatientProfileInjector {
  void injectProfileFragment(LinkedPatientProfileFragment linkedPatientProfileFragment);
}
