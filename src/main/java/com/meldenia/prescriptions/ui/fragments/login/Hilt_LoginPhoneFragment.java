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
 * Base of LoginPhoneFragment; the cast in injectIfNeeded requires this instance to be a
 * LoginPhoneFragment.
 */
public abstract class Hilt_LoginPhoneFragment extends LoginBaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * The first caller, getContext or onAttach, builds it; later callers reuse it.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContext = bd.a_2.a(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    // Guards against a second injection when both onAttach overloads run.
    if (!injected) {
      injected = true;
      ((LoginPhoneFragmentInjector) (((c_2) e_2.a(this)).g())).injectPhone((LoginPhoneFragment) e_2.a(this));
    }
  }

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach runs before the context is built.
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
    ContextWrapper wrapper = componentContext;
    // Checks that a repeated attach is to the same activity as the first.
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
