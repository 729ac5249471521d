/*
 * Base for CardSettingsFragment that connects it to a generated dependency component when it
 * attaches. Both onAttach overloads build a wrapped context once, then inject fields once. After
 * that, getContext and the layout inflater pass that wrapped context to callers and to inflated
 * views. The componentContext and injected fields make repeat attaches do no new work, and the
 * activity check throws if one instance is attached to a second activity.
 */
package com.meldenia.prescriptions.ui.fragments.settings.paymentmethod;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class CardSettingsHiltFragment extends BaseSettingsFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This flag is computed only once, together with the wrapper. When it is true, getContext
      // keeps returning the cached wrapper even after the base context has become null.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a later onAttach call of either overload skips
      // injection.
      injected = true;
      ((CardSettingsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCardSettingsFragment((CardSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean contextInjected;

  @Override
  public Context getContext() {
    // Before the first attach, super.getContext() is null and the flag is still false, so this
    // returns null instead of building a wrapper around a null context.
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
    // Views inflated through the clone see the wrapped context rather than the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when an earlier attach already built a wrapper for a different
    // activity. A first attach always passes, because componentContext is still null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
