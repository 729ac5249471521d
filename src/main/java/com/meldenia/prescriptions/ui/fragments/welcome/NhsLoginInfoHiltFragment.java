/*
 * Base for NHSLoginInfoFragment that injects its fields from a generated component on attach. The
 * first attach wraps the base context and records the getContext flag; injectIfNeeded then runs at
 * most once per instance. Later, getContext returns that wrapper, and onGetLayoutInflater clones
 * the inflater so inflated views see a wrapped context too. onAttach(Activity) also rejects reuse
 * of the instance with a different activity.
 */
package com.meldenia.prescriptions.ui.fragments.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class NhsLoginInfoHiltFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, alongside creating the wrapper. A true value keeps getContext returning the
      // wrapper after the base context becomes null.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Marked done before the component call, so repeated attach callbacks never inject twice.
      injected = true;
      ((NhsLoginInfoInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNhsLoginInfoFragment((NHSLoginInfoFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean contextInjected;

  @Override
  public Context getContext() {
    // Returns null before attach, when no base context exists and the flag is still false.
    if (super.getContext() == null && !contextInjected) {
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on a first attach, while componentContext is null. It throws IllegalStateException if
    // the existing wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
