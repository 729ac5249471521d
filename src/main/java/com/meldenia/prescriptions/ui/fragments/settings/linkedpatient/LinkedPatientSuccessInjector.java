/*
 * Declares the single method the success base fragment calls for injection.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient;

public interface LinkedPatientSuccessInjector {
  void injectSuccessFragment(LinkedPatientSuccessFragment linkedPatientSuccessFragment);
}
