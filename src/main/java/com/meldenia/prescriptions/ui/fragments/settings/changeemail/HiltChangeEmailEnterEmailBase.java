/*
 * Gives a change-contact-details fragment a Hilt context wrapper and injects it once through
 * ChangeEmailEnterEmailSubcomponent. Either onAttach overload first builds the wrapper via
 * ensureHiltContext, then calls injectIfNeeded, whose flag turns every later call into a no-op.
 * getContext returns the stored wrapper, with a null result only for a fragment that has no base
 * context and no wrapper yet, while onGetLayoutInflater clones the inflater into a new wrapper
 * each time.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.meldenia.prescriptions.ui.fragments.settings.changemobile.BaseChangeContactDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltChangeEmailEnterEmailBase extends BaseChangeContactDetailsFragment {

  /**
   * Null until the first attach, then kept for the fragment's lifetime.
   */
  private ContextWrapper hiltContext;

  /**
   * Set from the base context when the wrapper is built; before that it stays false.
   */
  private boolean hiltContextAvailable;

  private boolean injected = false;

  private void ensureHiltContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Set ahead of injection so the nested call through the second onAttach overload returns at
      // once.
      injected = true;
      // Injects dependencies once, using the component provided by this fragment.
      ChangeEmailEnterEmailSubcomponent injector =
          (ChangeEmailEnterEmailSubcomponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.injectChangeEmailEnterEmail((ChangeEmailEnterEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the get-context fix is disabled.
    if (super.getContext() == null && !hiltContextAvailable) {
      return null;
    }
    // With a null base context this line runs only once the wrapper exists, so the wrapper from
    // the earlier attach is returned.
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
    // Uses the inflater's own context as the base, building a new wrapper per call.
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = hiltContext;
    // Allows the first attach, or a repeat attach to the same activity; any other activity throws
    // IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureHiltContext();
    injectIfNeeded();
  }
}
