package com.meldenia.prescriptions;

import android.app.Activity;
import android.view.View;
import base.BaseActivityInjector;
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.NamedAnalytics;
import com.meldenia.prescriptions.engine.api.ApiManager;
import com.meldenia.prescriptions.engine.api.SessionStore;
import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapperFactory;
import com.meldenia.prescriptions.engine.intercom.IntercomApi;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder;
import com.meldenia.prescriptions.engine.usecase.SplashUseCase;
import com.meldenia.prescriptions.ui.activities.AddressActivity;
import com.meldenia.prescriptions.ui.activities.BasicRegisterActivity;
import com.meldenia.prescriptions.ui.activities.LandingActivity;
import com.meldenia.prescriptions.ui.activities.LocalPharmacyRegisterActivity;
import com.meldenia.prescriptions.ui.activities.LoginActivity;
import com.meldenia.prescriptions.ui.activities.ModalActivity;
import com.meldenia.prescriptions.ui.activities.RegisterActivity;
import com.meldenia.prescriptions.ui.activities.RequestActivity;
import com.meldenia.prescriptions.ui.activities.RequestActivityInjector;
import com.meldenia.prescriptions.ui.activities.UnauthenticatedCollapsibleModalActivity;
import com.meldenia.prescriptions.ui.activities.UnauthenticatedModalActivity;
import com.meldenia.prescriptions.ui.activities.UnauthenticatedNonCollapsibleModalActivity;
import com.meldenia.prescriptions.ui.activities.WebviewActivity;
import com.meldenia.prescriptions.ui.activities.WelcomeActivity;
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity;
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsActivity;
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsConfirmationActivity;
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity;
import com.meldenia.prescriptions.ui.activities.pin.PinCreateActivity;
import com.meldenia.prescriptions.ui.activities.pin.PinEntryActivity;
import com.meldenia.prescriptions.ui.activities.splash.SplashActivity;
import com.meldenia.prescriptions.ui.activities.splash.SplashActivityInjector;
import com.meldenia.prescriptions.ui.fragments.base.BaseFragmentInjectionHelper;
import com.meldenia.prescriptions.ui.fragments.home.MedicationFragment;
import com.meldenia.prescriptions.ui.fragments.home.MedicationFragmentFieldSetter;
import com.meldenia.prescriptions.ui.fragments.login.NHSLoginContinueFragment;
import com.meldenia.prescriptions.ui.fragments.login.NHSLoginModalLandingFragment;
import com.meldenia.prescriptions.ui.fragments.login.NHSLoginModalLandingFragmentSetters;
import com.meldenia.prescriptions.ui.fragments.request.payment.CardPickerFragment;
import com.meldenia.prescriptions.ui.fragments.request.payment.CardPickerFragmentInjections;
import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFieldInjector;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailEmailNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailEnterEmailFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailMobileNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.paymentmethod.CardSettingsFieldInjector;
import com.meldenia.prescriptions.ui.fragments.settings.paymentmethod.CardSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.welcome.NHSLoginInfoFragment;
import com.meldenia.prescriptions.ui.fragments.welcome.NhsLoginInfoFieldInjector;
import com.meldenia.prescriptions.ui.util.HelpItemView;
import com.meldenia.prescriptions.ui.util.HelpItemViewFieldInjector;
import com.meldenia.prescriptions.ui.util.TabStateHolder;
import com.google.common.collect.ImmutableSet;
import java.util.Set;

/**
 * Holds the per-activity, per-view and per-fragment injection components. Each one pulls its
 * dependencies from a shared SingletonComponentImpl, so whether two screens get the same instance
 * depends only on how that component's providers cache.
 */
public final class AppComponent {

    /**
     * Built with the singleton component and an ActivityComponent2. It hands both on, together
     * with itself, to the fragment, view and view-model builders, which gives every child
     * component the same parents.
     */
    private static final class ActivityComponent extends com.meldenia.prescriptions.ActivityComponentBase {
        /**
         * Kept as a field so the child builders below receive this exact component as their
         * activity-level parent.
         */
        private final ActivityComponent self = this;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityComponent2 activityRetainedCImpl;

