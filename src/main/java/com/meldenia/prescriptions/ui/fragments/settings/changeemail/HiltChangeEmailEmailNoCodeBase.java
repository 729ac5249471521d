/*
 * Adds Hilt context wrapping and one-time injection to a change-contact-details fragment,
 * injecting through ChangeEmailEmailNoCodeSubcomponent. On the first attach, from either onAttach
 * overload, ensureHiltContext wraps the base context and injectIfNeeded asks this fragment's
 * component to fill in the ChangeEmailEmailNoCodeFragment. The wrapper and the injected flag
 * persist, so getContext keeps returning the same wrapper and repeated attaches inject nothing
 * new.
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

public abstract class HiltChangeEmailEmailNoCodeBase
    extends BaseChangeContactDetailsFragment {

  /**
   * Created on first attach and never reset, so the activity check below compares every later
   * attach against the first one.
   */
  private ContextWrapper hiltContext;

  /**
   * False until the wrapper is built, so getContext before any attach returns null.
   */
  private boolean hiltContextAvailable;

  private boolean injected = false;

  private void ensureHiltContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated once, using the base context present when the wrapper is first made.
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Marked before the lookup so re-entry from the other onAttach overload cannot inject a
      // second time.
      injected = true;
      // Injects dependencies once, using the component provided by this fragment.
      ChangeEmailEmailNoCodeSubcomponent injector =
          (ChangeEmailEmailNoCodeSubcomponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.injectChangeEmailEmailNoCode((ChangeEmailEmailNoCodeFragment) UnsafeCasts.unsafeCast(this));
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
    // Wraps the inflater afresh on every call rather than reusing hiltContext.
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = hiltContext;
    dagger.hilt.internal.Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureHiltContext();
    injectIfNeeded();
  }
}
