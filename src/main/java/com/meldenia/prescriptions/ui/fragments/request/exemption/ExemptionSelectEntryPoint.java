/*
 * Lets a component inject dependencies into an ExemptionSelectFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.request.exemption;

public interface ExemptionSelectEntryPoint {

    void inject(ExemptionSelectFragment fragment);
}
