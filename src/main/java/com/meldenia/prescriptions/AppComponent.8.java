package com.meldenia.prescriptions;
import com.meldenia.prescriptions.ui.fragments.address.AddressManualEntryFragment;
import com.meldenia.prescriptions.ui.fragments.address.AddressPostcodeSelectionFragment;
import com.meldenia.prescriptions.ui.fragments.address.AddressSearchFragment;
import com.meldenia.prescriptions.ui.fragments.address.AddressSearchFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.address.AddressSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;
import com.meldenia.prescriptions.ui.fragments.base.BaseFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.login.LoginBasicUserNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginBasicUserWelcomeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginConsentFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginEmailFragment;
import com.meldenia.prescriptions.ui.fragments.register.LinkageInputFragment;
import com.meldenia.prescriptions.ui.fragments.register.LinkageInputFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.request.AddressPickerFragment;
import com.meldenia.prescriptions.ui.fragments.request.RequestNotificationPromptFragment;
import com.meldenia.prescriptions.ui.fragments.request.RequestNotificationPromptFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.request.RequestSummaryFragment;
import com.meldenia.prescriptions.ui.fragments.request.RequestSummaryFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.request.payment.AddCardFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServiceTypeSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesCategorySelectorFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesConfirmBasicDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesConfirmBookingFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesConfirmBookingFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.services.ServicesDateSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesJoinWaitlistFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesLandingFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesLandingFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.services.ServicesPharmacySelectorFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesPharmacySelectorFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.services.ServicesTimeSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.settings.AddressSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.AddressSettingsFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.settings.SettingsFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientGuidanceFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientLinkageFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientProfileFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientSuccessFragment;
import com.meldenia.prescriptions.ui.fragments.welcome.landing.LandingFragment;
import com.meldenia.prescriptions.ui.fragments.welcome.landing.LandingFragmentInjector;
import com.meldenia.prescriptions.utils.SummaryFormatter;

public final class AppComponent {

    /**
     * Injects the dependencies of each fragment from the application-wide graph.
     */
    private static final class FragmentComponentImpl extends FragmentComponent {
        /**
         * Every dependency set in this class is read from this graph, either through a provider's
         * get() or through one of its create/get factory methods.
         */
        private final SingletonComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityComponent;
        private final ActivityComponentImpl activityComponent2;

