/*
 * Attaches a NavigationHost activity to a Dagger Hilt activity component on behalf of
 * OrderDetailsActivity. componentManager() builds the manager lazily. generatedComponent() reads
 * the component through it, and injectOnce casts that component to OrderDetailsActivityInjector to
 * set the activity's members.
 */
package com.meldenia.prescriptions.ui.activities.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.NavigationHost;

/**
 * Base for OrderDetailsActivity. It injects members once, when a context is first available, via
 * the object generatedComponent() returns.
 */
public abstract class HiltOrderDetailsActivity extends NavigationHost
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, paired with the lock below, so other threads see a fully built manager once it has
     * been stored.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped to true before injection starts, so later calls to injectOnce, from the listener or
     * from a subclass, return without injecting again.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; the listener is registered
     * here so that it exists before any context callback.
     */
    HiltOrderDetailsActivity() {
        super();
        addContextListener();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((OrderDetailsActivityInjector) generatedComponent()).inject(((OrderDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    // Members are injected as soon as the activity's context becomes available.
    private void addContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the manager through componentManager().
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
