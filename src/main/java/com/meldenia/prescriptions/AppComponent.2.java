package com.meldenia.prescriptions;

import com.meldenia.prescriptions.engine.EnvironmentConfigImpl;
import com.meldenia.prescriptions.engine.ServiceFactoryImpl;
import com.meldenia.prescriptions.engine.analytics.AccessibilityAnalyticsImpl;
import com.meldenia.prescriptions.engine.analytics.AnalyticsLogger;
import com.meldenia.prescriptions.engine.api.PushTokenSource;
import com.meldenia.prescriptions.engine.api.SessionTokenStoreImpl;
import com.meldenia.prescriptions.engine.cache.CacheManager;
import com.meldenia.prescriptions.engine.cache.CacheManagerImpl;
import com.meldenia.prescriptions.engine.commands.GetBookingPharmacyTimeSlotsCommandImpl;
import com.meldenia.prescriptions.engine.commands.address.GetAddressCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.GetBookingPharmaciesCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.GetBookingPharmacyAvailabilityCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.GetBookingsCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.RescheduleBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.ReserveBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.config.GetFeatureFlagsCommandImpl;
import com.meldenia.prescriptions.engine.commands.consent.GetConsentCommandImpl;
import com.meldenia.prescriptions.engine.commands.consent.SendConsentCommandImpl;
import com.meldenia.prescriptions.engine.commands.exemption.GetExemptionCommandImpl;
import com.meldenia.prescriptions.engine.commands.exemption.SetExemptionCommandImpl;
import com.meldenia.prescriptions.engine.commands.linkedpatient.GetLinkedPatientsCommandImpl;
import com.meldenia.prescriptions.engine.commands.linkedpatient.RemoveLinkedPatientCommandImpl;
import com.meldenia.prescriptions.engine.commands.linkedpatient.SendLinkedPatientEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.medication.GetMedicationInfoCommandImpl;
import com.meldenia.prescriptions.engine.commands.medication.GetMedicationsCommandImpl;
import com.meldenia.prescriptions.engine.commands.notification.StorePushNotificationTokenCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.AcceptOrderCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.AcceptOrderConfirmationCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.RejectOrderCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.RequestOrderCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.RequestOrderConfirmationCommandImpl;
import com.meldenia.prescriptions.engine.commands.paymentcard.TokenizeCardCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetDirectDeliveryPharmaciesCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetIsPharmacyInRangeCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.SetSelectedPharmacyCommandImpl;
import com.meldenia.prescriptions.engine.commands.signin.SigninEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.signin.SigninMobileCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.SignupCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.SignupEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.SignupMobileCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.EmailChangeRequestCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.GetIntercomSecretCommandImpl;
import com.meldenia.prescriptions.engine.deeplink.DeepLinkManager;
import com.meldenia.prescriptions.engine.intercom.IntercomAPIImpl;
import com.meldenia.prescriptions.engine.production.ProductionAuthController;
import com.meldenia.prescriptions.engine.production.ProductionService;
import com.meldenia.prescriptions.engine.repository.AddressesRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingPharmacyAvailabilityRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingPharmacyRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingPharmacyTimeSlotsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.ConsentRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.ExemptionRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.LinkedPatientsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.OrdersRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.PrescriptionsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.SelectedPharmacyRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.ServicesRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.SessionRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.UserAddressRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.UserRepositoryImpl;
import com.meldenia.prescriptions.engine.requestbuilder.OneClickUseCaseImpl;
import com.meldenia.prescriptions.engine.requestbuilder.ProductionPreviousOrderHandler;
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder;
import com.meldenia.prescriptions.engine.usecase.CreateNotificationChannelsUseCase;
import com.meldenia.prescriptions.engine.usecase.CurrentTimeUseCase;
import com.meldenia.prescriptions.engine.usecase.ExemptionUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.ExpiringMemberPharmacyUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.FeatureFlagQueryUseCase;
import com.meldenia.prescriptions.engine.usecase.GetAddressesFromPostcodeUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetCurrentMessagesUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetDrugWarningsUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetGPNotesMandatoryUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetGPNotesSupportedUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetGPRegisteredAddressUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.OpenOrderFromNotificationUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.OrderRemindersUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.OrdersUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.ProfileStatusUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.RegisterBasicUserUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.ServiceTypeUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.StorePushNotificationTokenUseCaseImpl;
import com.meldenia.prescriptions.ui.util.PreferenceRepositoryImpl;
import com.meldenia.prescriptions.utils.DefaultPaymentCardFinder;
import com.meldenia.prescriptions.utils.FulfillmentAddressMapper;
import com.meldenia.prescriptions.utils.UtcClock;
import com.google.common.collect.ImmutableSet;
import java.util.Set;

