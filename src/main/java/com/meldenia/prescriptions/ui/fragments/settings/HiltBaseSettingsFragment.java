package com.meldenia.prescriptions.ui.fragments.settings;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

/**
 * Base of BaseSettingsFragment. Each settings screen's own base overrides injectFragment to inject
 * through its own injector; a settings fragment without one is injected as a BaseSettingsFragment.
 * The component context comes from InjectableFragment, whose attach calls injectIfNeeded.
 */
public abstract class HiltBaseSettingsFragment extends BaseFragment {
  private boolean injected = false;

  @Override
  protected void injectIfNeeded() {
    injectFragment();
  }

  /**
   * The flag is set before the injector runs, so an injection that throws is not tried again.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((BaseSettingsFragmentInjector) getComponent()).inject((BaseSettingsFragment) this);
    }
  }
}
