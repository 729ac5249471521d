/*
 * Prepares a pharmacy-selector fragment for Hilt injection. On attach, it wraps the host context
 * in a component-aware wrapper and then injects the fragment once through its generated component.
 * getContext and the layout inflater both hand out wrapped contexts, so lookups made through them
 * reach this fragment's component. The wrapper and the injected flag live as long as the instance.
 * A later attach to a different activity fails the state check.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPharmacySelectorBaseFragment extends BaseFragment {
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  private boolean injected = false;

  /**
   * Builds the wrapper lazily from the base context and reads the library flag at the same moment.
   * Once the wrapper is set, neither value is recomputed.
   */
  private void ensureComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  protected void injectIfNeeded() {
    // The flag is set before the injection call, so a second attach does not inject again. The
    // cast to ServicesPharmacySelectorFragment only succeeds when this instance is that subclass.
    if (!this.injected) {
      this.injected = true;
      ((ServicesPharmacySelectorFragmentInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
              .inject((ServicesPharmacySelectorFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // The base context is null before attach. Unless the library flag turns this behavior off,
    // null is returned instead of building a wrapper around a null context.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    } else {
      this.ensureComponentContext();
      return this.componentContext;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.ensureComponentContext();
    this.injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper of its own context, so views inflated for this
    // fragment see its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper newContextWrapper = this.componentContext;
    // Compares the activity behind an existing wrapper with the new activity. A fragment kept
    // across activities throws here instead of reusing a wrapper bound to the old one.
    Preconditions.checkState(newContextWrapper == null || FragmentComponentManager.findActivity(newContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureComponentContext();
    this.injectIfNeeded();
  }
}