public final class AppComponent {

    private static final class AppComponentImpl extends BaseAppComponent {
        /**
         * Same object as this. It is kept as a field so that builders and nested providers receive
         * the component under one name.
         */
        private final AppComponentImpl self = this;

        /**
         * These provider fields are not final, and every create method below dereferences them.
         * They must be assigned before any of those methods or any SwitchingProvider.get runs, or
         * the call throws NullPointerException.
         */
        private javax.inject.Provider<PreferenceRepositoryImpl> preferenceRepositoryProvider;
        private javax.inject.Provider<ServiceFactoryImpl> serviceFactoryProvider;
        private javax.inject.Provider<PushTokenSource> pushTokenSourceProvider;
        private javax.inject.Provider<UtcClock> utcClockProvider;
        private javax.inject.Provider<AddressesRepositoryImpl> addressesRepositoryProvider;
        private javax.inject.Provider<BookingPharmacyAvailabilityRepositoryImpl> bookingPharmacyAvailabilityRepositoryProvider;
        private javax.inject.Provider<BookingPharmacyTimeSlotsRepositoryImpl> bookingPharmacyTimeSlotsRepositoryProvider;
        private javax.inject.Provider<ExemptionRepositoryImpl> exemptionRepositoryProvider;
        private javax.inject.Provider<OrdersRepositoryImpl> ordersRepositoryProvider;
        private javax.inject.Provider<PrescriptionsRepositoryImpl> prescriptionsRepositoryProvider;
        private javax.inject.Provider<ServicesRepositoryImpl> servicesRepositoryProvider;

        private javax.inject.Provider<UserAddressRepositoryImpl> userAddressRepositoryProvider;
        private javax.inject.Provider<IntercomAPIImpl> intercomApiProvider;
        private javax.inject.Provider<ProductionAuthController> productionAuthControllerProvider;
        private javax.inject.Provider<wrappers.BuildConfigWrapper> buildConfigWrapperProvider;
        private javax.inject.Provider<FeatureFlagRepositoryImpl> featureFlagRepositoryProvider;
        private javax.inject.Provider<OrderStateHolder> orderStateHolderProvider;
        private javax.inject.Provider<RequestBuilder> requestBuilderProvider;
        private javax.inject.Provider<CacheManager> cacheManagerProvider;
        /**
         * Modules are final and fixed once the component exists. The switching providers read them
         * again on each get.
         */
        private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;
        private final modules.NetworkModule networkModule;
        private final modules.AnalyticsModule analyticsModule;
        private final modules.DeepLinkModule deepLinkModule;
        private final modules.NavigationModule navigationModule;

        /**
         * Each call returns a new use case with a new ExpiringMemberPharmacyUseCaseImpl inside it.
         * Only the request builder and the flag repository come from provider fields.
         */
        private OneClickUseCaseImpl createOneClickUseCase() {
            return new OneClickUseCaseImpl(requestBuilderProvider.get(), featureFlagRepositoryProvider.get(), createExpiringMemberPharmacyUseCase());
        }

