/*
 * Gives a contact details fragment a component-bound context and one-time field injection. Either
 * onAttach overload lets the superclass attach, builds the context wrapper from the attached
 * context, then injects. getContext and onGetLayoutInflater hand wrappers to callers and to
 * inflated views. The three private fields carry this state across attaches, so a reattach reuses
 * the wrapper and skips injection.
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

/**
 * Wraps the context and injects once on attach. The casts throw ClassCastException unless the
 * component is a ContactDetailsFragmentInjector and the cast fragment a ContactDetailsFragment.
 */
public abstract class HiltContactDetailsFragment extends BaseSettingsFragment {

  /**
   * Built lazily from super.getContext() on the first attach, or on a getContext call that passes
   * the null check, then kept for the life of the instance.
   */
  private ContextWrapper hiltContext;

  /**
   * False until the wrapper exists. getContext uses it to keep returning the wrapper after detach:
   * with super.getContext() null, true yields hiltContext and false yields null.
   */
  private boolean hiltContextAvailable;

  private boolean injected = false;

  private void ensureHiltContext() {
    // Once built, the wrapper and the flag read with it are kept, even after the fragment
    // reattaches.
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Set first, so the second onAttach overload skips injection and an inject that throws is
      // not retried.
      injected = true;
      // Injects dependencies once, using the component provided by this fragment.
      ContactDetailsFragmentInjector injector =
          (ContactDetailsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.inject((ContactDetailsFragment) UnsafeCasts.unsafeCast(this));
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
    // Attaching first makes super.getContext() non-null, which ensureHiltContext needs to build
    // the wrapper. Injection comes last, so the fields are set before onAttach returns.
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
    // hiltContext is read before ensureHiltContext, so a first attach always passes; a reattach
    // must reach the same activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureHiltContext();
    injectIfNeeded();
  }
}
