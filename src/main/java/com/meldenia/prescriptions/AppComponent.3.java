package com.meldenia.prescriptions;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import com.meldenia.prescriptions.ui.fragments.request.payment.AddCardViewModel;
import com.meldenia.prescriptions.ui.fragments.request.payment.OrderRequestViewModel;
import com.meldenia.prescriptions.ui.view_models.CardPickerViewModel;
import com.meldenia.prescriptions.ui.view_models.CollectionPharmacyPickerViewModel;
import com.meldenia.prescriptions.ui.view_models.RequestSummaryViewModel;
import com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientDetailsViewModel;
import com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientGuidanceViewModel;
import com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientLinkageViewModel;
import com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientSuccessViewModel;
import com.meldenia.prescriptions.ui.view_models.address.AddressPickerViewModel;
import com.meldenia.prescriptions.ui.view_models.address.AddressSelectorViewModel;
import com.meldenia.prescriptions.ui.view_models.address.AddressValidationViewModel;
import com.meldenia.prescriptions.ui.view_models.address.AddressValidationViewModelInjector;
import com.meldenia.prescriptions.ui.view_models.home.DashboardViewModel;
import com.meldenia.prescriptions.ui.view_models.home.HomeOrdersViewModel;
import com.meldenia.prescriptions.ui.view_models.home.HomePrescriptionsViewModel;
import com.meldenia.prescriptions.ui.view_models.home.HomeProfileViewModel;
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel;
import com.meldenia.prescriptions.ui.view_models.login.LoginConsentViewModel;
import com.meldenia.prescriptions.ui.view_models.login.LoginEmailNoCodeViewModel;
import com.meldenia.prescriptions.ui.view_models.login.LoginEmailViewModel;
import com.meldenia.prescriptions.ui.view_models.login.LoginVerifyEmailViewModel;
import com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationRejectViewModel;
import com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationViewModel;
import com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsViewModel;
import com.meldenia.prescriptions.ui.view_models.register.LocalPharmacyRegisterViewModel;
import com.meldenia.prescriptions.ui.view_models.register.NHSLoginInfoViewModel;
import com.meldenia.prescriptions.ui.view_models.register.RegisterBasicUserViewModel;
import com.meldenia.prescriptions.ui.view_models.register.RegisterMobileViewModel;
import com.meldenia.prescriptions.ui.view_models.reminders.OrderReminderManagementViewModel;
import com.meldenia.prescriptions.ui.view_models.request.CollectionPostcodeEntryViewModel;
import com.meldenia.prescriptions.ui.view_models.request.DeliveryCollectionOptionsViewModel;
import com.meldenia.prescriptions.ui.view_models.request.DirectDeliveryPharmacyPickerViewModel;
import com.meldenia.prescriptions.ui.view_models.request.ExemptionConfirmationViewModel;
import com.meldenia.prescriptions.ui.view_models.request.ExemptionQuestionViewModel;
import com.meldenia.prescriptions.ui.view_models.request.ExemptionSelectInRequestViewModel;
import com.meldenia.prescriptions.ui.view_models.request.OrderReminderViewModel;
import com.meldenia.prescriptions.ui.view_models.services.ServiceTypeSelectorViewModel;
import com.meldenia.prescriptions.ui.view_models.services.ServicesBookingsViewModel;
import com.meldenia.prescriptions.ui.view_models.services.ServicesCategorySelectorViewModel;
import com.meldenia.prescriptions.ui.view_models.services.ServicesConfirmBookingViewModel;
import com.meldenia.prescriptions.ui.view_models.services.ServicesDateSelectorViewModel;
import com.meldenia.prescriptions.ui.view_models.services.ServicesJoinWaitlistViewModel;
import com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel;
import com.meldenia.prescriptions.ui.view_models.services.ServicesPharmacySelectorViewModel;
import com.meldenia.prescriptions.ui.view_models.services.ServicesTimeSelectorViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.LinkedPatientProfileSettingsViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.MainSettingsViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.NhsLoginSettingsViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.NotificationPermissionsViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEmailNoCodeViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEnterEmailViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailMobileNoCodeViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyEmailViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyMobileViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailWarningViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEmailNoCodeViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEnterMobileViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileMobileNoCodeViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberVerifyEmailViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberWarningViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileVerifyMobileViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ContactDetailsViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionProfileListViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSelectSettingsViewModel;
import com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSettingsViewModel;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Holds the nested component implementations. Each level keeps a reference to the levels above it,
 * so lookups flow from the view-model level up to the singleton level, never the other way.
 */
