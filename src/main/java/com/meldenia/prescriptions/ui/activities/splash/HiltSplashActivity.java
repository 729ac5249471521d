package com.meldenia.prescriptions.ui.activities.splash;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for SplashActivity. It extends AppCompatActivity directly, unlike the others here, and
 * injects members once on first context.
 */
public abstract class HiltSplashActivity extends AppCompatActivity
        implements hd.c_2 {
    /**
     * Volatile so that the double-checked read in getComponentManager never sees a partly built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltSplashActivity() {
        super();
        // Added in the constructor so that the listener precedes the first context callback.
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
            // The flag is set first, so injection happens at most once, even when inject throws.
            injected = true;
            ((SplashActivityInjector) g()).inject(((SplashActivity) hd.e_2.a(this)));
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

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ed.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Reached at most once per instance, under the lock.
     */
    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }
}
