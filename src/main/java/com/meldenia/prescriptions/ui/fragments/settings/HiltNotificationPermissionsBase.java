/*
 * Supplies a Hilt context wrapper and one-time dependency injection for a settings fragment, using
 * NotificationPermissionsFragmentInjector. Whichever onAttach overload runs first calls
 * ensureHiltContext to build and keep the wrapper, then injectIfNeeded to inject; the shared
 * injected flag makes every later call a no-op. getContext serves the kept wrapper, and
 * onGetLayoutInflater clones the inflater into a newly wrapped context each time it is called.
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

public abstract class HiltNotificationPermissionsBase extends BaseSettingsFragment {

  /**
   * Created lazily on the first attach and kept; getContext and the activity check both use this
   * same instance.
   */
  private ContextWrapper hiltContext;

  private boolean hiltContextAvailable;

  private boolean injected = false;

  private void ensureHiltContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed once, from the base context present when the wrapper is first built.
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Flipped before the component lookup, so re-entry from the second onAttach overload cannot
      // inject twice.
      injected = true;
      // Injects dependencies once, using the component provided by this fragment.
      NotificationPermissionsFragmentInjector injector =
          (NotificationPermissionsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.inject((NotificationPermissionsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the get-context fix is disabled.
    if (super.getContext() == null && !hiltContextAvailable) {
      return null;
    }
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
    // A new wrapper is made on each call rather than reusing hiltContext, since the inflater's own
    // context is what gets wrapped.
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = hiltContext;
    // Rejects a second attach to a different activity, since the kept wrapper cannot be rebuilt.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureHiltContext();
    injectIfNeeded();
  }
}
