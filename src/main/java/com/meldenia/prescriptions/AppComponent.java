package com.meldenia.prescriptions;

import com.meldenia.prescriptions.engine.EnvironmentHolderImpl;
import com.meldenia.prescriptions.engine.ServiceFactoryImpl;
import com.meldenia.prescriptions.engine.analytics.AccessibilityAnalytics;
import com.meldenia.prescriptions.engine.analytics.AccessibilityAnalyticsImpl;
import com.meldenia.prescriptions.engine.analytics.AnalyticsAggregator;
import com.meldenia.prescriptions.engine.analytics.AppsFlyerAnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.FirebaseAnalyticsProvider;
import com.meldenia.prescriptions.engine.api.CardTokenizer;
import com.meldenia.prescriptions.engine.api.CheckoutFlow;
import com.meldenia.prescriptions.engine.api.EnvironmentOAuthRequestFactory;
import com.meldenia.prescriptions.engine.api.SessionStoreImpl;
import com.meldenia.prescriptions.engine.api.UserAuthenticator;
import com.meldenia.prescriptions.engine.cache.BooleanFlagImpl;
import com.meldenia.prescriptions.engine.cache.CacheProvider;
import com.meldenia.prescriptions.engine.commands.address.AddUserAddressCommandImpl;
import com.meldenia.prescriptions.engine.commands.address.DeleteUserAddressCommandImpl;
import com.meldenia.prescriptions.engine.commands.address.EditUserAddressCommandImpl;
import com.meldenia.prescriptions.engine.commands.address.GetUserAddressesCommandImpl;
import com.meldenia.prescriptions.engine.commands.analytics.LogEventCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.CancelBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.ConfirmBasicBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.ConfirmBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.CreateBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.GetPharmacyServicesCommandImpl;
import com.meldenia.prescriptions.engine.commands.exemption.DeleteExemptionCommandImpl;
import com.meldenia.prescriptions.engine.commands.linkedpatient.CreateLinkedPatientCommandImpl;
import com.meldenia.prescriptions.engine.commands.messages.GetMessagesCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.CreateOrderReminderCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.DeleteOrderReminderCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.GetOrdersCommandImpl;
import com.meldenia.prescriptions.engine.commands.paymentcard.DeleteCardCommandImpl;
import com.meldenia.prescriptions.engine.commands.paymentcard.GetPaymentCardsCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmaciesCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmacyCloseDetailsCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmacyCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetSelectedPharmacyCommandImpl;
import com.meldenia.prescriptions.engine.commands.signin.VerifySigninEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.signin.VerifySigninMobileCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.LinkNewAccountCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.VerifySignupEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.VerifySignupMobileCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.DeleteAccountCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.GetNHSLoginSettingsJWTCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.GetUserInfoCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.MobileChangeRequestCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.UpdateEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.UpdateMobileCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.VerifyEmailChangeRequestCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.VerifyMobileChangeRequestCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.VerifyUpdatedEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.VerifyUpdatedMobileCommandImpl;
import com.meldenia.prescriptions.engine.deeplink.DeepLinkHandler;
import com.meldenia.prescriptions.engine.deeplink.DeepLinkRepository;
import com.meldenia.prescriptions.engine.deeplink.DeepLinkRepositoryImpl;
import com.meldenia.prescriptions.engine.deeplink.services.DeepLinkChooseAService;
import com.meldenia.prescriptions.engine.deeplink.services.DeepLinkChooseAServiceWithID;
import com.meldenia.prescriptions.engine.deeplink.services.DeepLinkMyBookings;
import com.meldenia.prescriptions.engine.deeplink.services.NotificationPermissionsDeepLink;
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapperFactory;
import com.meldenia.prescriptions.engine.intercom.IntercomAPIImpl;
import com.meldenia.prescriptions.engine.production.ProductionAuthController;
import com.meldenia.prescriptions.engine.repository.AddressesRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingPharmacyAvailabilityRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingPharmacyRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingPharmacyTimeSlotsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.ConsentRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.ExemptionRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.FavouritesRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.LinkedPatientsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.OrdersRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.PrescriptionsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.SelectedPharmacyRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.ServicesRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.UserAddressRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.UserRepositoryImpl;
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder;
import com.meldenia.prescriptions.engine.usecase.AddPaymentCardUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.AddUserAddressUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.ChangeEmailUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.ChangeMobileUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.DeletePaymentCardUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.DeleteUserAddressUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.EditUserAddressUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.FirebaseLogoutUseCase;
import com.meldenia.prescriptions.engine.usecase.GetOrderDetailsUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetPreviousOrderUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetSelectedPharmacyUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetUserAddressesUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetUserUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.InvalidateRepositoriesUseCase;
import com.meldenia.prescriptions.engine.usecase.LinkNewAccountUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.LinkedPatientUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.OpenOrderFromNotificationUseCaseImpl;
import com.meldenia.prescriptions.ui.util.PreferenceRepositoryImpl;
import com.meldenia.prescriptions.ui.util.TabStateHolder;
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel;
import com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel;
import com.meldenia.prescriptions.utils.UtcClock;
import core.BooleanFlagProvider;
import core.BooleanFlagProviderImpl;
import core.ClockProvider;
import core.ClockProviderImpl;
import core.TimeSource;
import di.AnalyticsModule;
import di.CacheModule;
import di.DeepLinkModule;
import di.NavigationModule;
import di.NavigationModule_ProvideDeepLinkHandlerFactory;
import di.NetworkModule;

