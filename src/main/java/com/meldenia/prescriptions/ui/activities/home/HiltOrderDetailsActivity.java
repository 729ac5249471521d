package com.meldenia.prescriptions.ui.activities.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.NavigationHost;

/**
 * Base for OrderDetailsActivity. It injects members once, when a context is first available, via
 * the object g() returns.
 */
public abstract class HiltOrderDetailsActivity extends NavigationHost
        implements hd.c_2 {
    /**
     * Volatile lets readers skip the lock once the manager is set, without seeing a half-built
     * object.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltOrderDetailsActivity() {
        super();
        // The listener must exist before the first context callback, so it is added while
        // constructing.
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
        if (!injected) {
            // The flag is set first, so a failed or repeated callback never runs inject a second
            // time.
            injected = true;
            ((OrderDetailsActivityInjector) g()).inject(((OrderDetailsActivity) hd.e_2.a(this)));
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
     * Called at most once per instance, under componentManagerLock. Subclasses may override it.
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
