package com.meldenia.prescriptions;
import com.meldenia.prescriptions.engine.analytics.AnalyticsLogger;
import com.meldenia.prescriptions.engine.analytics.AnalyticsTracker;
import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.intercom.IntercomApi;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;
import com.meldenia.prescriptions.ui.fragments.DeepLinkLoadingFragment;
import com.meldenia.prescriptions.ui.fragments.DeepLinkLoadingFragment_MembersInjector;
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment_MembersInjector;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationRejectApprovedFragment;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationRejectFragment;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrdersDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinBiometricFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinCreateFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinEntryFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinEntryFragment_MembersInjector;
import com.meldenia.prescriptions.ui.fragments.pin.PinLockoutFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinVerifyFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinVerifyFragment_MembersInjector;
import com.meldenia.prescriptions.ui.fragments.reminders.OrderReminderManagementFragment;
import com.meldenia.prescriptions.ui.fragments.request.collection.CollectionPharmacyPicker;
import com.meldenia.prescriptions.ui.fragments.request.collection.CollectionPostcodeEntryFragment;
import com.meldenia.prescriptions.ui.fragments.request.payment.PaymentChallengeFragment;
import com.meldenia.prescriptions.ui.fragments.request.placed.OrderReminderFragment;
import com.meldenia.prescriptions.ui.fragments.request.placed.PaymentReceivedConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment_MembersInjector;
import com.meldenia.prescriptions.ui.fragments.settings.ContactDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.ContactDetailsFragment_MembersInjector;
import com.meldenia.prescriptions.ui.fragments.settings.ContactUsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.NHSSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.NHSSettingsFragment_MembersInjector;
import com.meldenia.prescriptions.ui.fragments.settings.NotificationPermissionsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailVerifyMobileFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailWarningFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileEmailNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileEnterMobileFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileMobileNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileVerifyMobileFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileWarningFragment;
import com.meldenia.prescriptions.ui.util.TabsState;

public final class AppComponent {

    /**
     * Fragment-scoped component: injects fragment members from the singleton-scoped providers.
     */
    private static final class FragmentComponentImpl extends com.meldenia.prescriptions.FragmentComponent {
        /**
         * Every provider read in this class comes from this component. Each injection calls get()
         * again, so whether fragments share one instance depends on how each provider is scoped,
         * not on anything here.
         */
        private final SingletonComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * Members are set in class-hierarchy order: the three base-fragment members first, then
         * the settings-base TabsState, then fields declared on the concrete fragment. The method
         * returns the same instance it was given, after setting its fields in place.
         */
        private NHSSettingsFragment injectNHSSettingsFragment(NHSSettingsFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            // The same provideAnalyticsProvider backs both the tracker and the logger. Whatever it
            // returns must implement both AnalyticsTracker and AnalyticsLogger, or one of these
            // casts throws ClassCastException here.
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            // This is a separate get() call from the tracker line above. Tracker and logger refer
            // to the same object only if that provider hands back one instance per call.
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            // Only fragments passed through BaseSettingsFragment_MembersInjector receive
            // TabsState. The order-detail, payment, collection, PIN and deep-link fragments below
            // get no TabsState from this component.
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            // NHSSettingsFragment and ContactDetailsFragment are the only fragments here that
            // receive the FeatureFlagRepository.
            NHSSettingsFragment_MembersInjector.injectFeatureFlagRepository(fragment,
                    (FeatureFlagRepository) appComponent.providesFeatureFlagRepositoryProvider.get());
            return fragment;
        }

        /**
         * This settings-flow fragment gets the base members plus TabsState and nothing of its own.
         */
        private ChangeEmailVerifyEmailFragment injectChangeEmailVerifyEmailFragment(ChangeEmailVerifyEmailFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            return fragment;
        }

        private NotificationPermissionsFragment injectNotificationPermissionsFragment(NotificationPermissionsFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            return fragment;
        }

        private ChangeEmailVerifyMobileFragment injectChangeEmailVerifyMobileFragment(ChangeEmailVerifyMobileFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            return fragment;
        }

