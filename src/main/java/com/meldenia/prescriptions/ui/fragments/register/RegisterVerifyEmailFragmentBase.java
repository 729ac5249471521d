/*
 * Joins a RegisterVerifyEmailFragment, derived from RegisterFragment, to Hilt's fragment component
 * through RegisterVerifyEmailFragmentInjector. The first attach creates one ContextWrapper over
 * the host context, then injects fields once under a boolean guard. getContext substitutes the
 * wrapper for the host context, and onGetLayoutInflater clones the inflater onto a wrapper.
 * getContext yields null until onAttach runs.
 */
package com.meldenia.prescriptions.ui.fragments.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class RegisterVerifyEmailFragmentBase extends RegisterFragment {
  private ContextWrapper componentContext46;

  private boolean componentContextDisabled;

  private boolean injected46 = false;

  /**
   * Idempotent: only a null wrapper triggers creation and the flag read.
   */
  private void ensureComponentContext() {
    if (componentContext46 == null) {
      componentContext46 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected46) {
      // The casts need a GeneratedComponentManagerHolder whose component is a
      // RegisterVerifyEmailFragmentInjector, or they throw ClassCastException; the flag is set
      // first so no retry follows.
      injected46 = true;
      ((RegisterVerifyEmailFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRegisterVerifyEmail((RegisterVerifyEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached with the flag clear gives null; otherwise the wrapper from attach is returned.
    if (super.getContext() == null && !componentContextDisabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext46;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext46;
    // Evaluated before the wrapper is built so the first attach passes; reattaching to a different
    // activity throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