/**
 * The only way to obtain a component is through builder(), and the final modifier keeps the type
 * from being subclassed.
 */
public final class AppComponent {
 /**
  * Each call returns a new builder, so two builds produce two independent object graphs that share
  * no provider fields.
  */
 public static AppComponentBuilder builder() {
  return new AppComponentBuilder();
 }

 /**
  * Bindings held in a provider field are handed out through get(). Every private factory method
  * below runs new on each call, so the objects they return are never shared between callers.
  */
 private static final class AppComponentImpl extends CoopComponentBase {
  private javax.inject.Provider<UserAddressRepositoryImpl> userAddressRepository;

  private javax.inject.Provider<UserRepositoryImpl> userRepository;

  private javax.inject.Provider<IntercomAPIImpl> intercomApi;

  private javax.inject.Provider<ProductionAuthController> productionAuthController;

  private javax.inject.Provider<DeepLinkRepositoryImpl> deepLinkFactory;

  private javax.inject.Provider<DeepLinkRepository> deepLinkRouter;

  private javax.inject.Provider<FirebaseAnalyticsProvider> analyticsEventLogger;

  private javax.inject.Provider<AnalyticsAggregator> analyticsAggregator;

  private javax.inject.Provider<BooleanFlagProviderImpl> booleanFlagProviderImpl;

  private javax.inject.Provider<BooleanFlagProvider> booleanFlagProvider;

  private javax.inject.Provider<FeatureFlagRepositoryImpl> featureFlagRepository;

  private javax.inject.Provider<SelectedPharmacyRepositoryImpl> selectedPharmacyRepository;

  private javax.inject.Provider<DefaultDispatcherProvider> defaultDispatcherProvider;

  private javax.inject.Provider<DispatcherProvider> dispatcherProvider;

  private javax.inject.Provider<RequestBuilder> requestBuilder;

  private javax.inject.Provider<GooglePayWrapperFactory> googlePayWrapperFactory;

  private javax.inject.Provider<TabStateHolder<MedicationViewModel.Tabs>> medicationTabsState;

  private javax.inject.Provider<OpenOrderFromNotificationUseCaseImpl> openOrderFromNotificationUseCase;

  private javax.inject.Provider<TabStateHolder<ServicesLandingViewModel.Tabs>> servicesLandingTabsState;

  private javax.inject.Provider<CacheProvider> cacheManager;

  private javax.inject.Provider<CardTokenizer> cardTokenizer;

  private javax.inject.Provider<ClockProviderImpl> clockProviderImpl;

  private javax.inject.Provider<ClockProvider> clockProvider;

