package com.meldenia.prescriptions;
import com.meldenia.prescriptions.ui.fragments.base.BaseFragmentInjectionHelper;
import com.meldenia.prescriptions.ui.fragments.home.HomeOrdersFragment;
import com.meldenia.prescriptions.ui.fragments.home.HomeProfilesFragment;
import com.meldenia.prescriptions.ui.fragments.home.prescriptions.HomePrescriptionsFragment;
import com.meldenia.prescriptions.ui.fragments.home.prescriptions.HomePrescriptionsMembersInjector;
import com.meldenia.prescriptions.ui.fragments.login.DimecOnboardingFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterConnectGPInfo;
import com.meldenia.prescriptions.ui.fragments.register.RegisterConnectOnlineInfo;
import com.meldenia.prescriptions.ui.fragments.register.RegisterEmailFieldInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterEmailFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterEmailNoCodeFieldInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterEmailNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterEmailStillNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterLinkageGetInfoFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterLinkageInfoFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterMobileFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterMobileNoCodeFieldInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterMobileNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyEmailFieldInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyLocalPharmacyFieldInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyLocalPharmacyFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyLocalPharmacyFragmentConfirm;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyLocalPharmacyFragmentNoMatch;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyMobileFieldInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyMobileFragment;
import com.meldenia.prescriptions.ui.fragments.request.DirectDeliveryPharmacyPickerFragment;
import com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionQuestionFragment;
import com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionSelectFragment;
import com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.DeliveryCollectionOptionsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFieldInjector;
import com.meldenia.prescriptions.ui.fragments.settings.deleteAccount.DeleteAccountConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.settings.deleteAccount.DeleteAccountFieldInjector;
import com.meldenia.prescriptions.ui.fragments.settings.deleteAccount.DeleteAccountFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionProfileListFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSavedFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSelectSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSettingsFragment;

public final class AppComponent {

    // Injects the dependencies of each fragment from the singleton component.
    private static final class FragmentComponentImpl extends CoopFragmentBase {
        /**
         * This refers back to the same instance; no injector in this class reads it.
         */
        private final FragmentComponentImpl self = this;
        /**
         * Every dependency below except the loading handler is fetched through this component. Its
         * providers and factory methods decide whether fragments share one object or each get
         * their own.
         */
        private final SingletonComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponent activityComponent;

        /**
         * Every injector fills fields on the instance passed in and returns that same instance, so
         * a caller can inject and use the fragment in one expression. The settings screens are
         * delete account, its confirmation and the four exemption settings screens. Only they also
         * receive the medication tabs state, through BaseSettingsFieldInjector. A new settings
         * screen needs that call added here too, or nothing here fills that field.
         */
        private DeleteAccountConfirmationFragment injectDeleteAccountConfirmation(DeleteAccountConfirmationFragment arg1) {
            // The three base calls come first in every injector, followed by any calls specific to
            // the fragment type. New fragment-specific calls should go after them to keep the same
            // order.
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            // Both the analytics field and the screen-analytics field come from the aggregator
            // provider. get() runs once for each field, so the two share one object only if that
            // provider hands back the same instance each time.
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFieldInjector.injectMedicationTabsState(arg1, this.appComponent.medicationTabsState.get());
            return arg1;
        }

        /**
         * If any get() or factory call here throws, fields set by the earlier calls stay on the
         * fragment, leaving it only partly injected. The exception reaches the caller, and nothing
         * is returned.
         */
        private DeleteAccountFragment injectDeleteAccount(DeleteAccountFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFieldInjector.injectMedicationTabsState(arg1, this.appComponent.medicationTabsState.get());
            // This use case comes from a factory method on the singleton component rather than a
            // provider field, and that method is called once for every injection.
            DeleteAccountFieldInjector.injectDeleteAccountUseCase(arg1, this.appComponent.deleteAccountUseCase());
            return arg1;
        }

