package com.meldenia.prescriptions.ui.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;

import hd.c_2;
import hd.d_2;
import hd.e_2;

/**
 * Base of LoginBasicUserNoCodeFragment that sets up its context and injects its members once.
 */
public abstract class Hilt_LoginBasicUserNoCodeFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * disableGetContext is read from the same super.getContext() as the wrapper, and only once.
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
      ((LoginBasicUserNoCodeFragmentInjector) (((c_2) e_2.a(this)).g())).injectBasicUserNoCode((LoginBasicUserNoCodeFragment) e_2.a(this));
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
    // Both onAttach overloads call ensureComponentContext and injectIfNeeded; their guards make
    // the second call do nothing.
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone, so the inflater from super is left unchanged.
    return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