        private PinEntryActivity injectPinEntryActivityMembers(PinEntryActivity activity) {
            // Every provider result here is cast at runtime. If a provider yields an object of
            // another type, injection fails with a ClassCastException when the activity is
            // injected, not at build time.
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * Same two base fields as the other plain activities. A new field on the base activity has
         * to be added to each of these methods, and also to the splash injector below.
         */
        private RegisterActivity injectRegisterActivityMembers(RegisterActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * The base activity fields are set first, then the two that RequestActivity declares
         * itself.
         */
        private RequestActivity injectRequestActivityMembers(RequestActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            RequestActivityInjector.injectRequestBuilder(activity, (RequestBuilder) singletonCImpl.requestBuilder.get());
            // The same googlePayClient provider also feeds CardPickerFragment. Changing its type
            // here means changing it there too.
            RequestActivityInjector.injectGooglePayClient(activity,
                    (GooglePayWrapperFactory) singletonCImpl.googlePayClient.get());
            return activity;
        }

        /**
         * SplashActivity does not go through BaseActivityInjector. It receives the auth controller
         * and Intercom client through its own injector. Any change to base activity injection must
         * be repeated here or the splash screen will miss it.
         */
        private SplashActivity injectSplashActivityMembers(SplashActivity activity) {
            SplashActivityInjector.injectFeatureFlagRepository(activity,
                    (FeatureFlagRepository) singletonCImpl.featureFlagRepository.get());
            SplashActivityInjector.injectApiManager(activity,
                    (ApiManager) singletonCImpl.apiManager.get());
            // These values come from method calls on the singleton component rather than provider
            // fields. What each call returns is decided there.
            SplashActivityInjector.injectAppSettings(activity, singletonCImpl.appSettings());
            SplashActivityInjector.injectAnalytics(activity,
                    (AnalyticsProvider) singletonCImpl.analyticsAggregator.get());
            SplashActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            SplashActivityInjector.injectIntercomApi(activity,
                    (IntercomApi) singletonCImpl.intercomApi.get());
            // The authApi provider is cast to SessionStore. NHSLoginModalLandingFragment receives
            // the same provider under the same type, so both see whatever authApi yields.
            SplashActivityInjector.injectSessionStore(activity,
                    (SessionStore) singletonCImpl.authApi.get());
            SplashActivityInjector.injectLaunchRouter(activity, singletonCImpl.launchRouter());
            SplashActivityInjector.injectVersionChecker(activity, singletonCImpl.versionChecker());
            SplashActivityInjector.injectSplashUseCase(activity,
                    (SplashUseCase) singletonCImpl.splashUseCase.get());
            return activity;
        }

        private UnauthenticatedCollapsibleModalActivity injectUnauthenticatedCollapsibleModalActivityMembers(UnauthenticatedCollapsibleModalActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        private UnauthenticatedModalActivity injectUnauthenticatedModalActivityMembers(UnauthenticatedModalActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        private UnauthenticatedNonCollapsibleModalActivity injectUnauthenticatedNonCollapsibleModalActivityMembers(UnauthenticatedNonCollapsibleModalActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        private WebviewActivity injectWebviewActivityMembers(WebviewActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        private WelcomeActivity injectWelcomeActivityMembers(WelcomeActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        private AddressActivity injectAddressActivityMembers(AddressActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        private BasicRegisterActivity injectBasicRegisterActivityMembers(BasicRegisterActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * The activity argument is accepted so that every component has the same construction
         * shape. Only the two parent components are kept.
         */
        private ActivityComponent(SingletonComponentImpl singletonCImpl, ActivityComponent2 activityRetainedCImpl, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getViewModelFactoryFactory() {
            // The view-model factory receives the keys from getViewModelKeys() and a builder tied
            // to the same singleton and retained components as this activity.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public void injectUnauthenticatedCollapsibleModalActivity(UnauthenticatedCollapsibleModalActivity activity) {
            injectUnauthenticatedCollapsibleModalActivityMembers(activity);
        }

        @Override
        public void injectOrderDetailsActivity(OrderDetailsActivity activity) {
            injectOrderDetailsActivityMembers(activity);
        }

        @Override
        public void injectBasicRegisterActivity(BasicRegisterActivity activity) {
            injectBasicRegisterActivityMembers(activity);
        }

        @Override
        public void injectPinEntryActivity(PinEntryActivity activity) {
            injectPinEntryActivityMembers(activity);
        }

        @Override
        public void injectLocalPharmacyRegisterActivity(LocalPharmacyRegisterActivity activity) {
            injectLocalPharmacyRegisterActivityMembers(activity);
        }

        @Override
        public void injectWebviewActivity(WebviewActivity activity) {
            injectWebviewActivityMembers(activity);
        }

        @Override
        public void injectPinCreateActivity(PinCreateActivity activity) {
            injectPinCreateActivityMembers(activity);
        }

        @Override
        public void injectNHSLoginActivity(NHSLoginActivity activity) {
            injectNHSLoginActivityMembers(activity);
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {
            injectSplashActivityMembers(activity);
        }

        @Override
        public void injectRequestActivity(RequestActivity activity) {
            injectRequestActivityMembers(activity);
        }

        @Override
        public void injectRegisterActivity(RegisterActivity activity) {
            injectRegisterActivityMembers(activity);
        }

        @Override
        public void injectLandingActivity(LandingActivity activity) {
            injectLandingActivityMembers(activity);
        }

        @Override
        public void injectLoginActivity(LoginActivity activity) {
            injectLoginActivityMembers(activity);
        }

        @Override
        public void injectAddressActivity(AddressActivity activity) {
            injectAddressActivityMembers(activity);
        }

        /**
         * Fragments built from here get this activity component as their parent, along with the
         * same singleton and retained components.
         */
        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, self);
        }

        @Override
        public void injectOrderDetailsConfirmationActivity(OrderDetailsConfirmationActivity activity) {
            injectOrderDetailsConfirmationActivityMembers(activity);
        }

        @Override
        public void injectUnauthenticatedNonCollapsibleModalActivity(UnauthenticatedNonCollapsibleModalActivity activity) {
            injectUnauthenticatedNonCollapsibleModalActivityMembers(activity);
        }

        @Override
        public void injectDashboardActivity(DashboardActivity activity) {
            injectDashboardActivityMembers(activity);
        }

        @Override
        public void injectModalActivity(ModalActivity activity) {
            injectModalActivityMembers(activity);
        }

        @Override
        public void injectUnauthenticatedModalActivity(UnauthenticatedModalActivity activity) {
            injectUnauthenticatedModalActivityMembers(activity);
        }

        /**
         * Views such as HelpItemView are built against this activity component in the same way as
         * fragments.
         */
        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilder(singletonCImpl, activityRetainedCImpl, self);
        }

        @Override
        public void injectWelcomeActivity(WelcomeActivity activity) {
            injectWelcomeActivityMembers(activity);
        }

        // Keys of the view models that this activity's view model factory can create.
        public Set<String> getViewModelKeys() {
            // This uses Guava's ImmutableSet.of overload that takes six elements plus a trailing
            // varargs array, so the String[] below is spread into the same set. Duplicate keys
            // collapse into one entry, and iteration follows the order of first appearance. A null
            // from any provide() call throws NullPointerException here, which stops the factory
            // from being built. A view model whose key is not listed is not among the keys handed
            // to the factory, so every new view model needs its key added.
            return ImmutableSet.of(com.meldenia.prescriptions.ui.fragments.request.payment.CardPickerViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.address.AddressLookupViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.address.AddressEntryViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.address.AddressSelectionViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.BasicRegisterViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeContactDetailsViewModelKey.provide(),
                    new String[]{com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailCodeViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailConfirmationViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEnterEmailViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailNoCodeViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileCodeViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileConfirmationViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEnterNumberViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNoCodeViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangePasswordViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.LandingViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.request.DeliveryOptionsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ContactDetailsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.home.DashboardViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.request.RequestViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.request.RequestConfirmationViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.request.RequestMedicationViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.request.RequestSummaryViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.request.RequestPharmacyViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionDetailsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSelectionViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.home.MedicationViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.home.OrdersViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.home.HomeViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.add_a_profile.AddProfileViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.add_a_profile.AddProfileDetailsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.add_a_profile.AddProfileConfirmationViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.SettingsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.add_a_profile.AddProfileConsentViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.register.RegisterViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.login.LoginViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.login.NHSLoginViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.login.ForgottenPasswordViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.login.PinLoginViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.NotificationSettingsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.home.ProfileViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.register.RegisterDetailsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.PasswordSettingsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.settings.PersonalDetailsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.orderDetails.OrderHistoryViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.reminders.RemindersViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.request.RequestPaymentViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.fragments.request.payment.PaymentMethodViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.register.RegisterPharmacyViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.register.RegisterVerifyViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.WelcomeViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.services.ServicesViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.services.ServiceBookingViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.services.ServiceDetailsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.services.ServiceLocationViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.services.ServiceSlotsViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.services.ServiceConfirmationViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.services.ServiceQuestionnaireViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.services.ServiceListViewModelKey.provide(),
                    com.meldenia.prescriptions.ui.view_models.services.ServiceSummaryViewModelKey.provide()});
        }
    }

    /**
     * Injects HelpItemView with the Intercom client and analytics. The viewModelComponent and
     * activityComponent fields keep the parents it was built from, and the view argument is not
     * stored.
     */
    private static final class HelpItemViewComponentImpl extends com.meldenia.prescriptions.ViewComponentBase {
        private final HelpItemViewComponentImpl self = this;
        private final SingletonComponentImpl singletonComponent;
        private final ActivityComponent2 viewModelComponent;
        private final ActivityComponent activityComponent;

        private HelpItemView injectHelpItemViewMembers(HelpItemView view) {
            HelpItemViewFieldInjector.setIntercom(view, (IntercomApi) singletonComponent.intercomApi.get());
            // The single analyticsAggregator provider is cast to two interfaces, AnalyticsProvider
            // here and NamedAnalytics on the next line. The object it yields must implement both,
            // or the second cast throws ClassCastException during injection.
            HelpItemViewFieldInjector.setTracker(view, (AnalyticsProvider) singletonComponent.analyticsAggregator.get());
            HelpItemViewFieldInjector.setEventLogger(view, (NamedAnalytics) singletonComponent.analyticsAggregator.get());
            return view;
        }

        private HelpItemViewComponentImpl(SingletonComponentImpl singletonComponent, ActivityComponent2 viewModelComponent,
                ActivityComponent activityComponent, View view) {
            this.singletonComponent = singletonComponent;
            this.viewModelComponent = viewModelComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public void injectHelpItemView(HelpItemView view) {
            injectHelpItemViewMembers(view);
        }
    }

    /**
     * One per fragment. It keeps the singleton, retained and activity components it was built
     * from. Every fragment below first receives the three base fields, Intercom plus tracker and
     * event logger, and then its own.
     */
    private static final class FragmentComponentImpl extends com.meldenia.prescriptions.FragmentComponentBase {
        private final FragmentComponentImpl self = this;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityComponent2 activityRetainedCImpl;
        private final ActivityComponent activityCImpl;

        private CardPickerFragment injectCardPickerFragmentMembers(CardPickerFragment fragment) {
            // The base fragment fields come first in each method, in the same order: Intercom,
            // then tracker, then event logger. Adding a base field means adding it to every method
            // here.
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) singletonCImpl.intercomApi.get());
            // As in HelpItemView, analyticsAggregator is used as both AnalyticsProvider and
            // NamedAnalytics. Both casts must succeed for any fragment to be injected.
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) singletonCImpl.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) singletonCImpl.analyticsAggregator.get());
            // Uses the same googlePayClient provider and type as RequestActivity.
            CardPickerFragmentInjections.injectGooglePayClient(fragment,
                    (GooglePayWrapperFactory) singletonCImpl.googlePayClient.get());
            return fragment;
        }

        private MedicationFragment injectMedicationFragmentMembers(MedicationFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) singletonCImpl.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) singletonCImpl.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) singletonCImpl.analyticsAggregator.get());
            // MedicationFragment is the only fragment here that is given the auth controller
            // directly.
            MedicationFragmentFieldSetter.setAuthController(fragment, (AuthController) singletonCImpl.productionAuthController.get());
            return fragment;
        }

