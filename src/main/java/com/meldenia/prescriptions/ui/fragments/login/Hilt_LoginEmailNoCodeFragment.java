package com.meldenia.prescriptions.ui.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.f_2;

import hd.c_2;
import hd.d_2;
import hd.e_2;

/**
 * Base of LoginEmailNoCodeFragment that injects it through LoginEmailNoCodeFragmentInjector once
 * per instance.
 */
public abstract class Hilt_LoginEmailNoCodeFragment extends LoginBaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Both fields are set together, once; disableGetContext stays false until then.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContext = bd.a_2.a(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LoginEmailNoCodeFragmentInjector) (((c_2) e_2.a(this)).g())).injectEmailNoCode((LoginEmailNoCodeFragment) e_2.a(this));
    }
  }

  private boolean injected = false;

  @Override
  public Context getContext() {
    // With no host and disableGetContext still false, returns null without building anything.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureComponentContext, so only a context from an earlier attach is checked.
    ContextWrapper wrapper = componentContext;
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