  private javax.inject.Provider<AccessibilityAnalyticsImpl> accessibilityAnalyticsImpl;

  private javax.inject.Provider<AccessibilityAnalytics> accessibilityAnalytics;

  private javax.inject.Provider<BooleanFlagImpl> booleanFlag;

  private javax.inject.Provider<NotificationPermissionsUseCaseImpl> notificationPermissionsUseCase;

  private javax.inject.Provider<PreferenceRepositoryImpl> preferenceRepository;

  private javax.inject.Provider<SessionStoreImpl> authApi;

  private javax.inject.Provider<EnvironmentHolderImpl> serviceRegistry;

  private javax.inject.Provider<ServiceFactoryImpl> serviceFactory;

  private javax.inject.Provider<CheckoutFlow> apiProvider;

  private javax.inject.Provider<UtcClock> utcClock;

  private javax.inject.Provider<TimeSource> timeSource;

  private javax.inject.Provider<AddressesRepositoryImpl> addressesRepository;

  private javax.inject.Provider<BookingPharmacyAvailabilityRepositoryImpl> bookingPharmacyAvailabilityRepository;

  private javax.inject.Provider<BookingPharmacyRepositoryImpl> bookingPharmacyRepository;

  private javax.inject.Provider<BookingPharmacyTimeSlotsRepositoryImpl> bookingPharmacyTimeSlotsRepository;

  private javax.inject.Provider<BookingsRepositoryImpl> bookingsRepository;

  private javax.inject.Provider<ConsentRepositoryImpl> consentRepository;

  private javax.inject.Provider<ExemptionRepositoryImpl> exemptionRepository;

  private javax.inject.Provider<LinkedPatientsRepositoryImpl> linkedPatientsRepository;

  private javax.inject.Provider<OrdersRepositoryImpl> ordersRepository;

  private javax.inject.Provider<PrescriptionsRepositoryImpl> prescriptionsRepository;

  private javax.inject.Provider<FavouritesRepositoryImpl> favouritesRepository;

  private javax.inject.Provider<ServicesRepositoryImpl> servicesRepository;

  /**
   * This reference is handed to every SwitchingProvider so that a provider can reach the other
   * fields of this component when it builds its value.
   */
  private final AppComponentImpl self = this;

  /**
   * The six module fields are assigned in the constructor before initialize runs, so any provider
   * or factory method that reads a module later finds it set.
   */
  private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule;

  private final NetworkModule networkModule;

  private final AnalyticsModule analyticsModule;

  private final DeepLinkModule deepLinkModule;

  private final NavigationModule navigationModule;

  private final CacheModule cacheModule;

