/*
 * Binds a NavigationHost activity to a Dagger Hilt activity component for
 * OrderDetailsConfirmationActivity. The manager is created on first demand, and its component
 * serves both member injection, through OrderDetailsConfirmationActivityInjector, and the Hilt
 * view model factory returned for this activity.
 */
package com.meldenia.prescriptions.ui.activities.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.NavigationHost;

/**
 * Base for OrderDetailsConfirmationActivity. It injects members once, on first context
 * availability, using the object generatedComponent() returns.
 */
public abstract class HiltOrderDetailsConfirmationActivity extends NavigationHost
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Not volatile; it is read and written by injectOnce, which is reached from the context
     * listener.
     */
    private boolean injected = false;

    HiltOrderDetailsConfirmationActivity() {
        super();
        addContextListener();
    }

    /**
     * Uses double-checked locking, so the lock is taken only while the manager is still null.
     */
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

    /**
     * The cast to OrderDetailsConfirmationActivityInjector works only if the component implements
     * that interface; otherwise it throws ClassCastException after the flag is already set.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((OrderDetailsConfirmationActivityInjector) generatedComponent()).inject(((OrderDetailsConfirmationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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

    /**
     * A protected hook that componentManager() calls once under the lock; a subclass may override
     * it to supply another manager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
