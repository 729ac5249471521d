/*
 * Lets a component inject dependencies into an ExemptionQuestionFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.request.exemption;

public interface ExemptionQuestionEntryPoint {

    void inject(ExemptionQuestionFragment fragment);
}
