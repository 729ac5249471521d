/*
 * Adds Hilt injection for LoginBaseFragment on top of BaseFragment. Each onAttach overload builds
 * a FragmentComponentManager wrapper around the host context once. It then passes this fragment,
 * one time only, to LoginBaseFragmentInjector.injectLoginBase on the component from
 * generatedComponent(). getContext returns the cached wrapper afterwards, and layout inflaters are
 * cloned into a new wrapper on every request.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginBaseFragment extends BaseFragment {
  /**
   * Wrapped host context, created on first attach and kept for the fragment's lifetime; null means
   * no attach has happened yet.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LoginBaseFragmentInjector) (((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())).injectLoginBase((LoginBaseFragment) UnsafeCasts.unsafeCast(this));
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
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  /**
   * Builds a new wrapper around super's inflater on each call rather than reusing
   * componentContext, so inflation sees the wrapped context instead of the host's.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes when nothing is built yet, or when FragmentComponentManager.findActivity of the built context is this activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
