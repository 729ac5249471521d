package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import com.meldenia.prescriptions.ui.fragments.settings.changemobile.BaseChangeContactDetailsFragment;

/**
 * Base of ChangeEmailWarningFragment: injects it once, on the first attach, through the fragment component as a
 * ChangeEmailWarningSubcomponent.
 */
public abstract class ChangeEmailWarningFragmentBase extends BaseChangeContactDetailsFragment {
  private boolean injected = false;

  @Override
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ChangeEmailWarningSubcomponent) getComponent()).injectChangeEmailWarning((ChangeEmailWarningFragment) this);
    }
  }
}