        /**
         * This gets only the three base-fragment members. It has no TabsState, so it is not routed
         * through the settings-base injector.
         */
        private OrderDetailsConfirmationFragment injectOrderDetailsConfirmationFragment(OrderDetailsConfirmationFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        private ChangeEmailWarningFragment injectChangeEmailWarningFragment(ChangeEmailWarningFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            return fragment;
        }

        /**
         * This gets the same base-only injection as the other order-detail confirmation screens.
         */
        private OrderDetailsConfirmationRejectApprovedFragment injectOrderDetailsConfirmationRejectApprovedFragment(OrderDetailsConfirmationRejectApprovedFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        private ChangeMobileEmailNoCodeFragment injectChangeMobileEmailNoCodeFragment(ChangeMobileEmailNoCodeFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            return fragment;
        }

        private OrderDetailsConfirmationRejectFragment injectOrderDetailsConfirmationRejectFragment(OrderDetailsConfirmationRejectFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        private ChangeMobileEnterMobileFragment injectChangeMobileEnterMobileFragment(ChangeMobileEnterMobileFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            return fragment;
        }

        /**
         * This gets base members only. The reminder screens take nothing beyond Intercom and
         * analytics from this component.
         */
        private OrderReminderFragment injectOrderReminderFragment(OrderReminderFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        private ChangeMobileMobileNoCodeFragment injectChangeMobileMobileNoCodeFragment(ChangeMobileMobileNoCodeFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            return fragment;
        }

        private OrderReminderManagementFragment injectOrderReminderManagementFragment(OrderReminderManagementFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        private ChangeMobileVerifyEmailFragment injectChangeMobileVerifyEmailFragment(ChangeMobileVerifyEmailFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            return fragment;
        }

        private OrdersDetailsFragment injectOrdersDetailsFragment(OrdersDetailsFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        private ChangeMobileVerifyMobileFragment injectChangeMobileVerifyMobileFragment(ChangeMobileVerifyMobileFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            return fragment;
        }

        /**
         * This gets base members only. No auth or payment dependency is injected here, so anything
         * else the payment screen needs comes from elsewhere.
         */
        private PaymentChallengeFragment injectPaymentChallengeFragment(PaymentChallengeFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        private ChangeMobileWarningFragment injectChangeMobileWarningFragment(ChangeMobileWarningFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            return fragment;
        }

        private PaymentReceivedConfirmationFragment injectPaymentReceivedConfirmationFragment(PaymentReceivedConfirmationFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        /**
         * The parameter is named picker, but it is injected through the base-fragment injector
         * exactly like the fragments.
         */
        private CollectionPharmacyPicker injectCollectionPharmacyPicker(CollectionPharmacyPicker picker) {
            BaseFragment_MembersInjector.injectIntercomApi(picker,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(picker,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(picker,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return picker;
        }

        /**
         * This gets base members only. Unlike PIN entry and verify, the biometric, create and
         * lockout PIN screens receive no AuthController from this component.
         */
        private PinBiometricFragment injectPinBiometricFragment(PinBiometricFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        private CollectionPostcodeEntryFragment injectCollectionPostcodeEntryFragment(CollectionPostcodeEntryFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        /**
         * This gets base members only, with no AuthController, in contrast to PinEntryFragment and
         * PinVerifyFragment.
         */
        private PinCreateFragment injectPinCreateFragment(PinCreateFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        /**
         * This is the widest settings injection. It sets the base members, TabsState,
         * AuthController and FeatureFlagRepository, in that order.
         */
        private ContactDetailsFragment injectContactDetailsFragment(ContactDetailsFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            // AuthController comes from a provider field. Each of the four fragments that take it
            // calls get() on its own, so sharing depends on that provider's scope.
            ContactDetailsFragment_MembersInjector.injectAuthController(fragment, (AuthController) appComponent.authControllerProvider.get());
            ContactDetailsFragment_MembersInjector.injectFeatureFlagRepository(fragment,
                    (FeatureFlagRepository) appComponent.providesFeatureFlagRepositoryProvider.get());
            return fragment;
        }

        /**
         * PIN entry is not a settings fragment, so it gets no TabsState. It receives
         * AuthController after the base members.
         */
        private PinEntryFragment injectPinEntryFragment(PinEntryFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            // Without this line the fragment's AuthController field is left unset. Of the PIN
            // screens, only entry and verify receive it.
            PinEntryFragment_MembersInjector.injectAuthController(fragment, (AuthController) appComponent.authControllerProvider.get());
            return fragment;
        }

        private ContactUsFragment injectContactUsFragment(ContactUsFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, (TabsState) appComponent.provideTabsState.get());
            return fragment;
        }

        /**
         * This gets base members only. The lockout screen takes no AuthController from this
         * component.
         */
        private PinLockoutFragment injectPinLockoutFragment(PinLockoutFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            return fragment;
        }

        /**
         * The deep-link loading screen is the only fragment here given a DeepLinkRouter. It also
         * receives an AuthController.
         */
        private DeepLinkLoadingFragment injectDeepLinkLoadingFragment(DeepLinkLoadingFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            // The router is obtained by calling deepLinkRouter() on the singleton component, not
            // through a provider field. Whether that call builds a new router each time depends on
            // that method.
            DeepLinkLoadingFragment_MembersInjector.injectDeepLinkRouter(fragment, appComponent.deepLinkRouter());
            // AuthController is set after the router. Both are plain field assignments, so neither
            // depends on the other being set first.
            DeepLinkLoadingFragment_MembersInjector.injectAuthController(fragment, (AuthController) appComponent.authControllerProvider.get());
            return fragment;
        }

        /**
         * This mirrors PinEntryFragment: base members, then AuthController, with no TabsState.
         */
        private PinVerifyFragment injectPinVerifyFragment(PinVerifyFragment fragment) {
            BaseFragment_MembersInjector.injectIntercomApi(fragment,
                    (IntercomApi) appComponent.provideIntercomApiProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (AnalyticsTracker) appComponent.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsLogger(fragment,
                    (AnalyticsLogger) appComponent.provideAnalyticsProvider.get());
            // The PIN verify screen uses its own injector class for AuthController. This keeps it
            // separate from PinEntryFragment_MembersInjector even though the dependency is the
            // same type.
            PinVerifyFragment_MembersInjector.injectAuthController(fragment, (AuthController) appComponent.authControllerProvider.get());
            return fragment;
        }
    }
}
