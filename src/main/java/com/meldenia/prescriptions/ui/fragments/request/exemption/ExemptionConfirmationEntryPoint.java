/*
 * Lets a component inject dependencies into an ExemptionConfirmationFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.request.exemption;

public interface ExemptionConfirmationEntryPoint {

    void inject(ExemptionConfirmationFragment fragment);
}