public final class AppComponent {

    /**
     * Component for the activity-retained level. It shares the single SingletonImpl it was built
     * with, so singleton dependencies reached from here are the same instances seen at the top
     * level.
     */
    private static final class ActivityRetainedImpl extends ActivityRetainedComponent {
        /**
         * Filled through the SwitchingProvider below with id 0. It is the only binding this level
         * hands out through a provider.
         */
        private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;
        private final SingletonImpl singletonImpl;

        /**
         * A single provider class serves every binding at this level by switching on an integer
         * id, instead of one class per binding. The id is fixed when the provider is created and
         * never changes afterwards.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final SingletonImpl singletonImpl;
            private final int id;

            @Override
            public T get() {
                // Only id 0 (the retained lifecycle) is provided at this level
                if (id != 0) {
                    // The failing id is passed into the error so a crash shows which index was
                    // requested. Any id other than 0 reaching this point means a provider was
                    // created with an index this level does not serve.
                    throw new AssertionError(id);
                }
                // This is an unchecked cast. A provider created with id 0 must only be declared
                // with a type argument matching what this call returns, otherwise the
                // ClassCastException surfaces later at the caller's use site rather than here.
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Component for the view-model level. One instance is built per state handle and lifecycle
     * pair passed to the constructor. All 65 view-model providers it creates are tied to that one
     * instance and the parents it was built with.
     */
    private static final class ViewModelImpl extends ViewModelComponent {
        /**
         * Field order here does not matter. The index each provider gets is set in initialize, and
         * the map key is set in a(), not by declaration order.
         */
        private javax.inject.Provider<ExemptionConfirmationViewModel> exemptionConfirmationViewModelProvider;
        private javax.inject.Provider<ExemptionProfileListViewModel> exemptionProfileListViewModelProvider;
        private javax.inject.Provider<ExemptionQuestionViewModel> exemptionQuestionViewModelProvider;
        private javax.inject.Provider<ExemptionSelectInRequestViewModel> exemptionSelectInRequestViewModelProvider;
        private javax.inject.Provider<ExemptionSelectSettingsViewModel> exemptionSelectSettingsViewModelProvider;
        private javax.inject.Provider<ExemptionSettingsViewModel> exemptionSettingsViewModelProvider;
        private javax.inject.Provider<HomeOrdersViewModel> homeOrdersViewModelProvider;
        private javax.inject.Provider<HomePrescriptionsViewModel> homePrescriptionsViewModelProvider;
        private javax.inject.Provider<HomeProfileViewModel> homeProfileViewModelProvider;
        private javax.inject.Provider<LinkedPatientDetailsViewModel> linkedPatientDetailsViewModelProvider;
        private javax.inject.Provider<LinkedPatientGuidanceViewModel> linkedPatientGuidanceViewModelProvider;
        private javax.inject.Provider<LinkedPatientLinkageViewModel> linkedPatientLinkageViewModelProvider;
        private javax.inject.Provider<LinkedPatientProfileSettingsViewModel> linkedPatientProfileSettingsViewModelProvider;
        private javax.inject.Provider<LinkedPatientSuccessViewModel> linkedPatientSuccessViewModelProvider;
        private javax.inject.Provider<LocalPharmacyRegisterViewModel> localPharmacyRegisterViewModelProvider;
        private javax.inject.Provider<LoginConsentViewModel> loginConsentViewModelProvider;
        private javax.inject.Provider<LoginEmailNoCodeViewModel> loginEmailNoCodeViewModelProvider;
        private javax.inject.Provider<LoginEmailViewModel> loginEmailViewModelProvider;
        private javax.inject.Provider<LoginVerifyEmailViewModel> loginVerifyEmailViewModelProvider;
        private javax.inject.Provider<MainSettingsViewModel> mainSettingsViewModelProvider;
        private javax.inject.Provider<MedicationViewModel> medicationViewModelProvider;
        private javax.inject.Provider<NHSLoginInfoViewModel> nhsLoginInfoViewModelProvider;
        private javax.inject.Provider<NhsLoginSettingsViewModel> nhsLoginSettingsViewModelProvider;
        private javax.inject.Provider<NotificationPermissionsViewModel> notificationPermissionsViewModelProvider;
        private javax.inject.Provider<OrderDetailsConfirmationRejectViewModel> orderDetailsConfirmationRejectViewModelProvider;
        private javax.inject.Provider<OrderDetailsConfirmationViewModel> orderDetailsConfirmationViewModelProvider;
        private javax.inject.Provider<OrderDetailsViewModel> orderDetailsViewModelProvider;
        private javax.inject.Provider<OrderReminderManagementViewModel> orderReminderManagementViewModelProvider;
        private javax.inject.Provider<OrderReminderViewModel> orderReminderViewModelProvider;
        private javax.inject.Provider<AddCardViewModel> addCardViewModelProvider;
        private javax.inject.Provider<OrderRequestViewModel> orderRequestViewModelProvider;
        private javax.inject.Provider<AddressPickerViewModel> addressPickerViewModelProvider;
        private javax.inject.Provider<RegisterBasicUserViewModel> registerBasicUserViewModelProvider;
        private javax.inject.Provider<AddressSelectorViewModel> addressSelectorViewModelProvider;
        private javax.inject.Provider<RegisterMobileViewModel> registerMobileViewModelProvider;
        private javax.inject.Provider<AddressValidationViewModel> addressValidationViewModelProvider;
        private javax.inject.Provider<RequestSummaryViewModel> requestSummaryViewModelProvider;
        private javax.inject.Provider<CardPickerViewModel> cardPickerViewModelProvider;
        private javax.inject.Provider<ServiceTypeSelectorViewModel> serviceTypeSelectorViewModelProvider;
        private javax.inject.Provider<ChangeEmailEmailNoCodeViewModel> changeEmailEmailNoCodeViewModelProvider;
        private javax.inject.Provider<ServicesBookingsViewModel> servicesBookingsViewModelProvider;
        private javax.inject.Provider<ChangeEmailEnterEmailViewModel> changeEmailEnterEmailViewModelProvider;
        private javax.inject.Provider<ServicesCategorySelectorViewModel> servicesCategorySelectorViewModelProvider;
        private javax.inject.Provider<ChangeEmailMobileNoCodeViewModel> changeEmailMobileNoCodeViewModelProvider;
        private javax.inject.Provider<ServicesConfirmBookingViewModel> servicesConfirmBookingViewModelProvider;
        private javax.inject.Provider<ChangeEmailVerifyEmailViewModel> changeEmailVerifyEmailViewModelProvider;
        private javax.inject.Provider<ServicesDateSelectorViewModel> servicesDateSelectorViewModelProvider;
        private javax.inject.Provider<ChangeEmailVerifyMobileViewModel> changeEmailVerifyMobileViewModelProvider;
        private javax.inject.Provider<ServicesJoinWaitlistViewModel> servicesJoinWaitlistViewModelProvider;
        private javax.inject.Provider<ChangeEmailWarningViewModel> changeEmailWarningViewModelProvider;
        private javax.inject.Provider<ServicesLandingViewModel> servicesLandingViewModelProvider;
        private javax.inject.Provider<ChangeMobileEmailNoCodeViewModel> changeMobileEmailNoCodeViewModelProvider;
        private javax.inject.Provider<ServicesPharmacySelectorViewModel> servicesPharmacySelectorViewModelProvider;
        private javax.inject.Provider<ChangeMobileEnterMobileViewModel> changeMobileEnterMobileViewModelProvider;
        private javax.inject.Provider<ServicesTimeSelectorViewModel> servicesTimeSelectorViewModelProvider;
        private javax.inject.Provider<ChangeMobileMobileNoCodeViewModel> changeMobileMobileNoCodeViewModelProvider;
        private javax.inject.Provider<ChangeMobileNumberVerifyEmailViewModel> changeMobileNumberVerifyEmailViewModelProvider;
        private javax.inject.Provider<ChangeMobileNumberWarningViewModel> changeMobileNumberWarningViewModelProvider;
        private javax.inject.Provider<ChangeMobileVerifyMobileViewModel> changeMobileVerifyMobileViewModelProvider;
        private javax.inject.Provider<CollectionPharmacyPickerViewModel> collectionPharmacyPickerViewModelProvider;
        private javax.inject.Provider<CollectionPostcodeEntryViewModel> collectionPostcodeEntryViewModelProvider;
        private javax.inject.Provider<ContactDetailsViewModel> contactDetailsViewModelProvider;
        private javax.inject.Provider<DashboardViewModel> dashboardViewModelProvider;
        private javax.inject.Provider<DeliveryCollectionOptionsViewModel> deliveryCollectionOptionsViewModelProvider;
        private javax.inject.Provider<DirectDeliveryPharmacyPickerViewModel> directDeliveryPharmacyPickerViewModelProvider;
        /**
         * Set by a field initializer, which runs before the constructor body. The self-reference
         * is therefore non-null when initialize passes it to every SwitchingProvider.
         */
        private final ViewModelImpl viewModelImpl = this;
        /**
         * Both parent references are assigned in the constructor before initialize runs. Every
         * provider captures them at creation time, so reordering those steps would leave the
         * providers holding nulls.
         */
        private final SingletonImpl singletonImpl;
        private final ActivityRetainedImpl activityRetainedImpl;

