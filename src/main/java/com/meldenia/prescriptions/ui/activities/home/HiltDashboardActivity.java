package com.meldenia.prescriptions.ui.activities.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.NavigationHost;

/**
 * Base for DashboardActivity. It injects members once, through the object g() returns, when a
 * context first becomes available.
 */
public abstract class HiltDashboardActivity extends NavigationHost
        implements hd.c_2 {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltDashboardActivity() {
        super();
        // Registered in the constructor so that the listener is in place before any context is
        // delivered.
        addContextListener();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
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
        // The flag is set before inject runs, so later context callbacks never inject again, even
        // if this inject throws.
        if (!injected) {
            injected = true;
            ((DashboardActivityInjector) g()).inject(((DashboardActivity) hd.e_2.a(this)));
        }
    }

    // Members are injected as soon as the activity's context becomes available.
    private void addContextListener() {
        addOnContextAvailableListener(new i.c_2() {
            @Override
            public void a(Context context) {
                injectOnce();
            }
        });
    }

    /**
     * Runs at most once per instance, inside the lock, because of the double-checked null test.
     */
    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ed.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
