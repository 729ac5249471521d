/*
 * Attaches the NHS login continue fragment to its generated dependency component. On attach it
 * wraps the host context once, keeps that wrapper for getContext, and injects through
 * NHSLoginContinueFragmentInjector.injectContinue at most once per instance; inflated views get
 * their own wrapper around the inflater.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class NHSLoginContinueBaseFragment extends BaseFragment {
  private ContextWrapper componentContext18;

  private boolean isHiltContext;

  /**
   * Guards injectIfNeeded; it is never reset, so a detached and reattached fragment is not
   * injected again.
   */
  private boolean injected18 = false;

  private void ensureComponentContext() {
    if (componentContext18 == null) {
      componentContext18 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected18) {
      injected18 = true;
      ((NHSLoginContinueFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectContinue((NHSLoginContinueFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Trace: before attach super.getContext() is null and isHiltContext false, giving null; after
   * attach, the wrapper; after detach, null unless the flag read at creation was true.
   */
  @Override
  public Context getContext() {
    // Once detached, only keep handing out the wrapper if the checker allowed it
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext18;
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
    // Unlike getContext, this builds a new wrapper on each call rather than reusing
    // componentContext18.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext18;
    // Only the first attach, when wrapper is null, may use any activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
