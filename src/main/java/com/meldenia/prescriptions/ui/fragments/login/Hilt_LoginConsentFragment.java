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
 * Base of LoginConsentFragment that builds its component context and injects members once per
 * instance.
 */
public abstract class Hilt_LoginConsentFragment extends LoginBaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContext = bd.a_2.a(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Flag first: a repeat attach or a failing injector never injects twice.
      injected = true;
      ((LoginConsentFragmentInjector) (((c_2) e_2.a(this)).g())).injectConsent((LoginConsentFragment) e_2.a(this));
    }
  }

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Null is returned before attach unless disableGetContext is true.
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
    // A first attach finds null here and passes; on a re-attach, f_2.d of the existing context
    // must equal this activity.
    ContextWrapper wrapper = componentContext;
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
