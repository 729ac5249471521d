/*
 * Declares the single method the linkage base fragment calls for injection.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient;

public interface LinkedPatientLinkageInjector {
  void injectLinkageFragment(LinkedPatientLinkageFragment linkedPatientLinkageFragment);
}
