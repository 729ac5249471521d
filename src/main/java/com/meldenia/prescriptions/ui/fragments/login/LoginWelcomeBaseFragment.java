/*
 * Connects the welcome login fragment to its generated dependency component. Attach creates a
 * single context wrapper from the host context, then injects the fragment through
 * LoginWelcomeFragmentInjector at most once; getContext returns that wrapper and the layout
 * inflater is cloned onto a fresh one.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class LoginWelcomeBaseFragment extends LoginBaseFragment {
  private ContextWrapper componentContext17;

  private boolean isHiltContext;

  private boolean injected17 = false;

  private void ensureComponentContext() {
    // Runs only while the field is null, so the wrapper and isHiltContext are fixed by the first
    // attach.
    if (componentContext17 == null) {
      componentContext17 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected17) {
      injected17 = true;
      ((LoginWelcomeFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWelcome((LoginWelcomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, only keep handing out the wrapper if the checker allowed it
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext17;
  }

  @Override
  public void onAttach(Context context) {
    // super runs first so super.getContext() is set before the wrapper is built.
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
    ContextWrapper wrapper = componentContext17;
    // Reattaching to a different activity than the one the wrapper was built for throws
    // IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
