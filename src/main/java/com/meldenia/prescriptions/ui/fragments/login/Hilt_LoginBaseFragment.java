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
 * Base of LoginBaseFragment; the cast in injectIfNeeded fails unless this instance is a
 * LoginBaseFragment.
 */
public abstract class Hilt_LoginBaseFragment extends BaseFragment {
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
      injected = true;
      ((LoginBaseFragmentInjector) (((c_2) e_2.a(this)).g())).injectLoginBase((LoginBaseFragment) e_2.a(this));
    }
  }

  /**
   * Starts false at construction, so each new instance injects on its first attach.
   */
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
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment use the context given to cloneInContext, not the
    // host's.
    return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes when nothing is built yet, or when f_2.d of the built context is this activity.
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
