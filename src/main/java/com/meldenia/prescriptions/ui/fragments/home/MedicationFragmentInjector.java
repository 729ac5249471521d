/*
 * Injection entry point that fills a MedicationFragment's members.
 */
package com.meldenia.prescriptions.ui.fragments.home;

public interface MedicationFragmentInjector {
    void injectMedicationFragment(MedicationFragment medicationFragment);
}
