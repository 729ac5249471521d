/*
 * Gathers the injector interfaces of the app's activities into one abstract type, together with
 * Hilt's ActivityComponent and the entry points for the default view model factories and for
 * building fragment and view components. The class has no body, so it adds no behaviour of its
 * own, and each abstract method it inherits stays abstract until a concrete subclass supplies it.
 */
package com.meldenia.prescriptions;

import com.meldenia.prescriptions.ui.activities.AddressActivityInjector;
import com.meldenia.prescriptions.ui.activities.UnauthenticatedModalActivityInjector;
import com.meldenia.prescriptions.ui.activities.UnauthenticatedNonCollapsibleModalActivityInjector;
import com.meldenia.prescriptions.ui.activities.WebviewActivityInjector;
import com.meldenia.prescriptions.ui.activities.WelcomeActivityInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Each activity package appears in the list: the top-level activities, home, NHS login, pin and
 * splash. An imported name and a fully qualified name refer to an interface in the same way, so
 * moving one between the import block and this list changes nothing.
 */
public abstract class CoopActivityBase implements AddressActivityInjector,
        com.meldenia.prescriptions.ui.activities.BasicRegisterActivityInjector,
        com.meldenia.prescriptions.ui.activities.LandingActivityInjector,
        com.meldenia.prescriptions.ui.activities.LocalPharmacyRegisterActivityInjector,
        com.meldenia.prescriptions.ui.activities.LoginActivityInjector,
        com.meldenia.prescriptions.ui.activities.ModalActivityInjector,
        com.meldenia.prescriptions.ui.activities.RegisterActivityInjector,
        com.meldenia.prescriptions.ui.activities.RequestActivityInjector,
        com.meldenia.prescriptions.ui.activities.UnauthenticatedCollapsibleModalActivityInjector,
        UnauthenticatedModalActivityInjector, UnauthenticatedNonCollapsibleModalActivityInjector,
        WebviewActivityInjector, WelcomeActivityInjector,
        com.meldenia.prescriptions.ui.activities.home.DashboardActivityInjector,
        com.meldenia.prescriptions.ui.activities.home.OrderDetailsActivityInjector,
        com.meldenia.prescriptions.ui.activities.home.OrderDetailsConfirmationActivityInjector,
        com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivityInjector,
        com.meldenia.prescriptions.ui.activities.pin.PinCreateActivityInjector,
        com.meldenia.prescriptions.ui.activities.pin.PinEntryActivityInjector,
        com.meldenia.prescriptions.ui.activities.splash.SplashActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
