/*
 * Prepares a time-selector fragment for Hilt injection. Attaching wraps the host context in a
 * component-aware wrapper and then injects the fragment a single time through its generated
 * component. getContext returns that wrapper, and the inflater is cloned over its own wrapper, so
 * lookups from either reach this fragment's component. Both the wrapper and the injected flag
 * persist for the instance's lifetime. Re-attaching to another activity is rejected by a state
 * check.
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

public abstract class HiltServicesTimeSelectorBaseFragment extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Creates the wrapper only while it is unset, reading the library flag from the same base
     * context. Later calls keep the first values.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    protected void injectIfNeeded() {
        // The flag is raised before injecting, so both onAttach overloads can call this safely
        // without double injection. The casts require this object to be a
        // ServicesTimeSelectorFragment whose component implements ServicesTimeSelectorInjector.
        if (!this.injected) {
            this.injected = true;
            ((ServicesTimeSelectorInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ServicesTimeSelectorFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached (base context null), unless the library flag disables that
        // check; in that case a wrapper is still built.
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
        // Cloning the inflater over a wrapper of its own context lets inflated views resolve
        // dependencies through this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper newContextWrapper = this.componentContext;
        // An existing wrapper must belong to the same activity now being attached. Otherwise the
        // check throws, because injected objects would be tied to the previous activity.
        Preconditions.checkState(newContextWrapper == null || FragmentComponentManager.findActivity(newContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectIfNeeded();
    }
}