        private EmailChangeRequestCommandImpl createEmailChangeRequestCommand() {
            return new EmailChangeRequestCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private OrderRemindersUseCaseImpl createOrderRemindersUseCase() {
            return new OrderRemindersUseCaseImpl(ordersRepositoryProvider.get(), createOrderReminderCommand());
        }

        private AnalyticsLogger createAnalytics() {
            return new AnalyticsLogger(logEventCommand());
        }

        private OrdersUseCaseImpl createOrdersUseCase() {
            return new OrdersUseCaseImpl(ordersRepositoryProvider.get());
        }

        private CurrentTimeUseCase createCurrentTimeUseCase() {
            return new CurrentTimeUseCase(utcClockProvider.get());
        }

        private ProductionService createProductionService() {
            return new ProductionService(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), productionAuthControllerProvider.get(), intercomApiProvider.get());
        }

        private AcceptOrderCommandImpl createAcceptOrderCommand() {
            return new AcceptOrderCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private ExemptionUseCaseImpl createExemptionUseCase() {
            return new ExemptionUseCaseImpl(featureFlagRepositoryProvider.get(), exemptionRepositoryProvider.get(), linkedPatientUseCase());
        }

        private ProductionPreviousOrderHandler createProductionPreviousOrderHandler() {
            // Each call builds a new mapper and a new card finder. The order state holder is the
            // only argument read from a provider field.
            return new ProductionPreviousOrderHandler(orderStateHolderProvider.get(), getPreviousOrderUseCase(), getPaymentCardsCommand(), getUserAddressesUseCase(), new FulfillmentAddressMapper(), new DefaultPaymentCardFinder());
        }

        private AcceptOrderConfirmationCommandImpl createAcceptOrderConfirmationCommand() {
            return new AcceptOrderConfirmationCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private ExpiringMemberPharmacyUseCaseImpl createExpiringMemberPharmacyUseCase() {
            // Builds its own pharmacy close details command each call but reads the clock from the
            // shared provider field. Time checks in every instance therefore use the same clock
            // source.
            return new ExpiringMemberPharmacyUseCaseImpl(getPharmacyCloseDetailsCommand(), utcClockProvider.get());
        }

        private ProfileStatusUseCaseImpl createProfileStatusUseCase() {
            return new ProfileStatusUseCaseImpl(exemptionRepositoryProvider.get(), preferenceRepositoryProvider.get(), utcClockProvider.get());
        }

        private GetAddressCommandImpl createGetAddressCommand() {
            return new GetAddressCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private RegisterBasicUserUseCaseImpl createRegisterBasicUserUseCase() {
            return new RegisterBasicUserUseCaseImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetAddressesFromPostcodeUseCaseImpl createGetAddressesFromPostcodeUseCase() {
            return new GetAddressesFromPostcodeUseCaseImpl(addressesRepositoryProvider.get());
        }

        private RejectOrderCommandImpl createRejectOrderCommand() {
            return new RejectOrderCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetBookingPharmaciesCommandImpl createGetBookingPharmaciesCommand() {
            return new GetBookingPharmaciesCommandImpl(serviceFactoryProvider.get());
        }

        private RemoveLinkedPatientCommandImpl createRemoveLinkedPatientCommand() {
            return new RemoveLinkedPatientCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetBookingPharmacyAvailabilityCommandImpl createGetBookingPharmacyAvailabilityCommand() {
            return new GetBookingPharmacyAvailabilityCommandImpl(serviceFactoryProvider.get());
        }

        private RequestOrderCommandImpl createRequestOrderCommand() {
            return new RequestOrderCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetBookingPharmacyTimeSlotsCommandImpl createGetBookingPharmacyTimeSlotsCommand() {
            return new GetBookingPharmacyTimeSlotsCommandImpl(serviceFactoryProvider.get());
        }

        private RequestOrderConfirmationCommandImpl createRequestOrderConfirmationCommand() {
            return new RequestOrderConfirmationCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetBookingsCommandImpl createGetBookingsCommand() {
            return new GetBookingsCommandImpl(serviceFactoryProvider.get());
        }

        private RescheduleBookingCommandImpl createRescheduleBookingCommand() {
            return new RescheduleBookingCommandImpl(serviceFactoryProvider.get());
        }

        private GetConsentCommandImpl createGetConsentCommand() {
            return new GetConsentCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private ReserveBookingCommandImpl createReserveBookingCommand() {
            return new ReserveBookingCommandImpl(serviceFactoryProvider.get());
        }

        private GetCurrentMessagesUseCaseImpl createGetCurrentMessagesUseCase() {
            return new GetCurrentMessagesUseCaseImpl(getMessagesCommand(), utcClockProvider.get());
        }

        private SendConsentCommandImpl createSendConsentCommand() {
            return new SendConsentCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetDirectDeliveryPharmaciesCommandImpl createGetDirectDeliveryPharmaciesCommand() {
            return new GetDirectDeliveryPharmaciesCommandImpl(serviceFactoryProvider.get());
        }

        private SendLinkedPatientEmailCommandImpl createSendLinkedPatientEmailCommand() {
            return new SendLinkedPatientEmailCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetDrugWarningsUseCaseImpl createGetDrugWarningsUseCase() {
            // Each drug warnings use case owns a medication info command built for it alone.
            return new GetDrugWarningsUseCaseImpl(createGetMedicationInfoCommand());
        }

        private ServiceTypeUseCaseImpl createServiceTypeUseCase() {
            return new ServiceTypeUseCaseImpl(servicesRepositoryProvider.get(), bookingPharmacyAvailabilityRepositoryProvider.get(), bookingPharmacyTimeSlotsRepositoryProvider.get());
        }

        private FeatureFlagQueryUseCase createFeatureFlagQueryUseCase() {
            return new FeatureFlagQueryUseCase(featureFlagRepositoryProvider.get(), buildConfigWrapperProvider.get());
        }

        private SetExemptionCommandImpl createSetExemptionCommand() {
            return new SetExemptionCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetExemptionCommandImpl createGetExemptionCommand() {
            return new GetExemptionCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private SetSelectedPharmacyCommandImpl createSetSelectedPharmacyCommand() {
            return new SetSelectedPharmacyCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetFeatureFlagsCommandImpl createGetFeatureFlagsCommand() {
            return new GetFeatureFlagsCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private CreateNotificationChannelsUseCase createNotificationChannelsUseCase() {
            return new CreateNotificationChannelsUseCase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
        }

        private GetGPNotesMandatoryUseCaseImpl createGetGPNotesMandatoryUseCase() {
            return new GetGPNotesMandatoryUseCaseImpl(prescriptionsRepositoryProvider.get());
        }

        private SigninEmailCommandImpl createSigninEmailCommand() {
            return new SigninEmailCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetGPNotesSupportedUseCaseImpl createGetGPNotesSupportedUseCase() {
            return new GetGPNotesSupportedUseCaseImpl(prescriptionsRepositoryProvider.get());
        }

        private SigninMobileCommandImpl createSigninMobileCommand() {
            return new SigninMobileCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetGPRegisteredAddressUseCaseImpl createGetGPRegisteredAddressUseCase() {
            return new GetGPRegisteredAddressUseCaseImpl(userAddressRepositoryProvider.get());
        }

        private SignupCommandImpl createSignupCommand() {
            return new SignupCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetIntercomSecretCommandImpl createGetIntercomSecretCommand() {
            return new GetIntercomSecretCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private SignupEmailCommandImpl createSignupEmailCommand() {
            return new SignupEmailCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetIsPharmacyInRangeCommandImpl createGetIsPharmacyInRangeCommand() {
            return new GetIsPharmacyInRangeCommandImpl(serviceFactoryProvider.get());
        }

        private SignupMobileCommandImpl createSignupMobileCommand() {
            return new SignupMobileCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetLinkedPatientsCommandImpl createGetLinkedPatientsCommand() {
            return new GetLinkedPatientsCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private StorePushNotificationTokenCommandImpl createStorePushNotificationTokenCommand() {
            return new StorePushNotificationTokenCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private GetMedicationInfoCommandImpl createGetMedicationInfoCommand() {
            return new GetMedicationInfoCommandImpl(serviceFactoryProvider.get());
        }

        private StorePushNotificationTokenUseCaseImpl createStorePushNotificationTokenUseCase() {
            // The command is built here rather than taken from a field, so each use case owns its
            // own StorePushNotificationTokenCommandImpl.
            return new StorePushNotificationTokenUseCaseImpl(pushTokenSourceProvider.get(), preferenceRepositoryProvider.get(), createStorePushNotificationTokenCommand());
        }

        private GetMedicationsCommandImpl createGetMedicationsCommand() {
            return new GetMedicationsCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        private TokenizeCardCommandImpl createTokenizeCardCommand() {
            return new TokenizeCardCommandImpl(serviceFactoryProvider.get(), preferenceRepositoryProvider.get());
        }

        @Override
        public Set<Boolean> getDefaultFlags() {
            // Empty and immutable: no flag is on by default, and any attempt to add to this set
            // throws UnsupportedOperationException.
            return ImmutableSet.of();
        }

        @Override
        public void configure(CoopApplication application) {
            // Injection into the application goes entirely through injectApplication; nothing runs
            // before or after it here.
            injectApplication(application);
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder createActivityBuilder() {
            // Passes this component so that the builder creates children that resolve their
            // bindings through it.
            return new ApplicationComponentBuilder(self);
        }

        // Builds the binding that belongs to the given provider id.
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            /**
             * owner supplies every module, field and create method the cases use. providerId picks
             * which case get runs and never changes after construction.
             */
            private final AppComponentImpl owner;
            private final int providerId;

            SwitchingProvider(AppComponentImpl owner1, int providerId1) {
                owner = owner1;
                providerId = providerId1;
            }

            /**
             * Each call builds a new object and nothing here caches it, so any sharing depends on
             * how the holder of this provider wraps it. Dependencies are fetched from the owner at
             * call time, not at construction, so the owner's fields only need to be set before the
             * first get, not before this provider is created.
             */
            @Override
            public T get() {
                switch (providerId) {
                    // Ids are positional and the cast is unchecked. Each holder expects the type
                    // built by its case, so renumbering or reordering cases hands out the wrong
                    // type. That fails later, with a ClassCastException where the value is used,
                    // not in this method.
                    case 0:
                        // Building the auth controller also resolves the Intercom binding through
                        // intercomApiProvider. When that binding is case 22, it builds a user use
                        // case and a secret command too, so the first call here can construct
                        // several objects.
                        return (T) new ProductionAuthController(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule), owner.authTokenStorage(),
                                owner.sessionTokenStoreProvider.get(), owner.deviceInfoProvider(), owner.loginStateHandler(),
                                owner.intercomApiProvider.get());
                    case 1:
                        return (T) new PreferenceRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule));
                    case 2:
                        return (T) new SessionTokenStoreImpl();
                    case 3:
                        return (T) new EnvironmentConfigImpl();
                    case 4:
                        // Resolves the preference repository, session token store and environment
                        // config through the owner's fields before this constructor runs.
                        return (T) new ServiceFactoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule), owner.preferenceRepositoryProvider.get(),
                                owner.sessionTokenStoreProvider.get(), owner.environmentConfigProvider.get());
                    case 5:
                        return (T) modules.AppServicesModule.provide(owner.networkModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule));
                    case 6:
                        // Repositories get a freshly built command from the owner's create
                        // methods. Two repositories built from the same id therefore never share a
                        // command object, though they may share the cache expiration handler.
                        return (T) new AddressesRepositoryImpl(owner.createGetAddressCommand(), owner.cacheExpirationHandlerProvider.get());
                    case 7:
                        return (T) new wrappers.TimeSourceImpl(owner.utcClockProvider.get());
                    case 8:
                        return (T) modules.CacheModule.provide(owner.networkModule);
                    case 9:
                        return (T) new BookingPharmacyAvailabilityRepositoryImpl(owner.createGetBookingPharmacyAvailabilityCommand(),
                                owner.cacheExpirationHandlerProvider.get());
                    case 10:
                        return (T) new BookingPharmacyRepositoryImpl(owner.createGetBookingPharmaciesCommand(), owner.cacheExpirationHandlerProvider.get());
                    case 11:
                        return (T) new BookingPharmacyTimeSlotsRepositoryImpl(owner.createGetBookingPharmacyTimeSlotsCommand(),
                                owner.cacheExpirationHandlerProvider.get());
                    case 12:
                        // Arguments are passed by position and must stay in the constructor's
                        // parameter order. Eight of them are commands built fresh by the owner on
                        // this call.
                        return (T) new BookingsRepositoryImpl(owner.cacheExpirationHandlerProvider.get(), owner.utcClockProvider.get(),
                                owner.createBookingCommand(), owner.createReserveBookingCommand(), owner.confirmBookingCommand(),
                                owner.confirmBasicBookingCommand(), owner.createRescheduleBookingCommand(), owner.cancelBookingCommand(),
                                owner.createGetBookingsCommand());
                    case 13:
                        return (T) new ConsentRepositoryImpl(owner.cacheExpirationHandlerProvider.get(), owner.createGetConsentCommand(), owner.createSendConsentCommand());
                    case 14:
                        return (T) new ExemptionRepositoryImpl(owner.cacheExpirationHandlerProvider.get(), owner.createGetExemptionCommand(), owner.createSetExemptionCommand(),
                                owner.deleteExemptionCommand());
                    case 15:
                        return (T) new LinkedPatientsRepositoryImpl(owner.createGetLinkedPatientsCommand(), owner.cacheExpirationHandlerProvider.get(),
                                owner.sessionTokenStoreProvider.get());
                    case 16:
                        return (T) new OrdersRepositoryImpl(owner.getOrdersCommand(), owner.deleteOrderReminderCommand(), owner.cacheExpirationHandlerProvider.get());
                    case 17:
                        return (T) new PrescriptionsRepositoryImpl(owner.cacheExpirationHandlerProvider.get(), owner.createGetMedicationsCommand());
                    case 18:
                        return (T) new SessionRepositoryImpl();
                    case 19:
                        return (T) new ServicesRepositoryImpl(owner.getPharmacyServicesCommand(), owner.cacheExpirationHandlerProvider.get());
                    case 20:
                        return (T) new UserAddressRepositoryImpl(owner.getUserAddressesCommand(), owner.cacheExpirationHandlerProvider.get());
                    case 21:
                        return (T) new UserRepositoryImpl(owner.getUserInfoCommand(), owner.cacheExpirationHandlerProvider.get(), owner.getNhsLoginSettingsJwtCommand());
                    case 22:
                        return (T) new IntercomAPIImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(owner.applicationContextModule), owner.environmentConfigProvider.get(),
                                owner.sessionTokenStoreProvider.get(), owner.preferenceRepositoryProvider.get(), owner.getUserUseCase(),
                                owner.createGetIntercomSecretCommand());
                    case 23:
                        return (T) new DeepLinkManager();
                    case 24:
                        return (T) modules.AnalyticsEventModule.provide(owner.analyticsModule, owner.analyticsAggregatorWrapper(),
                                owner.analyticsTrackerProvider.get(), owner.createAnalytics());
                    case 25:
                        return (T) modules.AnalyticsProviderModule.provide(owner.analyticsModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule),
                                owner.environmentConfigProvider.get());
                    case 26:
                        return (T) new FeatureFlagRepositoryImpl(owner.createGetFeatureFlagsCommand(), owner.buildConfigWrapperProvider.get());
                    case 27:
                        return (T) new wrappers.AppConfigSourceImpl();
                    case 28:
                        // Each run of this case builds a new previous-order handler, along with
                        // its own address mapper and card finder. Only the preference repository
                        // comes from a provider field.
                        return (T) new RequestBuilder(owner.createGetDirectDeliveryPharmaciesCommand(), owner.createGetIsPharmacyInRangeCommand(),
                                owner.getPharmacyCommand(), owner.getSelectedPharmacyUseCase(), owner.createGetGPRegisteredAddressUseCase(),
                                owner.createProductionPreviousOrderHandler(), owner.linkedPatientUseCase(), owner.preferenceRepositoryProvider.get());
                    case 29:
                        return (T) new SelectedPharmacyRepositoryImpl(owner.getSelectedPharmacyCommand(), owner.getPharmacyCommand(),
                                owner.cacheExpirationHandlerProvider.get());
                    case 30:
                        return (T) new AppStateHolder();
                    case 31:
                        return (T) modules.DeepLinkRouterModule.provide(owner.networkModule, owner.environmentConfigProvider.get(),
                                owner.featureFlagRepositoryProvider.get());
                    case 32:
                        // The orders use case is built fresh on every call, while the order
                        // navigator comes from the owner's provider field.
                        return (T) new OpenOrderFromNotificationUseCaseImpl(owner.createOrdersUseCase(), owner.linkedPatientUseCase(),
                                owner.orderNavigatorProvider.get());
                    case 33:
                        return (T) modules.DeepLinkListenerModule.provide(owner.deepLinkModule);
                    case 34:
                        return (T) modules.DeepLinkRouterModule2.provide(owner.deepLinkModule);
                    case 35:
                        return (T) modules.SessionModule.provide(owner.sessionModule);
                    case 36:
                        return (T) modules.IntercomModule.provide(owner.networkModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule));
                    case 37:
                        return (T) new AccessibilityAnalyticsImpl(owner.analyticsTrackerProvider.get(),
                                owner.systemSettingsWrapperProvider.get(), owner.buildConfigWrapperProvider.get());
                    case 38:
                        return (T) new wrappers.SystemSettingsWrapperImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule));
                    case 39:
                        return (T) new CacheManagerImpl();
                    case 40:
                        return (T) new NotificationPermissionsUseCaseImpl(owner.notificationPermissionsRepositoryProvider.get());
                    // Any id outside 0 to 40 means the provider was created with an id that has no
                    // case. The AssertionError carries the id as its message, so the failing id
                    // shows in the trace.
                    default:
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    private static final class ActivityComponent2 extends BaseActivityRetainedComponent {
        private final AppComponentImpl parent;

        private final ActivityComponent2 self = this;

        private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> componentProvider;

        private ActivityComponent2(AppComponentImpl parent1) {
            this.parent = parent1;
            // parent must be assigned before initialize runs, because initialize hands it to the
            // switching provider.
            initialize();
        }

        private void initialize() {
            // DoubleCheck.provider wraps the switching provider so that its get runs at most once.
            // Every later getScopedComponent call returns that first instance, even when calls
            // race across threads.
            this.componentProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(parent, self, 0));
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getScopedComponent() {
            // Returns the same instance for the whole life of this component; it is created on the
            // first call.
            return componentProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder createSubcomponentBuilder() {
            // Passes both the application component and this one, so the new builder can reach
            // bindings from either level.
            return new ActivityComponentBuilder(parent, self);
        }

        private static final class ActivityRetainedSwitchingProvider<T> implements javax.inject.Provider<T> {
            private final AppComponentImpl parent;

            private final ActivityComponent2 parent2;

            private final int providerId;

            /**
             * Holds both parents so a case can reach application-level and retained-level
             * bindings. Within this class, it is only created with id 0.
             */
            ActivityRetainedSwitchingProvider(AppComponentImpl parent, ActivityComponent2 parent2, int providerId0) {
                this.parent = parent;
                this.parent2 = parent2;
                this.providerId = providerId0;
            }

        }
    }

}
