package com.meldenia.prescriptions;

import base.BaseActivityInjector;
import com.meldenia.prescriptions.engine.usecase.CardValidator;
import com.meldenia.prescriptions.ui.activities.LandingActivity;
import com.meldenia.prescriptions.ui.activities.LocalPharmacyRegisterActivity;
import com.meldenia.prescriptions.ui.activities.LoginActivity;
import com.meldenia.prescriptions.ui.activities.ModalActivity;
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity;
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsActivity;
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsConfirmationActivity;
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity;
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivityFieldInjector;
import com.meldenia.prescriptions.ui.activities.pin.PinCreateActivity;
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
import com.meldenia.prescriptions.ui.view_models.address.AddressValidationViewModelFactory_Factory;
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
import com.meldenia.prescriptions.utils.FulfillmentAddressMapper;
import com.meldenia.prescriptions.utils.InputValidator;
import com.meldenia.prescriptions.utils.PriceCalculator;

// Dependency injection component: view model providers and activity injectors.
public final class AppComponent {

  /**
   * Holds the view model providers for one view model scope. Each instance keeps references to the
   * singleton and activity-retained parents, and every dependency below is read from those
   * parents.
   */
  private static final class ViewModelCImpl extends CoopDialogBase {
    /**
     * This provider is kept per ViewModelCImpl instance, so two instances of this class never
     * share it.
     */
    private javax.inject.Provider<MainSettingsViewModel> mainSettingsViewModelProvider;

    private javax.inject.Provider<AddCardViewModel> addCardViewModelProvider;

    /**
     * This self reference is passed into every SwitchingProvider, so that the provider can call
     * this component's inject methods (see case 3).
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * This is the singleton-level parent. Every use case, repository and controller passed to a
     * view model below comes from here.
     */
    private final SingletonCImpl parentComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    // Creates the view model that belongs to the given provider id.
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      /**
       * These are the same three references the owning ViewModelCImpl holds. They are stored
       * rather than resolved up front, so nothing is built until get() runs.
       */
      private final SingletonCImpl parentComponent;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int providerId;

      /**
       * This constructor does no work beyond storing its arguments. No view model or dependency is
       * created until get() is called.
       */
      SwitchingProvider(SingletonCImpl parentComponent,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int providerId) {
        this.parentComponent = parentComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.providerId = providerId;
      }

