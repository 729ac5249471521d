/*
 * Abstract BaseFragment subclass that fills HomeProfilesFragment members exactly once per
 * instance. On either attach callback it first caches a FragmentComponentManager wrapper around
 * the host context. It then pulls the generated component through GeneratedComponentManagerHolder
 * and hands this fragment to its HomeProfilesFragmentInjector. The cached wrapper is what
 * getContext returns, and layout inflation runs in a fresh wrapper around the inflater.
 */
package com.meldenia.prescriptions.ui.fragments.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HomeProfilesHiltBase extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean isComponentContext;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    /**
     * Raised before injection starts, so a second attach callback, or one after an injector
     * failure, skips injection.
     */
    private boolean injected = false;

    /**
     * Overrides the inherited injectIfNeeded without delegating to it.
     */
    @Override
    protected void injectIfNeeded() {
        if (!injected) {
            // The object from UnsafeCasts.unsafeCast(this) must implement GeneratedComponentManagerHolder, or the
            // cast throws ClassCastException.
            injected = true;
            ((HomeProfilesFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectHomeProfilesFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before ensureComponentContext has run, isComponentContext is false, so an unattached
        // fragment gets null rather than a wrapper around a null context.
        if (super.getContext() == null && !isComponentContext) {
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
        // Clones the inflater into a context wrapper tied to this fragment, so inflated views
        // resolve against its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Checks a cached wrapper against the new activity; if they differ, this retained instance
        // is being moved to a new host and the check fails.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
                , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }


}
