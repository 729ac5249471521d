package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

import android.os.Bundle;
import android.view.View;

import com.meldenia.prescriptions.ui.util.ToolbarWrapper;

/**
 * Base of ChangeMobileWarningFragment: injects it once, on the first attach, through the fragment component as a
 * ChangeMobileWarningFragmentInjector.
 */
public abstract class WarningFragmentBase extends BaseChangeContactDetailsFragment {
  private boolean injected = false;

  @Override
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ChangeMobileWarningFragmentInjector) getComponent()).inject((ChangeMobileWarningFragment) this);
    }
  }

  /**
   * Whether the toolbar shows its back arrow on this screen. When false the arrow is hidden once
   * the view is created.
   */
  protected boolean hasNavigationIcon() {
    return true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ToolbarWrapper toolbar = getToolbar();
    if (toolbar != null && !hasNavigationIcon()) {
      // The icon resource is only read when the icon is shown.
      toolbar.updateNavigationIcon(false, 0);
    }
  }
}