      /**
       * Every call builds a new view model. None of the cases keep the result. Objects created
       * here with new, such as CardValidator, InputValidator, FulfillmentAddressMapper and
       * PriceCalculator, belong to the single view model that receives them.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // The case numbers are the contract between this switch and whoever creates the providers
        // with an id. Renumbering one side without the other makes get() return a different view
        // model than the caller expects. The ids run in alphabetical order of the view model's
        // simple class name.
        switch (providerId) {
          case 0: // com.meldenia.prescriptions.ui.fragments.request.payment.AddCardViewModel
          // A new CardValidator is created for each AddCardViewModel rather than shared.
          return (T) new AddCardViewModel(parentComponent.addPaymentCardUseCase(), new CardValidator());

          case 1: // com.meldenia.prescriptions.ui.view_models.address.AddressPickerViewModel
          // The request builder is read through get() at the moment of construction.
          // AddressPickerViewModel gets whatever instance the parent's provider hands out at that
          // time.
          return (T) new AddressPickerViewModel(parentComponent.createGetIsPharmacyInRangeCommand(), parentComponent.requestBuilder.get(), parentComponent.linkedPatientUseCase(), parentComponent.getUserAddressesUseCase());

          case 2: // com.meldenia.prescriptions.ui.view_models.address.AddressSelectorViewModel
          return (T) new AddressSelectorViewModel(parentComponent.userAddressRepository.get(), parentComponent.linkedPatientUseCase());

          case 3: // com.meldenia.prescriptions.ui.view_models.address.AddressValidationViewModel
          // This is the only case that is not a plain constructor call. The instance comes from a
          // factory that receives the value derived from applicationModule. It is then passed
          // through this component's field injection before being returned. Returning the factory
          // result directly would skip that injection.
          return (T) viewModelCImpl.injectAddressValidationViewModel(AddressValidationViewModelFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(parentComponent.applicationModule)));

          case 4: // com.meldenia.prescriptions.ui.view_models.CardPickerViewModel
          // The payment cards come from a command on the parent, while the request builder comes
          // from a provider. Both are resolved on every call.
          return (T) new CardPickerViewModel(parentComponent.getPaymentCardsCommand(), parentComponent.requestBuilder.get());

          case 5: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEmailNoCodeViewModel
          // Cases 5 to 10 all receive changeEmailUseCase(). The screens differ only in which view
          // model class wraps that use case.
          return (T) new ChangeEmailEmailNoCodeViewModel(parentComponent.changeEmailUseCase());

          case 6: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEnterEmailViewModel
          return (T) new ChangeEmailEnterEmailViewModel(parentComponent.changeEmailUseCase());

          case 7: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailMobileNoCodeViewModel
          return (T) new ChangeEmailMobileNoCodeViewModel(parentComponent.changeEmailUseCase());

          case 8: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyEmailViewModel
          return (T) new ChangeEmailVerifyEmailViewModel(parentComponent.changeEmailUseCase());

          case 9: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyMobileViewModel
          return (T) new ChangeEmailVerifyMobileViewModel(parentComponent.changeEmailUseCase());

          case 10: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailWarningViewModel
          return (T) new ChangeEmailWarningViewModel(parentComponent.changeEmailUseCase());

          case 11: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEmailNoCodeViewModel
          // Cases 11 to 16 do the same for changeMobileUseCase().
          return (T) new ChangeMobileEmailNoCodeViewModel(parentComponent.changeMobileUseCase());

          case 12: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEnterMobileViewModel
          return (T) new ChangeMobileEnterMobileViewModel(parentComponent.changeMobileUseCase());

          case 13: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileMobileNoCodeViewModel
          return (T) new ChangeMobileMobileNoCodeViewModel(parentComponent.changeMobileUseCase());

          case 14: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberVerifyEmailViewModel
          return (T) new ChangeMobileNumberVerifyEmailViewModel(parentComponent.changeMobileUseCase());

          case 15: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberWarningViewModel
          return (T) new ChangeMobileNumberWarningViewModel(parentComponent.changeMobileUseCase());

          case 16: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileVerifyMobileViewModel
          return (T) new ChangeMobileVerifyMobileViewModel(parentComponent.changeMobileUseCase());

          case 17: // com.meldenia.prescriptions.ui.view_models.CollectionPharmacyPickerViewModel
          return (T) new CollectionPharmacyPickerViewModel(parentComponent.requestBuilder.get(), parentComponent.createExpiringMemberPharmacyUseCase());

          case 18: // com.meldenia.prescriptions.ui.view_models.request.CollectionPostcodeEntryViewModel
          // This view model needs the auth controller as well as the pharmacy lookups, and all
          // three are resolved when the view model is built.
          return (T) new CollectionPostcodeEntryViewModel(parentComponent.productionAuthController.get(), parentComponent.getPharmaciesCommand(), parentComponent.getSelectedPharmacyUseCase());

          case 19: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ContactDetailsViewModel
          return (T) new ContactDetailsViewModel(parentComponent.getUserUseCase());

          case 20: // com.meldenia.prescriptions.ui.view_models.home.DashboardViewModel
          // Nine dependencies are passed in constructor order, and several of them share types
          // with other view models. The argument order must match DashboardViewModel's constructor
          // exactly.
          return (T) new DashboardViewModel(parentComponent.linkedPatientUseCase(), parentComponent.settingsRepository.get(), parentComponent.medicationTabsState.get(), parentComponent.createStorePushNotificationTokenUseCase(), parentComponent.analyticsSink.get(), parentComponent.intercomApi.get(), parentComponent.productionAuthController.get(), parentComponent.orderUseCase.get(), parentComponent.deepLinkHandler.get());

          case 21: // com.meldenia.prescriptions.ui.view_models.request.DeliveryCollectionOptionsViewModel
          return (T) new DeliveryCollectionOptionsViewModel(parentComponent.requestBuilder.get(), parentComponent.featureFlagRepository.get(), parentComponent.createGetCurrentMessagesUseCase(), parentComponent.analyticsAggregator.get());

          case 22: // com.meldenia.prescriptions.ui.view_models.request.DirectDeliveryPharmacyPickerViewModel
          return (T) new DirectDeliveryPharmacyPickerViewModel(parentComponent.requestBuilder.get(), parentComponent.createExpiringMemberPharmacyUseCase());

          case 23: // com.meldenia.prescriptions.ui.view_models.request.ExemptionConfirmationViewModel
          return (T) new ExemptionConfirmationViewModel(parentComponent.createExemptionUseCase(), parentComponent.createCurrentTimeUseCase(), parentComponent.requestBuilder.get());

          case 24: // com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionProfileListViewModel
          return (T) new ExemptionProfileListViewModel(parentComponent.createExemptionUseCase(), parentComponent.linkedPatientUseCase());

          case 25: // com.meldenia.prescriptions.ui.view_models.request.ExemptionQuestionViewModel
          return (T) new ExemptionQuestionViewModel(parentComponent.linkedPatientUseCase(), parentComponent.requestBuilder.get());

          case 26: // com.meldenia.prescriptions.ui.view_models.request.ExemptionSelectInRequestViewModel
          return (T) new ExemptionSelectInRequestViewModel(parentComponent.createExemptionUseCase(), parentComponent.requestBuilder.get());

          case 27: // com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSelectSettingsViewModel
          return (T) new ExemptionSelectSettingsViewModel(parentComponent.createExemptionUseCase());

          case 28: // com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSettingsViewModel
          return (T) new ExemptionSettingsViewModel(parentComponent.createExemptionUseCase(), parentComponent.createCurrentTimeUseCase());

          case 29: // com.meldenia.prescriptions.ui.view_models.home.HomeOrdersViewModel
          return (T) new HomeOrdersViewModel(parentComponent.linkedPatientUseCase(), parentComponent.createOrdersUseCase(), parentComponent.medicationTabsState.get());

          case 30: // com.meldenia.prescriptions.ui.view_models.home.HomePrescriptionsViewModel
          // Twelve dependencies are passed positionally. Reordering them only compiles safely if
          // the parameter types differ, so keep this list aligned with
          // HomePrescriptionsViewModel's constructor.
          return (T) new HomePrescriptionsViewModel(parentComponent.createGetCurrentMessagesUseCase(), parentComponent.prescriptionsRepository.get(), parentComponent.preferenceRepository.get(), parentComponent.analyticsAggregator.get(), parentComponent.cacheEntryStore.get(), parentComponent.featureFlagRepository.get(), parentComponent.settingsRepository.get(), parentComponent.selectedPharmacyRepository.get(), parentComponent.createSetSelectedPharmacyCommand(), parentComponent.linkedPatientUseCase(), parentComponent.createProfileStatusUseCase(), parentComponent.createExemptionUseCase());

          case 31: // com.meldenia.prescriptions.ui.view_models.home.HomeProfileViewModel
          return (T) new HomeProfileViewModel(parentComponent.analyticsAggregator.get(), parentComponent.linkedPatientUseCase());

          case 32: // com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientDetailsViewModel
          // Each linked-patient view model that validates input gets its own InputValidator
          // instance (see also case 36).
          return (T) new LinkedPatientDetailsViewModel(parentComponent.analyticsAggregator.get(), new InputValidator(), parentComponent.coroutineDispatchers.get());

          case 33: // com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientGuidanceViewModel
          return (T) new LinkedPatientGuidanceViewModel(parentComponent.analyticsAggregator.get());

          case 34: // com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientLinkageViewModel
          return (T) new LinkedPatientLinkageViewModel(parentComponent.linkedPatientUseCase(), parentComponent.analyticsAggregator.get(), parentComponent.coroutineDispatchers.get());

          case 35: // com.meldenia.prescriptions.ui.view_models.settings.LinkedPatientProfileSettingsViewModel
          return (T) new LinkedPatientProfileSettingsViewModel(parentComponent.linkedPatientUseCase());

          case 36: // com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientSuccessViewModel
          // The argument order here differs from case 32, with the dispatchers before the
          // validator. It follows LinkedPatientSuccessViewModel's own constructor.
          return (T) new LinkedPatientSuccessViewModel(parentComponent.linkedPatientUseCase(), parentComponent.coroutineDispatchers.get(), new InputValidator(), parentComponent.analyticsAggregator.get());

          case 37: // com.meldenia.prescriptions.ui.view_models.register.LocalPharmacyRegisterViewModel
          return (T) new LocalPharmacyRegisterViewModel(parentComponent.productionAuthController.get());

          case 38: // com.meldenia.prescriptions.ui.view_models.login.LoginConsentViewModel
          return (T) new LoginConsentViewModel(parentComponent.getUserUseCase(), parentComponent.productionAuthController.get(), parentComponent.consentRepository.get());

          case 39: // com.meldenia.prescriptions.ui.view_models.login.LoginEmailNoCodeViewModel
          return (T) new LoginEmailNoCodeViewModel(parentComponent.createSigninEmailCommand());

          case 40: // com.meldenia.prescriptions.ui.view_models.login.LoginEmailViewModel
          return (T) new LoginEmailViewModel(parentComponent.createSigninEmailCommand());

          case 41: // com.meldenia.prescriptions.ui.view_models.login.LoginVerifyEmailViewModel
          return (T) new LoginVerifyEmailViewModel(parentComponent.verifySigninEmailCommand(), parentComponent.productionAuthController.get(), parentComponent.cacheManager.get(), parentComponent.intercomApi.get());

          case 42: // com.meldenia.prescriptions.ui.view_models.settings.MainSettingsViewModel
          // MainSettingsViewModel is also referenced by a dedicated provider field on this
          // component. This case is what that provider resolves to when it is created with id 42.
          return (T) new MainSettingsViewModel(parentComponent.getUserUseCase(), parentComponent.createExemptionUseCase(), parentComponent.linkedPatientUseCase(), parentComponent.productionAuthController.get(), parentComponent.coroutineDispatchers.get(), parentComponent.featureFlagRepository.get());

          case 43: // com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel
          return (T) new MedicationViewModel(parentComponent.createOrdersUseCase(), parentComponent.linkedPatientUseCase(), parentComponent.getUserUseCase(), parentComponent.medicationTabsState.get());

          case 44: // com.meldenia.prescriptions.ui.view_models.register.NHSLoginInfoViewModel
          return (T) new NHSLoginInfoViewModel(parentComponent.analyticsAggregator.get(), parentComponent.preferenceRepository.get(), parentComponent.deepLinkHandler.get());

          case 45: // com.meldenia.prescriptions.ui.view_models.settings.NhsLoginSettingsViewModel
          return (T) new NhsLoginSettingsViewModel(parentComponent.userRepository.get());

          case 46: // com.meldenia.prescriptions.ui.view_models.settings.NotificationPermissionsViewModel
          return (T) new NotificationPermissionsViewModel(parentComponent.notificationPermissionsUseCase.get());

          case 47: // com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationRejectViewModel
          return (T) new OrderDetailsConfirmationRejectViewModel(parentComponent.createOrdersUseCase(), parentComponent.createRejectOrderCommand());

          case 48: // com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationViewModel
          // A new FulfillmentAddressMapper is created for each confirmation view model.
          return (T) new OrderDetailsConfirmationViewModel(parentComponent.createOrdersUseCase(), parentComponent.requestBuilder.get(), parentComponent.getUserAddressesUseCase(), new FulfillmentAddressMapper());

          case 49: // com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsViewModel
          return (T) new OrderDetailsViewModel(parentComponent.getOrderDetailsUseCase(), parentComponent.featureFlagRepository.get(), parentComponent.prescriptionsRepository.get());

          case 50: // com.meldenia.prescriptions.ui.view_models.reminders.OrderReminderManagementViewModel
          return (T) new OrderReminderManagementViewModel(parentComponent.createOrderRemindersUseCase());

          case 51: // com.meldenia.prescriptions.ui.view_models.request.OrderReminderViewModel
          return (T) new OrderReminderViewModel(parentComponent.coroutineDispatchers.get(), parentComponent.createOrdersUseCase(), parentComponent.createOrderRemindersUseCase(), parentComponent.analyticsAggregator.get());

          case 52: // com.meldenia.prescriptions.ui.fragments.request.payment.OrderRequestViewModel
          // Four separate order commands are passed here, followed by the value derived from
          // applicationModule, which is also used in case 3. This value is obtained again on every
          // get() call.
          return (T) new OrderRequestViewModel(parentComponent.createRequestOrderCommand(), parentComponent.createRequestOrderConfirmationCommand(), parentComponent.createAcceptOrderCommand(), parentComponent.createAcceptOrderConfirmationCommand(), parentComponent.requestBuilder.get(), parentComponent.createOrdersUseCase(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(parentComponent.applicationModule));

          case 53: // com.meldenia.prescriptions.ui.view_models.register.RegisterBasicUserViewModel
          return (T) new RegisterBasicUserViewModel(parentComponent.createRegisterBasicUserUseCase());

          case 54: // com.meldenia.prescriptions.ui.view_models.register.RegisterMobileViewModel
          return (T) new RegisterMobileViewModel(parentComponent.createSignupMobileCommand());

          case 55: // com.meldenia.prescriptions.ui.view_models.RequestSummaryViewModel
          // A new PriceCalculator is created for each request summary view model.
          return (T) new RequestSummaryViewModel(parentComponent.requestBuilder.get(), new PriceCalculator(), parentComponent.linkedPatientUseCase(), parentComponent.intercomApi.get(), parentComponent.featureFlagRepository.get());

          case 56: // com.meldenia.prescriptions.ui.view_models.services.ServiceTypeSelectorViewModel
          return (T) new ServiceTypeSelectorViewModel(parentComponent.createServiceTypeUseCase(), parentComponent.selectedPharmacyRepository.get(), parentComponent.analyticsAggregator.get());

          case 57: // com.meldenia.prescriptions.ui.view_models.services.ServicesBookingsViewModel
          // The booking view models in cases 57 to 64 share the same group of booking
          // repositories, but each takes them in a different order. Match each case to its own
          // constructor.
          return (T) new ServicesBookingsViewModel(parentComponent.bookingsRepository.get(), parentComponent.bookingPharmacyAvailabilityRepository.get(), parentComponent.bookingPharmacyTimeSlotsRepository.get(), parentComponent.analyticsAggregator.get());

          case 58: // com.meldenia.prescriptions.ui.view_models.services.ServicesCategorySelectorViewModel
          return (T) new ServicesCategorySelectorViewModel(parentComponent.analyticsAggregator.get());

          case 59: // com.meldenia.prescriptions.ui.view_models.services.ServicesConfirmBookingViewModel
          // This case and cases 61 and 62 receive servicesLandingTabsState, which connects them to
          // the same tab state provider on the parent.
          return (T) new ServicesConfirmBookingViewModel(parentComponent.bookingPharmacyAvailabilityRepository.get(), parentComponent.bookingPharmacyTimeSlotsRepository.get(), parentComponent.bookingsRepository.get(), parentComponent.servicesLandingTabsState.get(), parentComponent.analyticsAggregator.get(), parentComponent.getUserUseCase());

          case 60: // com.meldenia.prescriptions.ui.view_models.services.ServicesDateSelectorViewModel
          return (T) new ServicesDateSelectorViewModel(parentComponent.bookingPharmacyAvailabilityRepository.get(), parentComponent.bookingPharmacyTimeSlotsRepository.get(), parentComponent.analyticsAggregator.get());

          case 61: // com.meldenia.prescriptions.ui.view_models.services.ServicesJoinWaitlistViewModel
          return (T) new ServicesJoinWaitlistViewModel(parentComponent.bookingsRepository.get(), parentComponent.servicesLandingTabsState.get());

          case 62: // com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel
          return (T) new ServicesLandingViewModel(parentComponent.getUserUseCase(), parentComponent.servicesLandingTabsState.get());

          case 63: // com.meldenia.prescriptions.ui.view_models.services.ServicesPharmacySelectorViewModel
          return (T) new ServicesPharmacySelectorViewModel(parentComponent.bookingsRepository.get(), parentComponent.bookingPharmacyRepository.get(), parentComponent.bookingPharmacyAvailabilityRepository.get(), parentComponent.bookingPharmacyTimeSlotsRepository.get(), parentComponent.userAddressRepository.get(), parentComponent.analyticsAggregator.get());

          case 64: // com.meldenia.prescriptions.ui.view_models.services.ServicesTimeSelectorViewModel
          return (T) new ServicesTimeSelectorViewModel(parentComponent.bookingPharmacyTimeSlotsRepository.get(), parentComponent.bookingsRepository.get(), parentComponent.bookingPharmacyAvailabilityRepository.get(), parentComponent.analyticsAggregator.get());

          // This branch is reached only when a provider was created with an id outside 0 to 64. It
          // throws rather than return null, so a missing case shows up as soon as get() runs. The
          // error message carries the id.
          default: throw new AssertionError(providerId);
        }
      }
    }
  }

  /**
   * Holds the activity-level injection methods. Every value injected into an activity comes from
   * the singleton parent.
   */
  private static final class ActivityComponent extends CoopActivityBase {
    /**
     * This is a self reference, kept alongside the parent references in the same way as in
     * ViewModelCImpl.
     */
    private final ActivityComponent activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Each inject method sets the auth controller and the Intercom API on the given activity, then
     * returns the same instance so the call can be chained. Each call resolves both values again
     * from the singleton providers.
     */
    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    private LandingActivity injectLandingActivity2(LandingActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    private LocalPharmacyRegisterActivity injectLocalPharmacyRegisterActivity2(
        LocalPharmacyRegisterActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    private ModalActivity injectModalActivity2(ModalActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    /**
     * NHSLoginActivity is the only activity here with extra fields. The two base fields are set
     * first, then three activity-specific ones. Follow the setter arguments rather than the setter
     * names: setAppSettings receives serviceRegistry, and setUiHelper receives
     * preferenceRepository.
     */
    private NHSLoginActivity injectNHSLoginActivity2(NHSLoginActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      // The analytics tracker is the same analyticsAggregator provider that the view models use.
      NHSLoginActivityFieldInjector.setAnalyticsTracker(instance, singletonCImpl.analyticsAggregator.get());
      NHSLoginActivityFieldInjector.setAppSettings(instance, singletonCImpl.serviceRegistry.get());
      NHSLoginActivityFieldInjector.setUiHelper(instance, singletonCImpl.preferenceRepository.get());
      return instance;
    }

    private OrderDetailsActivity injectOrderDetailsActivity2(OrderDetailsActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    private OrderDetailsConfirmationActivity injectOrderDetailsConfirmationActivity2(
        OrderDetailsConfirmationActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    private PinCreateActivity injectPinCreateActivity2(PinCreateActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }
  }
}