        private CardSettingsFragment injectCardSettingsFragmentMembers(CardSettingsFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) singletonCImpl.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) singletonCImpl.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) singletonCImpl.analyticsAggregator.get());
            // The medicationTabsState provider is injected as the tab state of the settings
            // fragments. The card settings and the three change-email fragments all read from that
            // one provider, so they share whatever it yields.
            BaseSettingsFieldInjector.injectTabs(fragment, (TabStateHolder) singletonCImpl.medicationTabsState.get());
            // The use case and command come from method calls on the singleton component, not from
            // provider fields. What each call returns is decided there.
            CardSettingsFieldInjector.setUseCase(fragment, singletonCImpl.deletePaymentCardUseCase());
            CardSettingsFieldInjector.setCommand(fragment, singletonCImpl.getPaymentCardsCommand());
            // The same featureFlagRepository provider also feeds SplashActivity and
            // NHSLoginInfoFragment.
            CardSettingsFieldInjector.setRepository(fragment,
                    (FeatureFlagRepository) singletonCImpl.featureFlagRepository.get());
            return fragment;
        }

        private NHSLoginContinueFragment injectNHSLoginContinueFragmentMembers(NHSLoginContinueFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) singletonCImpl.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) singletonCImpl.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) singletonCImpl.analyticsAggregator.get());
            return fragment;
        }

        private ChangeEmailEmailNoCodeFragment injectChangeEmailEmailNoCodeFragmentMembers(ChangeEmailEmailNoCodeFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) singletonCImpl.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) singletonCImpl.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) singletonCImpl.analyticsAggregator.get());
            // Settings fragments take the shared tab state on top of the base fields, and nothing
            // else.
            BaseSettingsFieldInjector.injectTabs(fragment, (TabStateHolder) singletonCImpl.medicationTabsState.get());
            return fragment;
        }

        private NHSLoginInfoFragment injectNHSLoginInfoFragmentMembers(NHSLoginInfoFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) singletonCImpl.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) singletonCImpl.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) singletonCImpl.analyticsAggregator.get());
            NhsLoginInfoFieldInjector.injectRepository(fragment,
                    (FeatureFlagRepository) singletonCImpl.featureFlagRepository.get());
            return fragment;
        }

        private ChangeEmailEnterEmailFragment injectChangeEmailEnterEmailFragmentMembers(ChangeEmailEnterEmailFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) singletonCImpl.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) singletonCImpl.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) singletonCImpl.analyticsAggregator.get());
            BaseSettingsFieldInjector.injectTabs(fragment, (TabStateHolder) singletonCImpl.medicationTabsState.get());
            return fragment;
        }

        private NHSLoginModalLandingFragment injectNHSLoginModalLandingFragmentMembers(NHSLoginModalLandingFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) singletonCImpl.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) singletonCImpl.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) singletonCImpl.analyticsAggregator.get());
            // The same authApi provider that SplashActivity uses as its SessionStore is cast the
            // same way here.
            NHSLoginModalLandingFragmentSetters.setApiClient(fragment, (SessionStore) singletonCImpl.authApi.get());
            return fragment;
        }

        private ChangeEmailMobileNoCodeFragment injectChangeEmailMobileNoCodeFragmentMembers(ChangeEmailMobileNoCodeFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) singletonCImpl.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) singletonCImpl.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) singletonCImpl.analyticsAggregator.get());
            BaseSettingsFieldInjector.injectTabs(fragment, (TabStateHolder) singletonCImpl.medicationTabsState.get());
            return fragment;
        }
    }
}
