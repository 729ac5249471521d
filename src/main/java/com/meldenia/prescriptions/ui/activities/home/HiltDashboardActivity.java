/*
 * Connects a NavigationHost activity to a Dagger Hilt activity component for its subclass
 * DashboardActivity. A component manager is created lazily and at most once. Its component is cast
 * to DashboardActivityInjector to fill the activity's members, and the same holder backs Hilt's
 * view model factory.
 */
package com.meldenia.prescriptions.ui.activities.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.NavigationHost;

/**
 * Base for DashboardActivity. It injects members once, through the object generatedComponent() returns, when a
 * context first becomes available.
 */
public abstract class HiltDashboardActivity extends NavigationHost
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so a reader outside the lock sees a fully built manager once another thread has
     * stored it.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before inject runs, so later context callbacks or direct calls skip injection, even
     * after a first attempt that threw.
     */
    private boolean injected = false;

    HiltDashboardActivity() {
        super();
        addContextListener();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops two racing threads from each creating a
                // manager.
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
            ((DashboardActivityInjector) generatedComponent()).inject(((DashboardActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the fallback, so view models Hilt does not provide
        // still resolve through it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