  // Each SwitchingProvider id selects the binding it creates; scoped ones are cached.
  private void initialize(final AnalyticsModule analyticsModuleParam,
      final dagger.hilt.android.internal.modules.ApplicationContextModule applicationModuleParam, final CacheModule cacheModuleParam,
      final NavigationModule navigationModuleParam, final DeepLinkModule deepLinkModuleParam,
      final NetworkModule networkModuleParam) {
   // The id selects the binding, not the line order. Ids here are out of sequence (6 follows 7 and
   // 8, and 0 follows 1 to 22). Keep each id paired with its field: the diamond infers the type
   // from the field, so a mismatched id would only fail with a cast error when get() is first
   // used.
   this.preferenceRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 1));
   this.authApi = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 2));
   this.serviceRegistry = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 3));
   this.serviceFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 4));
   this.apiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 5));
   // Ids 8, 7 and 6 are registered in descending order. When moving a line, keep it with its id
   // rather than sorting by number.
   this.utcClock = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 8));
   this.timeSource = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 7));
   this.addressesRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 6));
   this.bookingPharmacyAvailabilityRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 9));
   this.bookingPharmacyRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 10));
   this.bookingPharmacyTimeSlotsRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 11));
   this.bookingsRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 12));
   this.consentRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 13));
   this.exemptionRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 14));
   this.linkedPatientsRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 15));
   this.ordersRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 16));
   this.prescriptionsRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 17));
   this.favouritesRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 18));
   this.servicesRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 19));
   this.userAddressRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 20));
   this.userRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 21));
   this.intercomApi = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 22));
   // Id 0 is registered only after ids 1 to 22 are in place. This provider is also read directly
   // by linkedPatientUseCase, linkNewAccountUseCase and injectApplication.
   this.productionAuthController = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 0));
   // The raw provider for id 23 is kept in deepLinkFactory, typed as the Impl. Only
   // deepLinkRouter, typed as the interface, goes through the same wrapping as the other fields.
   // Both names refer to the one binding with id 23.
   this.deepLinkRouter = dagger.internal.DoubleCheck.provider(deepLinkFactory = new SwitchingProvider<>(self, 23));
   this.analyticsEventLogger = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 25));
   this.analyticsAggregator = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 24));
   // Same split as id 23: booleanFlagProviderImpl keeps the unwrapped id 27 provider, and
   // booleanFlagProvider is the wrapped interface view.
   this.booleanFlagProvider = dagger.internal.DoubleCheck.provider(booleanFlagProviderImpl = new SwitchingProvider<>(self, 27));
   this.featureFlagRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 26));
   this.selectedPharmacyRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 29));
   // defaultDispatcherProvider keeps the unwrapped id 30 provider. It is registered after
   // selectedPharmacyRepository (29) and before requestBuilder (28).
   this.dispatcherProvider = dagger.internal.DoubleCheck.provider(defaultDispatcherProvider = new SwitchingProvider<>(self, 30));
   this.requestBuilder = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 28));
   this.googlePayWrapperFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 31));
   this.medicationTabsState = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 33));
   this.openOrderFromNotificationUseCase = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 32));
   this.servicesLandingTabsState = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 34));
   this.cacheManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 35));
   this.cardTokenizer = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 36));
   // clockProviderImpl (38) is assigned before accessibilityAnalytics (37), again out of numeric
   // order. Both keep an unwrapped Impl field next to the wrapped interface field.
   this.clockProvider = dagger.internal.DoubleCheck.provider(clockProviderImpl = new SwitchingProvider<>(self, 38));
   this.accessibilityAnalytics = dagger.internal.DoubleCheck.provider(accessibilityAnalyticsImpl = new SwitchingProvider<>(self, 37));
   this.booleanFlag = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 39));
   this.notificationPermissionsUseCase = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 40));
  }

  /**
   * Fills five members of an existing application object and returns that same instance. Each
   * value except the first comes from a provider field through get(). createProductionService() is
   * called once per injection.
   */
  private CoopApplication injectApplication(CoopApplication instance) {
   ApplicationInjector.setProductionManager(instance, createProductionService());
   ApplicationInjector.setDeepLinkRouter(instance, deepLinkRouter.get());
   ApplicationInjector.setAnalytics(instance, analyticsAggregator.get());
   ApplicationInjector.setAuthController(instance, productionAuthController.get());
   // The member set by setDataRepository receives the feature flag repository (id 26).
   ApplicationInjector.setDataRepository(instance, featureFlagRepository.get());
   return instance;
  }

  /**
   * Module fields must be assigned before initialize. initialize creates the SwitchingProviders,
   * which hold self and may read these fields once get() is called.
   */
  private AppComponentImpl(AnalyticsModule analyticsModuleParam,
      dagger.hilt.android.internal.modules.ApplicationContextModule applicationModuleParam, CacheModule cacheModuleParam, NavigationModule navigationModuleParam,
      DeepLinkModule deepLinkModuleParam, NetworkModule networkModuleParam) {

   this.applicationModule = applicationModuleParam;
   this.networkModule = networkModuleParam;
   this.analyticsModule = analyticsModuleParam;
   this.deepLinkModule = deepLinkModuleParam;
   this.navigationModule = navigationModuleParam;
   this.cacheModule = cacheModuleParam;

   // initialize only constructs providers and never calls get(), so no binding is built while the
   // component is being constructed.
   initialize(analyticsModuleParam, applicationModuleParam, cacheModuleParam, navigationModuleParam, deepLinkModuleParam, networkModuleParam);

  }

  // com.meldenia.prescriptions.engine.usecase.AddPaymentCardUseCaseImpl 
  private AddPaymentCardUseCaseImpl addPaymentCardUseCase() {
   // A new tokenize command is built on every call. It is paired with the card tokenizer from id
   // 36, which is read through get().
   return new AddPaymentCardUseCaseImpl(tokenizeCardCommand(), cardTokenizer.get());
  }

  // com.meldenia.prescriptions.engine.commands.messages.GetMessagesCommandImpl 
  private GetMessagesCommandImpl getMessagesCommand() {
   return new GetMessagesCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.UpdateEmailCommandImpl 
  private UpdateEmailCommandImpl updateEmailCommand() {
   return new UpdateEmailCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.address.AddUserAddressCommandImpl 
  private AddUserAddressCommandImpl addUserAddressCommand() {
   return new AddUserAddressCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.GetNHSLoginSettingsJWTCommandImpl 
  private GetNHSLoginSettingsJWTCommandImpl getNhsLoginSettingsJwtCommand() {
   return new GetNHSLoginSettingsJWTCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.UpdateMobileCommandImpl 
  private UpdateMobileCommandImpl updateMobileCommand() {
   return new UpdateMobileCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.usecase.AddUserAddressUseCaseImpl 
  private AddUserAddressUseCaseImpl addUserAddressUseCase() {
   return new AddUserAddressUseCaseImpl(userAddressRepository.get(), addUserAddressCommand());
  }

  // com.meldenia.prescriptions.engine.usecase.GetOrderDetailsUseCaseImpl 
  private GetOrderDetailsUseCaseImpl getOrderDetailsUseCase() {
   return new GetOrderDetailsUseCaseImpl(ordersRepository.get());
  }

  // com.meldenia.prescriptions.engine.api.UserAuthenticator 
  private UserAuthenticator userAuthenticator() {
   // Combines four provider reads (ids 1 to 4) into a fresh authenticator on every call.
   return new UserAuthenticator(preferenceRepository.get(), authApi.get(), serviceRegistry.get(), serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.analytics.AppsFlyerAnalyticsProvider 
  private AppsFlyerAnalyticsProvider analyticsAggregatorWrapper() {
   // Despite the method name, this builds an AppsFlyerAnalyticsProvider. Its argument is derived
   // from applicationModule, so that field must already be set.
   return new AppsFlyerAnalyticsProvider(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  // com.meldenia.prescriptions.engine.commands.order.GetOrdersCommandImpl 
  private GetOrdersCommandImpl getOrdersCommand() {
   return new GetOrdersCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.VerifyEmailChangeRequestCommandImpl 
  private VerifyEmailChangeRequestCommandImpl verifyEmailChangeRequestCommand() {
   return new VerifyEmailChangeRequestCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.booking.CancelBookingCommandImpl 
  private CancelBookingCommandImpl cancelBookingCommand() {
   return new CancelBookingCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.paymentcard.GetPaymentCardsCommandImpl 
  private GetPaymentCardsCommandImpl getPaymentCardsCommand() {
   return new GetPaymentCardsCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.VerifyMobileChangeRequestCommandImpl 
  private VerifyMobileChangeRequestCommandImpl verifyMobileChangeRequestCommand() {
   return new VerifyMobileChangeRequestCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.usecase.ChangeEmailUseCaseImpl 
  private ChangeEmailUseCaseImpl changeEmailUseCase() {
   // One call builds four new email commands plus a new GetUserUseCaseImpl. Only cacheManager (id
   // 35) is shared with other callers. The argument order follows the request, verify, update,
   // verify-updated sequence of the constructor.
   return new ChangeEmailUseCaseImpl(emailChangeRequestCommand(), verifyEmailChangeRequestCommand(), updateEmailCommand(), verifyUpdatedEmailCommand(), getUserUseCase(), cacheManager.get());
  }

  // com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmaciesCommandImpl 
  private GetPharmaciesCommandImpl getPharmaciesCommand() {
   return new GetPharmaciesCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.signin.VerifySigninEmailCommandImpl 
  private VerifySigninEmailCommandImpl verifySigninEmailCommand() {
   // Sign-in by email gets its own EnvironmentOAuthRequestFactory, built from serviceRegistry on
   // each call.
   return new VerifySigninEmailCommandImpl(serviceFactory.get(), preferenceRepository.get(), authProvider());
  }

  // com.meldenia.prescriptions.engine.usecase.ChangeMobileUseCaseImpl 
  private ChangeMobileUseCaseImpl changeMobileUseCase() {
   // Mirrors changeEmailUseCase: four new mobile commands and a new GetUserUseCaseImpl per call,
   // with cacheManager shared.
   return new ChangeMobileUseCaseImpl(mobileChangeRequestCommand(), verifyMobileChangeRequestCommand(), updateMobileCommand(), verifyUpdatedMobileCommand(), getUserUseCase(), cacheManager.get());
  }

  // com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmacyCloseDetailsCommandImpl 
  private GetPharmacyCloseDetailsCommandImpl getPharmacyCloseDetailsCommand() {
   return new GetPharmacyCloseDetailsCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.signin.VerifySigninMobileCommandImpl 
  private VerifySigninMobileCommandImpl verifySigninMobileCommand() {
   // Like the email variant, this takes a fresh authProvider() on every call.
   return new VerifySigninMobileCommandImpl(serviceFactory.get(), preferenceRepository.get(), authProvider());
  }

  // com.meldenia.prescriptions.engine.commands.booking.ConfirmBasicBookingCommandImpl 
  private ConfirmBasicBookingCommandImpl confirmBasicBookingCommand() {
   return new ConfirmBasicBookingCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmacyCommandImpl 
  private GetPharmacyCommandImpl getPharmacyCommand() {
   return new GetPharmacyCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.signup.VerifySignupEmailCommandImpl 
  private VerifySignupEmailCommandImpl verifySignupEmailCommand() {
   // Sign-up by email takes an authProvider(), but verifySignupMobileCommand does not. The two
   // sign-up commands have different constructor shapes.
   return new VerifySignupEmailCommandImpl(serviceFactory.get(), preferenceRepository.get(), authProvider());
  }

  // com.meldenia.prescriptions.engine.commands.booking.ConfirmBookingCommandImpl 
  private ConfirmBookingCommandImpl confirmBookingCommand() {
   return new ConfirmBookingCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.booking.GetPharmacyServicesCommandImpl 
  private GetPharmacyServicesCommandImpl getPharmacyServicesCommand() {
   return new GetPharmacyServicesCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.signup.VerifySignupMobileCommandImpl 
  private VerifySignupMobileCommandImpl verifySignupMobileCommand() {
   // No authProvider() is passed here, unlike the email sign-up command.
   return new VerifySignupMobileCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.booking.CreateBookingCommandImpl 
  private CreateBookingCommandImpl createBookingCommand() {
   return new CreateBookingCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.usecase.GetPreviousOrderUseCaseImpl 
  private GetPreviousOrderUseCaseImpl getPreviousOrderUseCase() {
   return new GetPreviousOrderUseCaseImpl(ordersRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.VerifyUpdatedEmailCommandImpl 
  private VerifyUpdatedEmailCommandImpl verifyUpdatedEmailCommand() {
   return new VerifyUpdatedEmailCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.linkedpatient.CreateLinkedPatientCommandImpl 
  private CreateLinkedPatientCommandImpl createLinkedPatientCommand() {
   return new CreateLinkedPatientCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.pharmacy.GetSelectedPharmacyCommandImpl 
  private GetSelectedPharmacyCommandImpl getSelectedPharmacyCommand() {
   return new GetSelectedPharmacyCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.VerifyUpdatedMobileCommandImpl 
  private VerifyUpdatedMobileCommandImpl verifyUpdatedMobileCommand() {
   return new VerifyUpdatedMobileCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.order.CreateOrderReminderCommandImpl 
  private CreateOrderReminderCommandImpl createOrderReminderCommand() {
   return new CreateOrderReminderCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.usecase.GetSelectedPharmacyUseCaseImpl 
  private GetSelectedPharmacyUseCaseImpl getSelectedPharmacyUseCase() {
   return new GetSelectedPharmacyUseCaseImpl(selectedPharmacyRepository.get());
  }

  // com.meldenia.prescriptions.engine.deeplink.services.DeepLinkChooseAService 
  private DeepLinkChooseAService deepLinkChooseAService() {
   // Each call builds a new LinkedPatientUseCaseImpl, which in turn builds three new commands. The
   // tab state from id 34 is shared.
   return new DeepLinkChooseAService(linkedPatientUseCase(), servicesLandingTabsState.get());
  }

  // com.meldenia.prescriptions.engine.commands.address.GetUserAddressesCommandImpl 
  private GetUserAddressesCommandImpl getUserAddressesCommand() {
   return new GetUserAddressesCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.deeplink.services.DeepLinkChooseAServiceWithID 
  private DeepLinkChooseAServiceWithID deepLinkChooseAServiceWithId() {
   // Builds its own LinkedPatientUseCaseImpl, separate from the one in deepLinkChooseAService. It
   // shares the same id 34 tab state.
   return new DeepLinkChooseAServiceWithID(linkedPatientUseCase(), serviceTypeUseCase(), servicesLandingTabsState.get());
  }

  // com.meldenia.prescriptions.engine.usecase.GetUserAddressesUseCaseImpl 
  private GetUserAddressesUseCaseImpl getUserAddressesUseCase() {
   return new GetUserAddressesUseCaseImpl(userAddressRepository.get());
  }

  // com.meldenia.prescriptions.engine.deeplink.DeepLinkHandler 
  private DeepLinkHandler deepLinkHandler() {
   // One handler call builds three separate LinkedPatientUseCaseImpl instances, one inside each of
   // the first three deep-link services, so nine linked-patient commands in total.
   // NotificationPermissionsDeepLink needs no dependencies and is created directly. The argument
   // order must match the module method's parameters.
   return NavigationModule_ProvideDeepLinkHandlerFactory.provideDeepLinkHandler(navigationModule, deepLinkChooseAService(), deepLinkMyBookings(), deepLinkChooseAServiceWithId(), new NotificationPermissionsDeepLink());
  }

  // com.meldenia.prescriptions.engine.commands.user.GetUserInfoCommandImpl 
  private GetUserInfoCommandImpl getUserInfoCommand() {
   return new GetUserInfoCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.deeplink.services.DeepLinkMyBookings 
  private DeepLinkMyBookings deepLinkMyBookings() {
   // Shares the id 34 tab state with the two choose-a-service deep links, so a tab change made
   // through one is visible to the others.
   return new DeepLinkMyBookings(linkedPatientUseCase(), servicesLandingTabsState.get());
  }

  // com.meldenia.prescriptions.engine.usecase.GetUserUseCaseImpl 
  private GetUserUseCaseImpl getUserUseCase() {
   // A new use case per call, always over the single userRepository from id 21.
   return new GetUserUseCaseImpl(userRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.DeleteAccountCommandImpl 
  private DeleteAccountCommandImpl deleteAccountCommand() {
   return new DeleteAccountCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.paymentcard.DeleteCardCommandImpl 
  private DeleteCardCommandImpl deleteCardCommand() {
   return new DeleteCardCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.exemption.DeleteExemptionCommandImpl 
  private DeleteExemptionCommandImpl deleteExemptionCommand() {
   return new DeleteExemptionCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.usecase.InvalidateRepositoriesUseCase 
  private InvalidateRepositoriesUseCase newUseCaseBundle() {
   // Takes fourteen repositories: addressesRepository (id 6) plus ids 9 to 21 (thirteen more).
   // Each argument has a distinct Impl type, so a swapped pair fails to compile rather than
   // passing the wrong repository.
   return new InvalidateRepositoriesUseCase(addressesRepository.get(), bookingPharmacyAvailabilityRepository.get(), bookingPharmacyRepository.get(), bookingPharmacyTimeSlotsRepository.get(), bookingsRepository.get(), consentRepository.get(),
     exemptionRepository.get(), linkedPatientsRepository.get(), ordersRepository.get(), prescriptionsRepository.get(), favouritesRepository.get(), servicesRepository.get(), userAddressRepository.get(), userRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.order.DeleteOrderReminderCommandImpl 
  private DeleteOrderReminderCommandImpl deleteOrderReminderCommand() {
   return new DeleteOrderReminderCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.signup.LinkNewAccountCommandImpl 
  private LinkNewAccountCommandImpl linkNewAccountCommand() {
   return new LinkNewAccountCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.usecase.DeletePaymentCardUseCaseImpl 
  private DeletePaymentCardUseCaseImpl deletePaymentCardUseCase() {
   // Pairs a new delete command with a new get-cards command on every call.
   return new DeletePaymentCardUseCaseImpl(deleteCardCommand(), getPaymentCardsCommand());
  }

  // com.meldenia.prescriptions.engine.usecase.LinkNewAccountUseCaseImpl 
  private LinkNewAccountUseCaseImpl linkNewAccountUseCase() {
   // The two commands are new on each call, while productionAuthController (id 0) is shared.
   return new LinkNewAccountUseCaseImpl(linkNewAccountCommand(), sendConsentCommand(), productionAuthController.get());
  }

  // com.meldenia.prescriptions.engine.usecase.FirebaseLogoutUseCase 
  private FirebaseLogoutUseCase sessionUseCase() {
   // Built from the CheckoutFlow held by apiProvider (id 5), despite the method and field names.
   return new FirebaseLogoutUseCase(apiProvider.get());
  }

  // com.meldenia.prescriptions.engine.usecase.LinkedPatientUseCaseImpl 
  private LinkedPatientUseCaseImpl linkedPatientUseCase() {
   // The five repositories and productionAuthController are shared through get(). The three
   // commands are created fresh on every call.
   return new LinkedPatientUseCaseImpl(linkedPatientsRepository.get(), ordersRepository.get(), prescriptionsRepository.get(), productionAuthController.get(), exemptionRepository.get(), createLinkedPatientCommand(), sendLinkedPatientEmailCommand(), removeLinkedPatientCommand());
  }

  // com.meldenia.prescriptions.engine.commands.address.DeleteUserAddressCommandImpl 
  private DeleteUserAddressCommandImpl deleteUserAddressCommand() {
   return new DeleteUserAddressCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.analytics.LogEventCommandImpl 
  private LogEventCommandImpl logEventCommand() {
   return new LogEventCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.usecase.DeleteUserAddressUseCaseImpl 
  private DeleteUserAddressUseCaseImpl deleteUserAddressUseCase() {
   return new DeleteUserAddressUseCaseImpl(userAddressRepository.get(), deleteUserAddressCommand());
  }

  // com.meldenia.prescriptions.engine.commands.user.MobileChangeRequestCommandImpl 
  private MobileChangeRequestCommandImpl mobileChangeRequestCommand() {
   return new MobileChangeRequestCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.address.EditUserAddressCommandImpl 
  private EditUserAddressCommandImpl editUserAddressCommand() {
   return new EditUserAddressCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.api.EnvironmentOAuthRequestFactory 
  private EnvironmentOAuthRequestFactory authProvider() {
   // A new factory on every call, wrapping the serviceRegistry from id 3. Three verify commands
   // each receive their own instance.
   return new EnvironmentOAuthRequestFactory(serviceRegistry.get());
  }

  // com.meldenia.prescriptions.engine.usecase.EditUserAddressUseCaseImpl 
  private EditUserAddressUseCaseImpl editUserAddressUseCase() {
   return new EditUserAddressUseCaseImpl(userAddressRepository.get(), editUserAddressCommand());
  }

 }

}