        /**
         * The connect and linkage info screens get only the three base fields. They need no
         * command or controller of their own.
         */
        private RegisterConnectGPInfo injectConnectGpInfo(RegisterConnectGPInfo arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * This fragment gets only the base fields, even though it sits in the request flow beside
         * screens that get more.
         */
        private DeliveryCollectionOptionsFragment injectDeliveryCollectionOptions(DeliveryCollectionOptionsFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        private RegisterConnectOnlineInfo injectConnectOnlineInfo(RegisterConnectOnlineInfo arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        private DimecOnboardingFragment injectDimecOnboarding(DimecOnboardingFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * The email entry screen is the only one with both the base fields and a send-signup-email
         * command.
         */
        private RegisterEmailFragment injectRegisterEmail(RegisterEmailFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            // Each injection calls the command factory once, so the email and no-code email
            // screens each receive their own call's result.
            RegisterEmailFieldInjector.injectSendSignupEmailCommand(arg1, this.appComponent.sendSignupEmailCommand());
            return arg1;
        }

        private DirectDeliveryPharmacyPickerFragment injectDirectDeliveryPharmacyPicker(DirectDeliveryPharmacyPickerFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * This screen gets the same kind of command as RegisterEmailFragment. Keep the two in step
         * if the command's dependencies change.
         */
        private RegisterEmailNoCodeFragment injectRegisterEmailNoCode(RegisterEmailNoCodeFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            RegisterEmailNoCodeFieldInjector.injectSendSignupEmailCommand(arg1, this.appComponent.sendSignupEmailCommand());
            return arg1;
        }

        /**
         * The exemption screens in the request flow get only the base fields. Their counterparts
         * under settings additionally get the medication tabs state.
         */
        private ExemptionConfirmationFragment injectExemptionConfirmation(ExemptionConfirmationFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        private RegisterEmailStillNoCodeFragment injectRegisterEmailStillNoCode(RegisterEmailStillNoCodeFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        private ExemptionProfileListFragment injectExemptionProfileList(ExemptionProfileListFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFieldInjector.injectMedicationTabsState(arg1, this.appComponent.medicationTabsState.get());
            return arg1;
        }

        private RegisterLinkageGetInfoFragment injectLinkageGetInfo(RegisterLinkageGetInfoFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        private ExemptionQuestionFragment injectExemptionQuestion(ExemptionQuestionFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        private RegisterLinkageInfoFragment injectLinkageInfo(RegisterLinkageInfoFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * This is a settings-package exemption screen, so it takes the medication tabs state as
         * well as the base fields.
         */
        private ExemptionSavedFragment injectExemptionSaved(ExemptionSavedFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFieldInjector.injectMedicationTabsState(arg1, this.appComponent.medicationTabsState.get());
            return arg1;
        }

        /**
         * Here the mobile entry screen gets no send command, only the base fields. The no-code
         * mobile screen below does get one.
         */
        private RegisterMobileFragment injectRegisterMobile(RegisterMobileFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        private ExemptionSelectFragment injectExemptionSelect(ExemptionSelectFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        private RegisterMobileNoCodeFragment injectRegisterMobileNoCode(RegisterMobileNoCodeFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            // This is the only place the send-signup-mobile command factory is called in this
            // component.
            RegisterMobileNoCodeFieldInjector.injectSendSignupMobileCommand(arg1, this.appComponent.sendSignupMobileCommand());
            return arg1;
        }

        /**
         * This screen sits under settings, so it gets the medication tabs state, unlike
         * ExemptionSelectFragment in the request flow.
         */
        private ExemptionSelectSettingsFragment injectExemptionSelectSettings(ExemptionSelectSettingsFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFieldInjector.injectMedicationTabsState(arg1, this.appComponent.medicationTabsState.get());
            return arg1;
        }

        /**
         * Email verification needs an auth controller as well as a verify command. The controller
         * is read through a provider field, and the command is built by a factory call.
         */
        private RegisterVerifyEmailFragment injectRegisterVerifyEmail(RegisterVerifyEmailFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            // HomePrescriptionsFragment reads the same productionAuthController provider. Both get
            // the same controller only if that provider returns one instance each time.
            RegisterVerifyEmailFieldInjector.injectAuthController(arg1, this.appComponent.productionAuthController.get());
            RegisterVerifyEmailFieldInjector.injectVerifySignupEmailCommand(arg1, this.appComponent.verifySignupEmailCommand());
            return arg1;
        }

        /**
         * These are the same four calls as the other settings screens. Only the line wrapping
         * differs.
         */
        private ExemptionSettingsFragment injectExemptionSettings(ExemptionSettingsFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFieldInjector.injectMedicationTabsState(arg1, this.appComponent.medicationTabsState.get());
            return arg1;
        }

        /**
         * The pharmacy lookup command goes only to the first local-pharmacy screen. The confirm
         * and no-match screens that follow it get just the base fields.
         */
        private RegisterVerifyLocalPharmacyFragment injectVerifyLocalPharmacy(RegisterVerifyLocalPharmacyFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            RegisterVerifyLocalPharmacyFieldInjector.injectGetPharmacyCommand(arg1, this.appComponent.getPharmacyCommand());
            return arg1;
        }

        /**
         * The orders and profiles home tabs get only the base fields. The prescriptions tab gets
         * several more.
         */
        private HomeOrdersFragment injectHomeOrders(HomeOrdersFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        private RegisterVerifyLocalPharmacyFragmentConfirm injectVerifyLocalPharmacyFragmentConfirm(RegisterVerifyLocalPharmacyFragmentConfirm arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * This fragment takes the most dependencies of any fragment here, four beyond the base
         * three.
         */
        private HomePrescriptionsFragment injectHomePrescriptions(HomePrescriptionsFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            // The loading handler is the only dependency that comes from this fragment component
            // rather than the singleton one.
            HomePrescriptionsMembersInjector.injectLoadingHandler(arg1, this.loadingHandler());
            // This one provider field supplies both the prescriptions tab and the email
            // verification screen.
            HomePrescriptionsMembersInjector.injectAuthController(arg1, this.appComponent.productionAuthController.get());
            HomePrescriptionsMembersInjector.injectPreferenceRepository(arg1, this.appComponent.preferenceRepository.get());
            HomePrescriptionsMembersInjector.injectGooglePayClient(arg1, this.appComponent.googlePayClient.get());
            return arg1;
        }

        private RegisterVerifyLocalPharmacyFragmentNoMatch injectVerifyLocalPharmacyNoMatch(RegisterVerifyLocalPharmacyFragmentNoMatch arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        private HomeProfilesFragment injectHomeProfiles(HomeProfilesFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Mobile verification gets two use cases, each from its own factory call. Neither call
         * reads the other's result, so they can appear in either order.
         */
        private RegisterVerifyMobileFragment injectRegisterVerifyMobile(RegisterVerifyMobileFragment arg1) {
            BaseFragmentInjectionHelper.injectIntercomApi(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.injectAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.injectScreenAnalyticsProvider(
                    arg1, this.appComponent.analyticsAggregator.get());
            RegisterVerifyMobileFieldInjector.injectVerifySignupMobileCommand(arg1, this.appComponent.verifySignupMobileCommand());
            // The link-account use case goes only to this screen. The email verification path gets
            // an auth controller instead.
            RegisterVerifyMobileFieldInjector.injectLinkNewAccountUseCase(arg1, this.appComponent.linkNewAccountUseCase());
            return arg1;
        }
    }
}
