/*
 * Equips SplashActivity, directly on AppCompatActivity, with a Dagger Hilt activity component. A
 * listener added in the constructor triggers injectOnce when the context becomes available.
 * injectOnce casts the lazily built component to SplashActivityInjector and injects the activity,
 * and view model creation goes through Hilt's activity factory.
 */
package com.meldenia.prescriptions.ui.activities.splash;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Abstract base for SplashActivity; because the constructor is package-private, subclasses must
 * live in this package.
 */
public abstract class HiltSplashActivity extends AppCompatActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked creation in componentManager() shows other threads a fully
     * built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Becomes true before the first injection runs, so injectOnce does its work at most once per
     * instance.
     */
    private boolean injected = false;

    HiltSplashActivity() {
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
            ((SplashActivityInjector) generatedComponent()).inject(((SplashActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Protected hook called once by componentManager() under the lock; overriding it changes which
     * manager backs this activity.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
