/*
 * Abstract fragment base that owns a lazily built Hilt FragmentComponentManager and injects
 * BaseFragment members once the fragment attaches. Both onAttach overloads build a wrapper around
 * the host context, then call injectIfNeeded, which asks generatedComponent for a
 * BaseFragmentInjector. getContext, the layout inflater and the default ViewModel factory all hand
 * out this fragment's wrapper or component-aware factory. The manager is created at most once
 * under a lock, and the injected flag turns later attach callbacks into no-ops.
 */
package com.meldenia.prescriptions.ui.fragments.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first need and then reused, so it keeps wrapping the context of the first host.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the FragmentGetContextFix flag; when true, getContext keeps returning the cached
     * wrapper after super.getContext() turns null.
     */
    private boolean isComponentContext;
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Package-private constructors, so only classes in this package can extend this base.
     */
    InjectableFragment() {
    }

    InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before the injector runs, so an exception thrown during injection is not
            // followed by a second attempt on a later attach.
            injected = true;
            BaseFragmentInjector injector = (BaseFragmentInjector) generatedComponent();
            injector.injectBaseFragment(UnsafeCasts.<BaseFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Not attached yet: only hand out the wrapped context when the host allows it
        if (super.getContext() == null && !isComponentContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when a wrapper already exists for a different activity, which is what happens if
        // this same instance is attached to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
                , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside stops two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

}
