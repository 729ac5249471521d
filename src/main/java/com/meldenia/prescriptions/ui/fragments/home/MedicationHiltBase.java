/*
 * Abstract BaseFragment subclass that injects MedicationFragment members on the first attach. The
 * attach callbacks cache a context wrapper made by FragmentComponentManager, then call
 * injectIfNeeded. That method reads the generated component via GeneratedComponentManagerHolder,
 * treats it as a MedicationFragmentInjector, and passes in this fragment. getContext returns the
 * cached wrapper, and onGetLayoutInflater wraps the inflater's context for views.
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

public abstract class MedicationHiltBase extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean isComponentContext;

    /**
     * One-shot guard shared by both attach paths; it stays true even if injection throws.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the wrapper is first built, so later changes to the flag do not
            // affect this instance.
            isComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // UnsafeCasts.unsafeCast(this) must implement GeneratedComponentManagerHolder, or this cast throws
            // ClassCastException.
            MedicationFragmentInjector injector = (MedicationFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.injectMedicationFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Both conditions must hold to return null: no host context, and the fix flag not disabled
        // when the wrapper was cached.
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Blocks reuse of this instance across activities: an existing wrapper must resolve to the
        // activity now attaching.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
                , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

}
