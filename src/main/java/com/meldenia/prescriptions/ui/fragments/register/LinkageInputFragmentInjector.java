package com.meldenia.prescriptions.ui.fragments.register;

/**
 * Cast target in LinkageInputFragmentBase; injects the given fragment once.
 */
public interface LinkageInputFragmentInjector {
    void injectLinkageInput(LinkageInputFragment linkageInputFragment);
}