        /**
         * Sets only the three fields every fragment shares. Each fragment-specific method below
         * repeats these same three calls instead of calling this one. A new shared field must
         * therefore be added to every method here, not only to this one, or those fragments will
         * be left without it.
         */
        private BaseFragment injectBaseFragment(BaseFragment baseFragment) {
            BaseFragmentInjector.injectIntercom(baseFragment, appComponent.intercomApi.get());
            // Both analytics fields are filled from the same analyticsAggregator provider, once as
            // the analytics sink and once as the logger. Whether the fragment ends up holding one
            // shared object or two depends on that provider's scope, so keep the two calls in step
            // if that provider changes.
            BaseFragmentInjector.injectAnalytics(baseFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(baseFragment, appComponent.analyticsAggregator.get());
            // Returns the same instance it was given, so a caller can inject and use the fragment
            // in one expression.
            return baseFragment;
        }

        private LandingFragment injectLandingFragment(LandingFragment landingFragment) {
            BaseFragmentInjector.injectIntercom(landingFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(landingFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(landingFragment, appComponent.analyticsAggregator.get());
            // The session helper comes from this component's own createSessionHelper rather than
            // from a provider on the application graph. The landing fragment is the only one shown
            // that receives it.
            LandingFragmentInjector.injectSessionHelper(landingFragment, createSessionHelper());

            return landingFragment;
        }

        /**
         * These fragments need nothing beyond the three shared fields. Adding a dependency to one
         * of them means adding its injector call here, after the shared ones.
         */
        private LoginBasicUserNoCodeFragment injectLoginBasicUserNoCodeFragment(
                LoginBasicUserNoCodeFragment loginBasicUserNoCodeFragment) {
            BaseFragmentInjector.injectIntercom(loginBasicUserNoCodeFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(loginBasicUserNoCodeFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(loginBasicUserNoCodeFragment, appComponent.analyticsAggregator.get());

            return loginBasicUserNoCodeFragment;
        }

        private LoginEmailFragment injectLoginEmailFragment(LoginEmailFragment loginEmailFragment) {
            BaseFragmentInjector.injectIntercom(loginEmailFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(loginEmailFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(loginEmailFragment, appComponent.analyticsAggregator.get());

            return loginEmailFragment;
        }

        private LoginConsentFragment injectLoginConsentFragment(
                LoginConsentFragment loginConsentFragment) {
            BaseFragmentInjector.injectIntercom(loginConsentFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(loginConsentFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(loginConsentFragment, appComponent.analyticsAggregator.get());

            return loginConsentFragment;
        }

        private LoginBasicUserWelcomeFragment injectLoginBasicUserWelcomeFragment(
                LoginBasicUserWelcomeFragment loginBasicUserWelcomeFragment) {
            BaseFragmentInjector.injectIntercom(loginBasicUserWelcomeFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(loginBasicUserWelcomeFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(loginBasicUserWelcomeFragment, appComponent.analyticsAggregator.get());

            return loginBasicUserWelcomeFragment;
        }

        private LinkageInputFragment injectLinkageInputFragment(LinkageInputFragment linkageInputFragment) {
            BaseFragmentInjector.injectIntercom(linkageInputFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(linkageInputFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(linkageInputFragment, appComponent.analyticsAggregator.get());

            // The signup command is created by a factory call on each injection, so every linkage
            // input fragment receives the object from its own call.
            LinkageInputFragmentInjector.injectSignupCommand(linkageInputFragment, appComponent.createSignupCommand());

            return linkageInputFragment;
        }

        private ServiceTypeSelectorFragment injectServiceTypeSelectorFragment(
                ServiceTypeSelectorFragment serviceTypeSelectorFragment) {
            BaseFragmentInjector.injectIntercom(serviceTypeSelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(serviceTypeSelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(serviceTypeSelectorFragment, appComponent.analyticsAggregator.get());

            return serviceTypeSelectorFragment;
        }

        private ServicesCategorySelectorFragment injectServicesCategorySelectorFragment(
                ServicesCategorySelectorFragment servicesCategorySelectorFragment) {
            BaseFragmentInjector.injectIntercom(servicesCategorySelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(servicesCategorySelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(servicesCategorySelectorFragment, appComponent.analyticsAggregator.get());

            return servicesCategorySelectorFragment;
        }

        private ServicesTimeSelectorFragment injectServicesTimeSelectorFragment(
                ServicesTimeSelectorFragment servicesTimeSelectorFragment) {
            BaseFragmentInjector.injectIntercom(servicesTimeSelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(servicesTimeSelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(servicesTimeSelectorFragment, appComponent.analyticsAggregator.get());

            return servicesTimeSelectorFragment;
        }

        private ServicesDateSelectorFragment injectServicesDateSelectorFragment(
                ServicesDateSelectorFragment servicesDateSelectorFragment) {
            BaseFragmentInjector.injectIntercom(servicesDateSelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(servicesDateSelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(servicesDateSelectorFragment, appComponent.analyticsAggregator.get());

            return servicesDateSelectorFragment;
        }

        private ServicesPharmacySelectorFragment injectServicesPharmacySelectorFragment(
                ServicesPharmacySelectorFragment servicesPharmacySelectorFragment) {
            BaseFragmentInjector.injectIntercom(servicesPharmacySelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(servicesPharmacySelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(servicesPharmacySelectorFragment, appComponent.analyticsAggregator.get());

            // The pharmacy selector, the confirm-booking fragment and the services landing
            // fragment all take their auth controller from the productionAuthController provider.
            // Swapping that provider changes authentication for all three at once.
            ServicesPharmacySelectorFragmentInjector.injectAuthController(servicesPharmacySelectorFragment, appComponent.productionAuthController.get());
            // The pharmacy selector and RequestSummaryFragment both read preferences from the
            // preferenceRepository provider.
            ServicesPharmacySelectorFragmentInjector.injectPreferenceRepository(servicesPharmacySelectorFragment, appComponent.preferenceRepository.get());
            // The postcode lookup use case is built by a factory call on each injection, not
            // fetched from a provider. This fragment and AddressSearchFragment therefore each get
            // the result of a separate call.
            ServicesPharmacySelectorFragmentInjector.injectGetAddressesFromPostcodeUseCase(servicesPharmacySelectorFragment, appComponent.createGetAddressesFromPostcodeUseCase());

            return servicesPharmacySelectorFragment;
        }

        private ServicesConfirmBasicDetailsFragment injectServicesConfirmBasicDetailsFragment(
                ServicesConfirmBasicDetailsFragment servicesConfirmBasicDetailsFragment) {
            BaseFragmentInjector.injectIntercom(servicesConfirmBasicDetailsFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(servicesConfirmBasicDetailsFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(servicesConfirmBasicDetailsFragment, appComponent.analyticsAggregator.get());

            return servicesConfirmBasicDetailsFragment;
        }

        private ServicesConfirmBookingFragment injectServicesConfirmBookingFragment(
                ServicesConfirmBookingFragment servicesConfirmBookingFragment) {
            BaseFragmentInjector.injectIntercom(servicesConfirmBookingFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(servicesConfirmBookingFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(servicesConfirmBookingFragment, appComponent.analyticsAggregator.get());

            // Only the auth controller is added on top of the shared fields. Booking confirmation
            // takes no preference repository here.
            ServicesConfirmBookingFragmentInjector.injectAuthController(servicesConfirmBookingFragment, appComponent.productionAuthController.get());

            return servicesConfirmBookingFragment;
        }

        private ServicesJoinWaitlistFragment injectServicesJoinWaitlistFragment(
                ServicesJoinWaitlistFragment servicesJoinWaitlistFragment) {
            BaseFragmentInjector.injectIntercom(servicesJoinWaitlistFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(servicesJoinWaitlistFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(servicesJoinWaitlistFragment, appComponent.analyticsAggregator.get());

            return servicesJoinWaitlistFragment;
        }

        /**
         * The card-entry fragment gets only the shared Intercom and analytics fields. It receives
         * no auth controller or preference repository from this component.
         */
        private AddCardFragment injectAddCardFragment(AddCardFragment addCardFragment) {
            BaseFragmentInjector.injectIntercom(addCardFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(addCardFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(addCardFragment, appComponent.analyticsAggregator.get());

            return addCardFragment;
        }

        private ServicesLandingFragment injectServicesLandingFragment(
                ServicesLandingFragment servicesLandingFragment) {
            BaseFragmentInjector.injectIntercom(servicesLandingFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(servicesLandingFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(servicesLandingFragment, appComponent.analyticsAggregator.get());

            // Same productionAuthController provider as the pharmacy selector and booking
            // confirmation.
            ServicesLandingFragmentInjector.injectAuthController(servicesLandingFragment, appComponent.productionAuthController.get());

            return servicesLandingFragment;
        }

        private RequestSummaryFragment injectRequestSummaryFragment(
                RequestSummaryFragment requestSummaryFragment) {
            BaseFragmentInjector.injectIntercom(requestSummaryFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(requestSummaryFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(requestSummaryFragment, appComponent.analyticsAggregator.get());

            // A new SummaryFormatter is created on every injection, so no formatter object is
            // shared between two summary fragments. Any state it keeps lives only as long as its
            // fragment.
            RequestSummaryFragmentInjector.injectSummaryFormatter(requestSummaryFragment, new SummaryFormatter());
            RequestSummaryFragmentInjector.injectPreferenceRepository(requestSummaryFragment, appComponent.preferenceRepository.get());

            return requestSummaryFragment;
        }

        private RequestNotificationPromptFragment injectRequestNotificationPromptFragment(
                RequestNotificationPromptFragment requestNotificationPromptFragment) {
            BaseFragmentInjector.injectIntercom(requestNotificationPromptFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(requestNotificationPromptFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(requestNotificationPromptFragment, appComponent.analyticsAggregator.get());

            // Reading consent and sending consent are two separate commands, each from its own
            // factory call on the application graph. Both must be set before the prompt fragment
            // uses either one.
            RequestNotificationPromptFragmentInjector.injectGetConsentCommand(
                    requestNotificationPromptFragment,
                    appComponent.createGetConsentCommand()
            );
            RequestNotificationPromptFragmentInjector.injectSendConsentCommand(
                    requestNotificationPromptFragment,
                    appComponent.createSendConsentCommand()
            );

            return requestNotificationPromptFragment;
        }

        /**
         * The address entry, picker, postcode selection and selector fragments get only the shared
         * fields. Of the address fragments, only AddressSearchFragment also gets the postcode
         * lookup use case.
         */
        private AddressManualEntryFragment injectAddressManualEntryFragment(
                AddressManualEntryFragment addressManualEntryFragment) {
            BaseFragmentInjector.injectIntercom(addressManualEntryFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(addressManualEntryFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(addressManualEntryFragment, appComponent.analyticsAggregator.get());

            return addressManualEntryFragment;
        }

        private AddressPickerFragment injectAddressPickerFragment(
                AddressPickerFragment addressPickerFragment) {
            BaseFragmentInjector.injectIntercom(addressPickerFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(addressPickerFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(addressPickerFragment, appComponent.analyticsAggregator.get());

            return addressPickerFragment;
        }

        private AddressSearchFragment injectAddressSearchFragment(
                AddressSearchFragment addressSearchFragment) {
            BaseFragmentInjector.injectIntercom(addressSearchFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(addressSearchFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(addressSearchFragment, appComponent.analyticsAggregator.get());

            // Uses the same factory as the pharmacy selector. A change to how postcode lookup is
            // built affects both screens.
            AddressSearchFragmentInjector.injectGetAddressesFromPostcodeUseCase(addressSearchFragment, appComponent.createGetAddressesFromPostcodeUseCase());

            return addressSearchFragment;
        }

        private AddressPostcodeSelectionFragment injectAddressPostcodeSelectionFragment(
                AddressPostcodeSelectionFragment addressPostcodeSelectionFragment) {
            BaseFragmentInjector.injectIntercom(addressPostcodeSelectionFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(addressPostcodeSelectionFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(addressPostcodeSelectionFragment, appComponent.analyticsAggregator.get());

            return addressPostcodeSelectionFragment;
        }

        private AddressSelectorFragment injectAddressSelectorFragment(
                AddressSelectorFragment addressSelectorFragment) {
            BaseFragmentInjector.injectIntercom(addressSelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(addressSelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(addressSelectorFragment, appComponent.analyticsAggregator.get());

            return addressSelectorFragment;
        }

        private LinkedPatientGuidanceFragment injectLinkedPatientGuidanceFragment(
                LinkedPatientGuidanceFragment linkedPatientGuidanceFragment) {
            BaseFragmentInjector.injectIntercom(linkedPatientGuidanceFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(linkedPatientGuidanceFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(linkedPatientGuidanceFragment, appComponent.analyticsAggregator.get());

            // The linked-patient fragments get their medication tab state through
            // SettingsFragmentInjector. Each of them must stay a type that injector accepts, or
            // this call stops compiling. All five, plus AddressSettingsFragment, read the state
            // from the same medicationTabsState provider.
            SettingsFragmentInjector.injectMedicationTabsState(linkedPatientGuidanceFragment, appComponent.medicationTabsState.get());

            return linkedPatientGuidanceFragment;
        }

        private LinkedPatientLinkageFragment injectLinkedPatientLinkageFragment(
                LinkedPatientLinkageFragment linkedPatientLinkageFragment) {
            BaseFragmentInjector.injectIntercom(linkedPatientLinkageFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(linkedPatientLinkageFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(linkedPatientLinkageFragment, appComponent.analyticsAggregator.get());

            SettingsFragmentInjector.injectMedicationTabsState(linkedPatientLinkageFragment, appComponent.medicationTabsState.get());

            return linkedPatientLinkageFragment;
        }

        private LinkedPatientDetailsFragment injectLinkedPatientDetailsFragment(
                LinkedPatientDetailsFragment linkedPatientDetailsFragment) {
            BaseFragmentInjector.injectIntercom(linkedPatientDetailsFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(linkedPatientDetailsFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(linkedPatientDetailsFragment, appComponent.analyticsAggregator.get());

            SettingsFragmentInjector.injectMedicationTabsState(linkedPatientDetailsFragment, appComponent.medicationTabsState.get());

            return linkedPatientDetailsFragment;
        }

        private LinkedPatientSuccessFragment injectLinkedPatientSuccessFragment(
                LinkedPatientSuccessFragment linkedPatientSuccessFragment) {
            BaseFragmentInjector.injectIntercom(linkedPatientSuccessFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(linkedPatientSuccessFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(linkedPatientSuccessFragment, appComponent.analyticsAggregator.get());

            SettingsFragmentInjector.injectMedicationTabsState(linkedPatientSuccessFragment, appComponent.medicationTabsState.get());

            return linkedPatientSuccessFragment;
        }

        private LinkedPatientProfileFragment injectLinkedPatientProfileFragment(
                LinkedPatientProfileFragment linkedPatientProfileFragment) {
            BaseFragmentInjector.injectIntercom(linkedPatientProfileFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(linkedPatientProfileFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(linkedPatientProfileFragment, appComponent.analyticsAggregator.get());

            SettingsFragmentInjector.injectMedicationTabsState(linkedPatientProfileFragment, appComponent.medicationTabsState.get());

            return linkedPatientProfileFragment;
        }

        private AddressSettingsFragment injectAddressSettingsFragment(
                AddressSettingsFragment addressSettingsFragment) {
            BaseFragmentInjector.injectIntercom(addressSettingsFragment, appComponent.intercomApi.get());
            BaseFragmentInjector.injectAnalytics(addressSettingsFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjector.injectAnalyticsLogger(addressSettingsFragment, appComponent.analyticsAggregator.get());

            SettingsFragmentInjector.injectMedicationTabsState(addressSettingsFragment, appComponent.medicationTabsState.get());

            // Unlike the fields filled from providers, the addresses use case comes from a method
            // call on the graph. The settings state is set first, through the same injector the
            // linked-patient fragments use.
            AddressSettingsFragmentInjector.injectUserAddressesUseCase(addressSettingsFragment, appComponent.getUserAddressesUseCase());

            return addressSettingsFragment;
        }
    }
}
