/*
 * Wraps a settings fragment's context for Hilt and injects its dependencies once, through
 * NHSSettingsSubcomponent. The first onAttach call, of either overload, creates the wrapper with
 * ensureHiltContext and then runs injectIfNeeded; any later attach call reuses both the wrapper
 * and the injected flag. getContext returns that single wrapper, while onGetLayoutInflater builds
 * a fresh wrapper around the inflater on every call.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltNHSSettingsBase extends BaseSettingsFragment {

  /**
   * Null until the first attach and never replaced afterwards, which the activity check in
   * onAttach(Activity) relies on.
   */
  private ContextWrapper hiltContext;

  /**
   * Read only by getContext, and false until the wrapper exists.
   */
  private boolean hiltContextAvailable;

  private boolean injected = false;

  private void ensureHiltContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Requires this object to be a GeneratedComponentManagerHolder and an NHSSettingsFragment, and
   * its component to implement NHSSettingsSubcomponent; otherwise the casts throw
   * ClassCastException.
   */
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      // Injects dependencies once, using the component provided by this fragment.
      NHSSettingsSubcomponent injector =
          (NHSSettingsSubcomponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.injectNHSSettingsFragment((NHSSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the get-context fix is disabled.
    if (super.getContext() == null && !hiltContextAvailable) {
      return null;
    }
    // With a null base context this point is reached only after the wrapper was built, so the
    // wrapper from the earlier attach is returned.
    ensureHiltContext();
    return hiltContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureHiltContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the inflater into the component context.
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = hiltContext;
    // Compares the activity behind the stored wrapper with the new one; reattaching to another
    // activity fails here.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureHiltContext();
    injectIfNeeded();
  }
}