        // Each provider is a switching provider identified by its index
        private void initialize(SavedStateHandle stateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            // Indices run from 0 to 64 with no gaps, in alphabetical order of the view model's
            // simple name. That gives 65 providers, matching the expected size given to the map
            // builder in a(). A new view model needs the next free index. Existing indices must
            // not be renumbered, because the index alone decides which view model a provider
            // builds.
            addCardViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 0);
            addressPickerViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 1);
            addressSelectorViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 2);
            addressValidationViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 3);
            cardPickerViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 4);
            changeEmailEmailNoCodeViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 5);
            changeEmailEnterEmailViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 6);
            changeEmailMobileNoCodeViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 7);
            changeEmailVerifyEmailViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 8);
            changeEmailVerifyMobileViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 9);
            changeEmailWarningViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 10);
            changeMobileEmailNoCodeViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 11);
            changeMobileEnterMobileViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 12);
            changeMobileMobileNoCodeViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 13);
            changeMobileNumberVerifyEmailViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 14);
            changeMobileNumberWarningViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 15);
            changeMobileVerifyMobileViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 16);
            collectionPharmacyPickerViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 17);
            collectionPostcodeEntryViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 18);
            contactDetailsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 19);
            dashboardViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 20);
            deliveryCollectionOptionsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 21);
            directDeliveryPharmacyPickerViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 22);
            exemptionConfirmationViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 23);
            exemptionProfileListViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 24);
            exemptionQuestionViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 25);
            exemptionSelectInRequestViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 26);
            exemptionSelectSettingsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 27);
            exemptionSettingsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 28);
            homeOrdersViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 29);
            homePrescriptionsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 30);
            homeProfileViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 31);
            linkedPatientDetailsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 32);
            linkedPatientGuidanceViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 33);
            linkedPatientLinkageViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 34);
            linkedPatientProfileSettingsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 35);
            linkedPatientSuccessViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 36);
            localPharmacyRegisterViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 37);
            loginConsentViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 38);
            loginEmailNoCodeViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 39);
            loginEmailViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 40);
            loginVerifyEmailViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 41);
            mainSettingsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 42);
            medicationViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 43);
            nhsLoginInfoViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 44);
            nhsLoginSettingsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 45);
            notificationPermissionsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 46);
            orderDetailsConfirmationRejectViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 47);
            orderDetailsConfirmationViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 48);
            orderDetailsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 49);
            orderReminderManagementViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 50);
            orderReminderViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 51);
            orderRequestViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 52);
            registerBasicUserViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 53);
            registerMobileViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 54);
            requestSummaryViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 55);
            serviceTypeSelectorViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 56);
            servicesBookingsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 57);
            servicesCategorySelectorViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 58);
            servicesConfirmBookingViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 59);
            servicesDateSelectorViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 60);
            servicesJoinWaitlistViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 61);
            servicesLandingViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 62);
            servicesPharmacySelectorViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 63);
            servicesTimeSelectorViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedImpl, viewModelImpl, 64);
        }

        /**
         * Field injection applied after the view model has been constructed. Each dependency is
         * fetched from the singleton level at the moment of the call. The same instance passed in
         * is returned, so a caller can inject and use it in one expression. A dependency not set
         * here stays at whatever the constructor left it.
         */
        private AddressValidationViewModel injectAddressValidationViewModel(AddressValidationViewModel model) {
            // The three injections are independent of each other. The order only fixes the order
            // in which the singleton level is asked for each dependency.
            AddressValidationViewModelInjector.injectAddressRepository(model, singletonImpl.addressRepository());
            AddressValidationViewModelInjector.injectUserRepository(model, singletonImpl.userRepository());
            AddressValidationViewModelInjector.injectPreferences(model, singletonImpl.preferences());
            return model;
        }

        /**
         * The state handle and lifecycle are taken once per instance and handed to initialize. The
         * parent references must be assigned first, because initialize reads them when creating
         * providers.
         */
        private ViewModelImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl, SavedStateHandle stateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.singletonImpl = singletonImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            // Runs exactly once per instance, from the constructor. This guarantees every provider
            // field is non-null before a() can be called.
            initialize(stateHandle, viewModelLifecycle);
        }

        // View model providers keyed by the view model's class name
        @Override
        public Map<String, javax.inject.Provider<ViewModel>> a() {
            return ImmutableMap.builderWithExpectedSize(65).put("com.meldenia.prescriptions.ui.fragments.request.payment.AddCardViewModel", addCardViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.address.AddressPickerViewModel", addressPickerViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.address.AddressSelectorViewModel", addressSelectorViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.address.AddressValidationViewModel", addressValidationViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.CardPickerViewModel", cardPickerViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEmailNoCodeViewModel",
                    changeEmailEmailNoCodeViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEnterEmailViewModel",
                    changeEmailEnterEmailViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailMobileNoCodeViewModel",
                    changeEmailMobileNoCodeViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyEmailViewModel",
                    changeEmailVerifyEmailViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyMobileViewModel",
                    changeEmailVerifyMobileViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailWarningViewModel",
                    changeEmailWarningViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEmailNoCodeViewModel",
                    changeMobileEmailNoCodeViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEnterMobileViewModel",
                    changeMobileEnterMobileViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileMobileNoCodeViewModel",
                    changeMobileMobileNoCodeViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberVerifyEmailViewModel",
                    changeMobileNumberVerifyEmailViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberWarningViewModel",
                    changeMobileNumberWarningViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileVerifyMobileViewModel",
                    changeMobileVerifyMobileViewModelProvider).put("com.meldenia.prescriptions.ui.view_models.CollectionPharmacyPickerViewModel", collectionPharmacyPickerViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.request.CollectionPostcodeEntryViewModel", collectionPostcodeEntryViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ContactDetailsViewModel", contactDetailsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.home.DashboardViewModel", dashboardViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.request.DeliveryCollectionOptionsViewModel", deliveryCollectionOptionsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.request.DirectDeliveryPharmacyPickerViewModel", directDeliveryPharmacyPickerViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.request.ExemptionConfirmationViewModel", exemptionConfirmationViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionProfileListViewModel", exemptionProfileListViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.request.ExemptionQuestionViewModel", exemptionQuestionViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.request.ExemptionSelectInRequestViewModel", exemptionSelectInRequestViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSelectSettingsViewModel", exemptionSelectSettingsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSettingsViewModel", exemptionSettingsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.home.HomeOrdersViewModel", homeOrdersViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.home.HomePrescriptionsViewModel", homePrescriptionsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.home.HomeProfileViewModel", homeProfileViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientDetailsViewModel", linkedPatientDetailsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientGuidanceViewModel", linkedPatientGuidanceViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientLinkageViewModel", linkedPatientLinkageViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.LinkedPatientProfileSettingsViewModel", linkedPatientProfileSettingsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientSuccessViewModel", linkedPatientSuccessViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.register.LocalPharmacyRegisterViewModel", localPharmacyRegisterViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.login.LoginConsentViewModel", loginConsentViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.login.LoginEmailNoCodeViewModel", loginEmailNoCodeViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.login.LoginEmailViewModel", loginEmailViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.login.LoginVerifyEmailViewModel", loginVerifyEmailViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.MainSettingsViewModel", mainSettingsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel", medicationViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.register.NHSLoginInfoViewModel", nhsLoginInfoViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.NhsLoginSettingsViewModel", nhsLoginSettingsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.settings.NotificationPermissionsViewModel", notificationPermissionsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationRejectViewModel", orderDetailsConfirmationRejectViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationViewModel", orderDetailsConfirmationViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsViewModel", orderDetailsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.reminders.OrderReminderManagementViewModel", orderReminderManagementViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.request.OrderReminderViewModel", orderReminderViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.fragments.request.payment.OrderRequestViewModel", orderRequestViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.register.RegisterBasicUserViewModel", registerBasicUserViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.register.RegisterMobileViewModel", registerMobileViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.RequestSummaryViewModel", requestSummaryViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.services.ServiceTypeSelectorViewModel", serviceTypeSelectorViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.services.ServicesBookingsViewModel", servicesBookingsViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.services.ServicesCategorySelectorViewModel", servicesCategorySelectorViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.services.ServicesConfirmBookingViewModel", servicesConfirmBookingViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.services.ServicesDateSelectorViewModel", servicesDateSelectorViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.services.ServicesJoinWaitlistViewModel", servicesJoinWaitlistViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel", servicesLandingViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.services.ServicesPharmacySelectorViewModel", servicesPharmacySelectorViewModelProvider)
                    .put("com.meldenia.prescriptions.ui.view_models.services.ServicesTimeSelectorViewModel", servicesTimeSelectorViewModelProvider).a();
        }

        /**
         * Unlike the activity-retained provider, this one keeps references to all three levels.
         * Whatever view model its index selects can then draw on singleton, activity-retained and
         * view-model-level dependencies without further lookups. All three references are fixed at
         * creation, so a provider is bound to the one ViewModelImpl that made it and to that
         * instance's parents.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final SingletonImpl singletonImpl;
            private final ActivityRetainedImpl activityRetainedImpl;
            /**
             * Passed as the self-reference from initialize. Every provider created by one
             * ViewModelImpl therefore shares that instance and, through it, the same state handle
             * and lifecycle.
             */
            private final ViewModelImpl viewModelImpl;
        }
    }
}
