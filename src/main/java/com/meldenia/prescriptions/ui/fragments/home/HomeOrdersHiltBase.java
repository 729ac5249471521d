/*
 * Abstract BaseFragment subclass that injects HomeOrdersFragment members once the fragment
 * attaches. Each onAttach wraps the host context with FragmentComponentManager, then runs
 * injectIfNeeded. That method takes the generated component from this fragment, viewed as a
 * GeneratedComponentManagerHolder, and calls its HomeOrdersFragmentInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts tied to this fragment.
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

public abstract class HomeOrdersHiltBase extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean isComponentContext;


    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Private to this class and set before the injector call, so injection is tried at most once
     * per instance, even when both attach callbacks run.
     */
    private boolean injected = false;

    /**
     * Replaces the inherited injectIfNeeded, and super is not called from here.
     */
    @Override
    protected void injectIfNeeded() {
        if (!injected) {
            // UnsafeCasts.unsafeCast(this) must return a GeneratedComponentManagerHolder, or the cast below throws
            // ClassCastException.
            injected = true;
            ((HomeOrdersFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectHomeOrdersFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, because isComponentContext is still false then.
        // After detach it returns null unless the fix flag was disabled when the wrapper was
        // built.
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
        // A wrapper left from an earlier attach must belong to this same activity, so reattaching
        // this instance to another activity fails here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
                , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

}
