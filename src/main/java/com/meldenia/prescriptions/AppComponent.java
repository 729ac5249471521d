/*
 * Builds and holds the app's object graph as a chain of nested components. AppComponent.builder()
 * collects six modules, and build() creates one SingletonComponentImpl. That component's
 * initialize() wraps a numbered SwitchingProvider per binding in DoubleCheck, so each binding is
 * created on its first get() and reused after that. Its private factory methods build commands and
 * use cases fresh on every call, taking their inputs from those cached providers. Builders create
 * the lower levels (activity-retained, activity, fragment, view and view model), each holding
 * references to the levels above. Activities, fragments and views are filled through static
 * injector helpers, and view models are created on demand from a provider map keyed by class name.
 */
package com.meldenia.prescriptions;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import base.BaseActivityInjector;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.meldenia.prescriptions.engine.EnvironmentHolderImpl;
import com.meldenia.prescriptions.engine.ServiceFactoryImpl;
import com.meldenia.prescriptions.engine.analytics.AccessibilityAnalytics;
import com.meldenia.prescriptions.engine.analytics.AccessibilityAnalyticsImpl;
import com.meldenia.prescriptions.engine.analytics.AnalyticsAggregator;
import com.meldenia.prescriptions.engine.analytics.CommandAnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.AppsFlyerAnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.FirebaseAnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.NamedAnalytics;
import com.meldenia.prescriptions.engine.api.CardTokenizer;
import com.meldenia.prescriptions.engine.api.CheckoutFlow;
import com.meldenia.prescriptions.engine.api.EnvironmentOAuthRequestFactory;
import com.meldenia.prescriptions.engine.api.SessionStore;
import com.meldenia.prescriptions.engine.api.SessionStoreImpl;
import com.meldenia.prescriptions.engine.api.UserAuthenticator;
import com.meldenia.prescriptions.engine.cache.BooleanFlagImpl;
import com.meldenia.prescriptions.engine.cache.CacheProvider;
import com.meldenia.prescriptions.engine.commands.GetBookingPharmacyTimeSlotsCommandImpl;
import com.meldenia.prescriptions.engine.commands.address.AddUserAddressCommandImpl;
import com.meldenia.prescriptions.engine.commands.address.DeleteUserAddressCommandImpl;
import com.meldenia.prescriptions.engine.commands.address.EditUserAddressCommandImpl;
import com.meldenia.prescriptions.engine.commands.address.GetAddressCommandImpl;
import com.meldenia.prescriptions.engine.commands.address.GetUserAddressesCommandImpl;
import com.meldenia.prescriptions.engine.commands.analytics.LogEventCommandImpl;
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler;
import com.meldenia.prescriptions.engine.util.CacheExpirationHandlerImpl;
import com.meldenia.prescriptions.engine.commands.booking.CancelBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.ConfirmBasicBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.ConfirmBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.CreateBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.GetBookingPharmaciesCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.GetBookingPharmacyAvailabilityCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.GetBookingsCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.GetPharmacyServicesCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.RescheduleBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.booking.ReserveBookingCommandImpl;
import com.meldenia.prescriptions.engine.commands.config.GetFeatureFlagsCommandImpl;
import com.meldenia.prescriptions.engine.commands.consent.GetConsentCommandImpl;
import com.meldenia.prescriptions.engine.commands.consent.SendConsentCommandImpl;
import com.meldenia.prescriptions.engine.commands.exemption.DeleteExemptionCommandImpl;
import com.meldenia.prescriptions.engine.commands.exemption.GetExemptionCommandImpl;
import com.meldenia.prescriptions.engine.commands.exemption.SetExemptionCommandImpl;
import com.meldenia.prescriptions.engine.commands.linkedpatient.CreateLinkedPatientCommandImpl;
import com.meldenia.prescriptions.engine.commands.linkedpatient.GetLinkedPatientsCommandImpl;
import com.meldenia.prescriptions.engine.commands.linkedpatient.RemoveLinkedPatientCommandImpl;
import com.meldenia.prescriptions.engine.commands.linkedpatient.SendLinkedPatientEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.medication.GetMedicationInfoCommandImpl;
import com.meldenia.prescriptions.engine.commands.medication.GetMedicationsCommandImpl;
import com.meldenia.prescriptions.engine.commands.messages.GetMessagesCommandImpl;
import com.meldenia.prescriptions.engine.commands.notification.StorePushNotificationTokenCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.AcceptOrderCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.AcceptOrderConfirmationCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.CreateOrderReminderCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.DeleteOrderReminderCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.GetOrdersCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.RejectOrderCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.RequestOrderCommandImpl;
import com.meldenia.prescriptions.engine.commands.order.RequestOrderConfirmationCommandImpl;
import com.meldenia.prescriptions.engine.commands.paymentcard.DeleteCardCommandImpl;
import com.meldenia.prescriptions.engine.commands.paymentcard.GetPaymentCardsCommandImpl;
import com.meldenia.prescriptions.engine.commands.paymentcard.TokenizeCardCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetDirectDeliveryPharmaciesCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetIsPharmacyInRangeCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmaciesCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmacyCloseDetailsCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmacyCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.GetSelectedPharmacyCommandImpl;
import com.meldenia.prescriptions.engine.commands.pharmacy.SetSelectedPharmacyCommandImpl;
import com.meldenia.prescriptions.engine.commands.signin.SigninEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.signin.SigninMobileCommandImpl;
import com.meldenia.prescriptions.engine.commands.signin.VerifySigninEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.signin.VerifySigninMobileCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.LinkNewAccountCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.SignupCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.SignupEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.SignupMobileCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.VerifySignupEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.signup.VerifySignupMobileCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.DeleteAccountCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.EmailChangeRequestCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.GetIntercomSecretCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.GetNHSLoginSettingsJWTCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.GetUserInfoCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.MobileChangeRequestCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.UpdateEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.UpdateMobileCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.VerifyEmailChangeRequestCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.VerifyMobileChangeRequestCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.VerifyUpdatedEmailCommandImpl;
import com.meldenia.prescriptions.engine.commands.user.VerifyUpdatedMobileCommandImpl;
import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.deeplink.DeepLinkHandler;
import com.meldenia.prescriptions.engine.deeplink.DeepLinkRepository;
import com.meldenia.prescriptions.engine.deeplink.DeepLinkRepositoryImpl;
import com.meldenia.prescriptions.engine.deeplink.services.DeepLinkChooseAService;
import com.meldenia.prescriptions.engine.deeplink.services.DeepLinkChooseAServiceWithID;
import com.meldenia.prescriptions.engine.deeplink.services.DeepLinkMyBookings;
import com.meldenia.prescriptions.engine.deeplink.services.NotificationPermissionsDeepLink;
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapperFactory;
import com.meldenia.prescriptions.engine.intercom.IntercomAPIImpl;
import com.meldenia.prescriptions.engine.intercom.IntercomApi;
import com.meldenia.prescriptions.engine.production.ProductionAuthController;
import com.meldenia.prescriptions.engine.production.ProductionEngine;
import com.meldenia.prescriptions.engine.repository.AddressesRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingPharmacyAvailabilityRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingPharmacyRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingPharmacyTimeSlotsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.BookingsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.CalendarEventRepository;
import com.meldenia.prescriptions.engine.repository.ConsentRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.ExemptionRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.FavouritesRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.LinkedPatientsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.OrdersRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.PrescriptionsRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.SelectedPharmacyRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.ServicesRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.UserAddressRepositoryImpl;
import com.meldenia.prescriptions.engine.repository.UserRepositoryImpl;
import com.meldenia.prescriptions.engine.requestbuilder.OneClickUseCaseImpl;
import com.meldenia.prescriptions.engine.requestbuilder.ProductionPreviousOrderHandler;
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder;
import com.meldenia.prescriptions.engine.usecase.AddPaymentCardUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.AddUserAddressUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.CardValidator;
import com.meldenia.prescriptions.engine.usecase.ChangeEmailUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.ChangeMobileUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.CreateNotificationChannelsUseCase;
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidator;
import com.meldenia.prescriptions.engine.usecase.DeletePaymentCardUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.DeleteUserAddressUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.EditUserAddressUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.ExemptionUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.ExpiringMemberPharmacyUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.FeatureEnabledUseCase;
import com.meldenia.prescriptions.engine.usecase.FirebaseLogoutUseCase;
import com.meldenia.prescriptions.engine.usecase.GetAddressesFromPostcodeUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetCurrentMessagesUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetDrugWarningsUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetGPNotesMandatoryUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetGPNotesSupportedUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.GetGPRegisteredAddressUseCaseImpl;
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
import com.meldenia.prescriptions.engine.usecase.OrderRemindersUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.OrdersUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.ProfileStatusUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.RegisterBasicUserUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.ServiceTypeUseCaseImpl;
import com.meldenia.prescriptions.engine.usecase.StorePushNotificationTokenUseCaseImpl;
import com.meldenia.prescriptions.ui.activities.AddressActivity;
import com.meldenia.prescriptions.ui.activities.BasicRegisterActivity;
import com.meldenia.prescriptions.ui.activities.LandingActivity;
import com.meldenia.prescriptions.ui.activities.LocalPharmacyRegisterActivity;
import com.meldenia.prescriptions.ui.activities.LoginActivity;
import com.meldenia.prescriptions.ui.activities.ModalActivity;
import com.meldenia.prescriptions.ui.activities.RegisterActivity;
import com.meldenia.prescriptions.ui.activities.RequestActivity;
import com.meldenia.prescriptions.ui.activities.RequestActivityFields;
import com.meldenia.prescriptions.ui.activities.UnauthenticatedCollapsibleModalActivity;
import com.meldenia.prescriptions.ui.activities.UnauthenticatedModalActivity;
import com.meldenia.prescriptions.ui.activities.UnauthenticatedNonCollapsibleModalActivity;
import com.meldenia.prescriptions.ui.activities.WebviewActivity;
import com.meldenia.prescriptions.ui.activities.WelcomeActivity;
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity;
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsActivity;
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsConfirmationActivity;
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity;
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivityFieldInjector;
import com.meldenia.prescriptions.ui.activities.pin.PinCreateActivity;
import com.meldenia.prescriptions.ui.activities.pin.PinEntryActivity;
import com.meldenia.prescriptions.ui.activities.splash.SplashActivity;
import com.meldenia.prescriptions.ui.activities.splash.SplashActivityFieldInjector;
import com.meldenia.prescriptions.ui.fragments.DeepLinkLoadingFragment;
import com.meldenia.prescriptions.ui.fragments.DeepLinkLoadingFragmentMembersInjector;
import com.meldenia.prescriptions.ui.fragments.address.AddressManualEntryFragment;
import com.meldenia.prescriptions.ui.fragments.address.AddressPostcodeSelectionFragment;
import com.meldenia.prescriptions.ui.fragments.address.AddressSearchFragment;
import com.meldenia.prescriptions.ui.fragments.address.AddressSearchFragmentMembersInjector;
import com.meldenia.prescriptions.ui.fragments.address.AddressSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;
import com.meldenia.prescriptions.ui.fragments.base.BaseFragmentInjectionHelper;
import com.meldenia.prescriptions.ui.fragments.bottomsheets.RatingFacesBottomSheetFieldSetter;
import com.meldenia.prescriptions.ui.fragments.bottomsheets.RatingFacesBottomSheetFragment;
import com.meldenia.prescriptions.ui.fragments.home.HomeOrdersFragment;
import com.meldenia.prescriptions.ui.fragments.home.HomeProfilesFragment;
import com.meldenia.prescriptions.ui.fragments.home.MedicationFragment;
import com.meldenia.prescriptions.ui.fragments.home.MedicationFragmentFieldSetter;
import com.meldenia.prescriptions.ui.fragments.home.SomethingMissingFragment;
import com.meldenia.prescriptions.ui.fragments.home.prescriptions.HomePrescriptionsFragment;
import com.meldenia.prescriptions.ui.fragments.home.prescriptions.HomePrescriptionsMembersInjector;
import com.meldenia.prescriptions.ui.fragments.login.DimecOnboardingFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginBaseFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginBasicUserNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginBasicUserWelcomeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginConsentFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginEmailFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginEmailNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneFragmentSetters;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneNoCodeFragmentSetters;
import com.meldenia.prescriptions.ui.fragments.login.LoginVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginVerifyPhoneFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginVerifyPhoneMembersInjector;
import com.meldenia.prescriptions.ui.fragments.login.LoginWelcomeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginWelcomeMembersInjector;
import com.meldenia.prescriptions.ui.fragments.login.NHSLoginContinueFragment;
import com.meldenia.prescriptions.ui.fragments.login.NHSLoginModalLandingFragment;
import com.meldenia.prescriptions.ui.fragments.login.NHSLoginModalLandingFragmentSetters;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationRejectApprovedFragment;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationRejectFragment;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrdersDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinBiometricFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinCreateFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinEntryFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinEntryFragmentFieldInjector;
import com.meldenia.prescriptions.ui.fragments.pin.PinLockoutFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinVerifyFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinVerifyFragmentFieldInjector;
import com.meldenia.prescriptions.ui.fragments.register.BasicRegisterDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.register.BasicRegisterIntroFragment;
import com.meldenia.prescriptions.ui.fragments.register.BasicRegisterVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.register.LinkageInputFieldInjector;
import com.meldenia.prescriptions.ui.fragments.register.LinkageInputFragment;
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
import com.meldenia.prescriptions.ui.fragments.reminders.OrderReminderManagementFragment;
import com.meldenia.prescriptions.ui.fragments.request.AddressPickerFragment;
import com.meldenia.prescriptions.ui.fragments.request.DirectDeliveryPharmacyPickerFragment;
import com.meldenia.prescriptions.ui.fragments.request.RequestNotificationPromptFragment;
import com.meldenia.prescriptions.ui.fragments.request.RequestNotificationPromptFragmentSetters;
import com.meldenia.prescriptions.ui.fragments.request.RequestSummaryFragment;
import com.meldenia.prescriptions.ui.fragments.request.RequestSummaryFragmentSetters;
import com.meldenia.prescriptions.ui.fragments.request.collection.CollectionPharmacyPicker;
import com.meldenia.prescriptions.ui.fragments.request.collection.CollectionPostcodeEntryFragment;
import com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionQuestionFragment;
import com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionSelectFragment;
import com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.DeliveryCollectionOptionsFragment;
import com.meldenia.prescriptions.ui.fragments.request.payment.AddCardFragment;
import com.meldenia.prescriptions.ui.fragments.request.payment.AddCardViewModel;
import com.meldenia.prescriptions.ui.fragments.request.payment.CardPickerFragment;
import com.meldenia.prescriptions.ui.fragments.request.payment.CardPickerFragmentInjections;
import com.meldenia.prescriptions.ui.fragments.request.payment.OrderRequestViewModel;
import com.meldenia.prescriptions.ui.fragments.request.payment.PaymentChallengeFragment;
import com.meldenia.prescriptions.ui.fragments.request.placed.OrderReminderFragment;
import com.meldenia.prescriptions.ui.fragments.request.placed.PaymentReceivedConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.services.BookingsFragment;
import com.meldenia.prescriptions.ui.fragments.services.BookingsFragmentRepositoryBinder;
import com.meldenia.prescriptions.ui.fragments.services.ServiceTypeSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesCategorySelectorFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesConfirmBasicDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesConfirmBookingFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesConfirmBookingFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.services.ServicesDateSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesJoinWaitlistFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesLandingFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesLandingFragmentInjectionHelper;
import com.meldenia.prescriptions.ui.fragments.services.ServicesPharmacySelectorFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesPharmacySelectorFragmentInjector2;
import com.meldenia.prescriptions.ui.fragments.services.ServicesTimeSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.settings.AddressSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.AddressSettingsFragmentFieldInjector;
import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment_MembersInjector;
import com.meldenia.prescriptions.ui.fragments.settings.ContactDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.ContactDetailsFragment_MembersInjector;
import com.meldenia.prescriptions.ui.fragments.settings.ContactUsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.MainSettingsFieldInjector;
import com.meldenia.prescriptions.ui.fragments.settings.MainSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.NHSSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.NHSSettingsInjector;
import com.meldenia.prescriptions.ui.fragments.settings.NotificationPermissionsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailEmailNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailEnterEmailFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailMobileNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailVerifyMobileFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailWarningFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileEmailNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileEnterMobileFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileMobileNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileVerifyMobileFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileWarningFragment;
import com.meldenia.prescriptions.ui.fragments.settings.deleteAccount.DeleteAccountConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.settings.deleteAccount.DeleteAccountFieldInjector;
import com.meldenia.prescriptions.ui.fragments.settings.deleteAccount.DeleteAccountFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionProfileListFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSavedFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSelectSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientGuidanceFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientLinkageFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientProfileFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientSuccessFragment;
import com.meldenia.prescriptions.ui.fragments.settings.paymentmethod.CardSettingsFieldInjector;
import com.meldenia.prescriptions.ui.fragments.settings.paymentmethod.CardSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.welcome.NHSLoginInfoFragment;
import com.meldenia.prescriptions.ui.fragments.welcome.NhsLoginInfoFieldInjector;
import com.meldenia.prescriptions.ui.fragments.welcome.landing.LandingFieldInjector;
import com.meldenia.prescriptions.ui.fragments.welcome.landing.LandingFragment;
import com.meldenia.prescriptions.ui.util.HelpItemView;
import com.meldenia.prescriptions.ui.util.HelpItemViewFieldInjector;
import com.meldenia.prescriptions.ui.util.LoadingHandler;
import com.meldenia.prescriptions.ui.util.PreferenceRepositoryImpl;
import com.meldenia.prescriptions.ui.util.TabStateHolder;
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
import com.meldenia.prescriptions.ui.view_models.address.AddressValidationViewModelFactory;
import com.meldenia.prescriptions.ui.view_models.address.AddressValidationViewModelMembersInjector;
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
import com.meldenia.prescriptions.utils.DefaultPaymentCardFinder;
import com.meldenia.prescriptions.utils.EnvironmentSwitcher;
import com.meldenia.prescriptions.utils.FulfillmentAddressMapper;
import com.meldenia.prescriptions.utils.InputValidator;
import com.meldenia.prescriptions.utils.PriceCalculator;
import com.meldenia.prescriptions.utils.UtcClock;
import core.BooleanFlagProvider;
import core.BooleanFlagProviderImpl;
import core.TimeSource;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import java.util.Map;
import java.util.Set;
import modules.AnalyticsModule;
import modules.CacheModule;
import modules.DeepLinkModule;
import modules.NavigationModule;
import modules.NavigationModule_ProvideDeepLinkHandlerFactory;
import modules.NetworkModule;


/**
 * Holds the nested component implementations. Each level keeps a reference to the levels above it,
 * so lookups flow from the view-model level up to the singleton level, never the other way.
 */
// Dependency injection component: view model providers and activity injectors.
/**
 * Holds the component builders and implementations. The chain runs singleton, then
 * ActivityRetainedComponentImpl, then ActivityComponentImpl, then fragment, then view-with-fragment. The view and
 * view-model builders branch off the activity and ActivityRetainedComponentImpl levels.
 */
public final class AppComponent {
 /**
  * Each call returns a separate builder with no modules set. The builder's constructor is private,
  * so this is the only way to get one from outside. Nothing is shared between builders, so two
  * separate build() calls produce two unrelated graphs, each with its own singletons.
  */
 public static AppComponentBuilder builder() {
  return new AppComponentBuilder();
 }

 /**
  * Root of the graph. Every application-wide binding sits in a field as a DoubleCheck around a
  * SwitchingProvider, so it is created on the first get() and the same object is returned on every
  * get() after that. The private factory methods below are not cached: each call constructs a new
  * command or use case, pulling its inputs from those cached fields. Child components keep a
  * reference to this instance and read its fields and factory methods directly.
  */
 private static final class SingletonComponentImpl extends CoopComponentBase {
  /**
   * Id 20. The add, edit, delete and list address use cases, the GP-registered-address use case,
   * the repository bundle, AddressSelectorViewModel and ServicesPharmacySelectorViewModel all
   * receive this one repository instance.
   */
  private javax.inject.Provider<UserAddressRepositoryImpl> userAddressRepository;

  /**
   * Id 21. Read through getUserUseCase(), which wraps it in a new use case on each call, and
   * directly by NhsLoginSettingsViewModel. It is also one of the fourteen repositories collected
   * by newUseCaseBundle().
   */
  private javax.inject.Provider<UserRepositoryImpl> userRepository;

  /**
   * Id 22. The first get() also builds a GetUserUseCaseImpl and a GetIntercomSecretCommandImpl and
   * creates the user repository, so whichever caller touches it first pays for that chain.
   * Activities, fragments, HelpItemView and several view models receive this one client.
   */
  private javax.inject.Provider<IntercomAPIImpl> intercomApi;

  /**
   * Id 0. Creating it forces the Intercom client and all fourteen bundled repositories into
   * existence (see case 0). Activities, many fragments and several view models receive this single
   * controller.
   */
  private javax.inject.Provider<ProductionAuthController> productionAuthController;

  /**
   * Holds the bare id-23 SwitchingProvider with no DoubleCheck. A get() on this field builds a new
   * DeepLinkRepositoryImpl each time. The cached instance is reached only through deepLinkRouter.
   */
  private javax.inject.Provider<DeepLinkRepositoryImpl> deepLinkFactory;

  /**
   * DoubleCheck over the same id-23 provider held in deepLinkFactory, typed as the interface. The
   * application, DashboardViewModel and NHSLoginInfoViewModel all receive the one cached
   * repository.
   */
  private javax.inject.Provider<DeepLinkRepository> deepLinkRouter;

  /**
   * Id 25: the Firebase provider returned by AnalyticsProviderModule. It is an input both to the
   * aggregator (id 24) and to AccessibilityAnalyticsImpl (id 37), so both report through the same
   * object.
   */
  private javax.inject.Provider<FirebaseAnalyticsProvider> analyticsEventLogger;

  /**
   * Id 24. The application, views and fragments receive this one aggregator. Fragments and views
   * get it twice, once as tracker and once as event logger, cast to AnalyticsProvider and to
   * NamedAnalytics respectively.
   */
  private javax.inject.Provider<AnalyticsAggregator> analyticsAggregator;

  /**
   * Bare id-27 provider with no caching. A direct get() would create a new
   * BooleanFlagProviderImpl. The cached instance sits in booleanFlagProvider.
   */
  private javax.inject.Provider<BooleanFlagProviderImpl> booleanFlagProviderImpl;

  /**
   * Caching wrapper around the same id-27 provider, typed as the core interface rather than the
   * implementation.
   */
  private javax.inject.Provider<BooleanFlagProvider> booleanFlagProvider;

  /**
   * Id 26. Built from a fresh GetFeatureFlagsCommandImpl and the build-config wrapper (id 42). It
   * is handed to the application, the splash activity, several fragments and many use cases and
   * view models.
   */
  private javax.inject.Provider<FeatureFlagRepositoryImpl> featureFlagRepository;

  /**
   * Id 29. Built from a fresh selected-pharmacy command, a fresh pharmacy command and the shared
   * expiry handler. GetSelectedPharmacyUseCaseImpl, HomePrescriptionsViewModel and
   * ServiceTypeSelectorViewModel share it.
   */
  private javax.inject.Provider<SelectedPharmacyRepositoryImpl> selectedPharmacyRepository;

  /**
   * Bare id-30 provider with no caching. A direct get() would yield a new
   * DefaultDispatcherProvider each time.
   */
  private javax.inject.Provider<DefaultDispatcherProvider> defaultDispatcherProvider;

  /**
   * Cached wrapper over id 30. Read by productionPreviousOrderHandler() and by the fragment
   * level's LoadingHandler, so both use the same dispatcher provider.
   */
  private javax.inject.Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Id 28. The first get() constructs eight inputs, among them a ProductionPreviousOrderHandler
   * and a LinkedPatientUseCaseImpl. That use case reads productionAuthController, so creating the
   * builder also creates the auth controller. Every request-flow view model and RequestActivity
   * receive this one builder.
   */
  private javax.inject.Provider<RequestBuilder> requestBuilder;

  /**
   * Id 31, returned by DeepLinkRouterModule.provide from the network module, the environment
   * holder and the feature flag repository. RequestActivity, CardPickerFragment and
   * HomePrescriptionsFragment receive it.
   */
  private javax.inject.Provider<GooglePayWrapperFactory> googlePayWrapperFactory;

  /**
   * Id 33, returned by DeepLinkListenerModule. The same holder goes to the medication and orders
   * view models, DashboardViewModel, the open-order-from-notification use case and every fragment
   * injector that calls injectTabsState.
   */
  private javax.inject.Provider<TabStateHolder<MedicationViewModel.Tabs>> medicationTabsState;

  /**
   * Id 32. Built from a fresh orders use case, a fresh linked-patient use case and the medication
   * tab state. The splash activity and DashboardViewModel receive this one instance.
   */
  private javax.inject.Provider<OpenOrderFromNotificationUseCaseImpl> openOrderFromNotificationUseCase;

  /**
   * Id 34, returned by DeepLinkRouterModule2. Shared by the three deep-link services and by the
   * services-landing, confirm-booking and join-waitlist view models.
   */
  private javax.inject.Provider<TabStateHolder<ServicesLandingViewModel.Tabs>> servicesLandingTabsState;

  /**
   * Id 35, returned by SessionModule from the cache module. Passed into both change-contact use
   * cases, LoginVerifyEmailViewModel and every CalendarEventRepository.Factory the fragment level
   * creates.
   */
  private javax.inject.Provider<CacheProvider> cacheManager;

  /**
   * Id 36, returned by IntercomModule from the network module and the application context. Within
   * this component, only AddPaymentCardUseCaseImpl receives it.
   */
  private javax.inject.Provider<CardTokenizer> cardTokenizer;

  /**
   * Bare id-38 provider. A direct get() would build a new wrapper over the application context.
   */
  private javax.inject.Provider<wrappers.SystemSettingsWrapperImpl> systemSettingsWrapperImpl;

  /**
   * Cached id-38 wrapper. AccessibilityAnalyticsImpl is the only binding that reads it.
   */
  private javax.inject.Provider<wrappers.SystemSettingsWrapper> systemSettingsWrapperProvider;

  /**
   * Bare id-37 provider. A direct get() would create a separate accessibility analytics object.
   */
  private javax.inject.Provider<AccessibilityAnalyticsImpl> accessibilityAnalyticsImpl;

  /**
   * Cached id-37 instance, typed as the interface. DashboardViewModel is the only reader.
   */
  private javax.inject.Provider<AccessibilityAnalytics> accessibilityAnalytics;

  /**
   * Id 39: a BooleanFlagImpl constructed with no inputs. HomePrescriptionsViewModel receives it.
   */
  private javax.inject.Provider<BooleanFlagImpl> booleanFlag;

  /**
   * Id 40. Wraps the consent repository singleton. NotificationPermissionsViewModel receives this
   * one instance.
   */
  private javax.inject.Provider<NotificationPermissionsUseCaseImpl> notificationPermissionsUseCase;

  /**
   * Id 41. The single CacheExpirationHandlerImpl passed to every repository that takes one: cases
   * 6, 9 to 17, 19 to 21 and 29. Repositories therefore share one expiry handler rather than each
   * owning one.
   */
  private javax.inject.Provider<CacheExpirationHandler> cacheExpirationHandlerProvider;

        /**
         * Id 1, built from the application context. Most commands take it, as do the service
         * factory, the Intercom client and several view models and fragments, so it is among the
         * first objects created.
         */
        private javax.inject.Provider<PreferenceRepositoryImpl> preferenceRepository;

  /**
   * Id 2: a SessionStoreImpl with no inputs. The service factory, user authenticator, auth
   * controller, Intercom client, linked-patients repository, splash activity and NHS login modal
   * fragment all receive this instance.
   */
  private javax.inject.Provider<SessionStoreImpl> authApi;

  /**
   * Id 3: an EnvironmentHolderImpl with no inputs. The service factory, Intercom client, Firebase
   * provider, OAuth request factory, Google Pay factory, NHS login activity and environment
   * switcher all read this one holder.
   */
  private javax.inject.Provider<EnvironmentHolderImpl> serviceRegistry;

  /**
   * Id 4. Built from context, preferences, session store and environment holder. Nearly every
   * command constructed here takes this same factory as its first argument.
   */
  private javax.inject.Provider<ServiceFactoryImpl> serviceFactory;

  /**
   * Id 5, returned by AppServicesModule from the network module and the context. The Firebase
   * logout use case, the push token use case and the splash activity read it.
   */
  private javax.inject.Provider<CheckoutFlow> apiProvider;

  /**
   * Id 8, returned by CacheModule.provide from the network module. The time source, the bookings
   * repository and many use cases and view models take this clock.
   */
  private javax.inject.Provider<UtcClock> utcClock;

  /**
   * Id 7: a TimeSourceImpl wrapped around the same cached clock from id 8.
   */
  private javax.inject.Provider<TimeSource> timeSource;

  /**
   * Id 6. Wraps a fresh GetAddressCommandImpl and the shared expiry handler. Read by the postcode
   * lookup use case and by the repository bundle.
   */
  private javax.inject.Provider<AddressesRepositoryImpl> addressesRepository;

  /**
   * Id 9. Availability repository shared by the service-type use case, the bundle and the services
   * view models that deal with dates, times and bookings.
   */
  private javax.inject.Provider<BookingPharmacyAvailabilityRepositoryImpl> bookingPharmacyAvailabilityRepository;

  /**
   * Id 10. Booking pharmacy repository, read by the bundle and by
   * ServicesPharmacySelectorViewModel.
   */
  private javax.inject.Provider<BookingPharmacyRepositoryImpl> bookingPharmacyRepository;

  /**
   * Id 11. Time-slot repository shared by the service-type use case, the bundle and the booking
   * view models.
   */
  private javax.inject.Provider<BookingPharmacyTimeSlotsRepositoryImpl> bookingPharmacyTimeSlotsRepository;

  /**
   * Id 12. Built with the expiry handler, the clock and seven fresh booking commands. Because it
   * is cached, those seven command objects live as long as the component.
   */
  private javax.inject.Provider<BookingsRepositoryImpl> bookingsRepository;

  /**
   * Id 13. Created with fresh get and send consent commands. The notification permissions use
   * case, LoginConsentViewModel and the bundle share it.
   */
  private javax.inject.Provider<ConsentRepositoryImpl> consentRepository;

  /**
   * Id 14. Holds fresh get, set and delete exemption commands. Shared by the exemption and
   * profile-status use cases, the linked-patient use case and the bundle.
   */
  private javax.inject.Provider<ExemptionRepositoryImpl> exemptionRepository;

  /**
   * Id 15. Also takes the session store. Read by each LinkedPatientUseCaseImpl and by the bundle.
   */
  private javax.inject.Provider<LinkedPatientsRepositoryImpl> linkedPatientsRepository;

  /**
   * Id 16. Holds fresh get-orders and delete-reminder commands. Every order-related use case built
   * here wraps this one repository.
   */
  private javax.inject.Provider<OrdersRepositoryImpl> ordersRepository;

  /**
   * Id 17. Shared by the GP notes use cases, the linked-patient use case,
   * HomePrescriptionsViewModel and OrderDetailsViewModel.
   */
  private javax.inject.Provider<PrescriptionsRepositoryImpl> prescriptionsRepository;

  /**
   * Id 18: a FavouritesRepositoryImpl with no inputs. It is the only repository case that takes no
   * expiry handler.
   */
  private javax.inject.Provider<FavouritesRepositoryImpl> favouritesRepository;

  /**
   * Id 19. Holds a fresh pharmacy services command. The service-type use case and the bundle read
   * it.
   */
  private javax.inject.Provider<ServicesRepositoryImpl> servicesRepository;

        /**
         * Equal to this. Passed to every SwitchingProvider and to the activity-retained builder,
         * so they all call back into this same instance.
         */
        private final SingletonComponentImpl self = this;

        /**
         * Source of both the Context and the Application passed into bindings. It is read only
         * inside get() and factory methods, all of which run after the constructor has finished.
         */
        private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule;

  /**
   * Input to the bindings for ids 5, 8, 31 and 36.
   */
  private final NetworkModule networkModule;

  /**
   * Passed to the providers for ids 24 and 25.
   */
  private final AnalyticsModule analyticsModule;

  /**
   * Source of both tab-state holders, ids 33 and 34.
   */
  private final DeepLinkModule deepLinkModule;

  /**
   * Read only by deepLinkHandler().
   */
  private final NavigationModule navigationModule;

  /**
   * Read only by the id-35 cache provider.
   */
  private final CacheModule cacheModule;

  // Each SwitchingProvider id selects the binding it creates; scoped ones are cached.
  private void initialize(final AnalyticsModule analyticsModuleParam,
      final dagger.hilt.android.internal.modules.ApplicationContextModule applicationModuleParam, final CacheModule cacheModuleParam,
      final NavigationModule navigationModuleParam, final DeepLinkModule deepLinkModuleParam,
      final NetworkModule networkModuleParam) {
   // Only wraps providers; no get() runs here, so the order of assignment does not decide which
   // object gets built first. What matters is that each id matches the switch case that builds the
   // field's type. For example, id 8 builds the clock and id 7 the time source, which reads
   // this.utcClock only when it is first asked for. The switch cases read the module fields set by
   // the constructor.
   this.preferenceRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 1));
   this.authApi = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 2));
   this.serviceRegistry = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 3));
   this.serviceFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 4));
   this.apiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 5));
   // utcClock (id 8) is assigned before timeSource (id 7). The order has no effect because case 7
   // reads utcClock only at its first get(), and by then every field is set.
   this.utcClock = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 8));
   this.timeSource = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 7));
   // The addresses repository is id 6 even though it is assigned after ids 7 and 8. Ids and
   // assignment order are independent.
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
   // The auth controller is assigned after the providers case 0 reads (ids 1 to 22). Because reads
   // are deferred, it would work in any position within this method.
   this.productionAuthController = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 0));
   // The inner assignment keeps the bare SwitchingProvider in deepLinkFactory while the raw cast
   // lets the DoubleCheck over it be stored as a provider of the interface type. Both fields hold
   // the same id-23 provider, but only deepLinkRouter caches its result.
   this.deepLinkRouter = dagger.internal.DoubleCheck.provider((javax.inject.Provider) (deepLinkFactory = new SwitchingProvider<>(self, 23)));
   this.analyticsEventLogger = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 25));
   this.analyticsAggregator = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 24));
   // Same pattern as deepLinkRouter: booleanFlagProviderImpl holds the uncached id-27 provider,
   // and booleanFlagProvider caches it behind the core interface.
   this.booleanFlagProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) (booleanFlagProviderImpl = new SwitchingProvider<>(self, 27)));
   this.featureFlagRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 26));
   this.selectedPharmacyRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 29));
   // dispatcherProvider caches id 30; defaultDispatcherProvider keeps the uncached provider for
   // the concrete type.
   this.dispatcherProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) (defaultDispatcherProvider = new SwitchingProvider<>(self, 30)));
   // The request builder (id 28) is wired after ids 29 and 30, which its case reads. Again, the
   // order is irrelevant because nothing is built until first use.
   this.requestBuilder = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 28));
   this.googlePayWrapperFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 31));
   this.medicationTabsState = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 33));
   this.openOrderFromNotificationUseCase = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 32));
   this.servicesLandingTabsState = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 34));
   this.cacheManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 35));
   this.cardTokenizer = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 36));
   // systemSettingsWrapperImpl (38) is assigned before accessibilityAnalytics (37), again out of numeric
   // order. Both keep an unwrapped Impl field next to the wrapped interface field.
   this.systemSettingsWrapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) (systemSettingsWrapperImpl = new SwitchingProvider<>(self, 38)));
   this.accessibilityAnalytics = dagger.internal.DoubleCheck.provider((javax.inject.Provider) (accessibilityAnalyticsImpl = new SwitchingProvider<>(self, 37)));
   this.booleanFlag = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 39));
   this.notificationPermissionsUseCase = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 40));
   this.cacheExpirationHandlerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 41));
   // Assigned last even though ids 26 and 37 read it. This works because no provider's get() can
   // run before the constructor, and so this method, has returned.
   this.buildConfigWrapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(self, 42));
  }

  /**
   * Fills five members of an existing application object and returns that same instance. Each
   * value except the first comes from a provider field through get(). productionService() is
   * called once per injection.
   */
  private CoopApplication injectApplication(CoopApplication instance) {
   // productionService() builds a new ProductionEngine on each call. Building it reads
   // productionAuthController and intercomApi, so both singletons exist before the setters below
   // run, and the auth controller setter receives the same instance the engine holds.
   ApplicationInjector.setProductionManager(instance, productionService());
   // The deep-link repository arrives through the caching field, so the application and
   // DashboardViewModel hold the same repository.
   ApplicationInjector.setDeepLinkRouter(instance, deepLinkRouter.get());
   // First creation of the aggregator also builds the Firebase provider, a new AppsFlyer provider
   // and a command-based provider.
   ApplicationInjector.setAnalytics(instance, analyticsAggregator.get());
   ApplicationInjector.setAuthController(instance, productionAuthController.get());
   // The setter named for a data repository receives the feature flag repository (id 26).
   ApplicationInjector.setDataRepository(instance, featureFlagRepository.get());
   return instance;
  }

  /**
   * Only AppComponentBuilder.build() calls this constructor. It passes the six modules in this
   * parameter order.
   */
  private SingletonComponentImpl(AnalyticsModule analyticsModuleParam,
      dagger.hilt.android.internal.modules.ApplicationContextModule applicationModuleParam, CacheModule cacheModuleParam, NavigationModule navigationModuleParam,
      DeepLinkModule deepLinkModuleParam, NetworkModule networkModuleParam) {

   // Module fields are stored before initialize(). That way, by the time any switch case can run,
   // every module field it reads is already set.
   this.applicationModule = applicationModuleParam;
   this.networkModule = networkModuleParam;
   this.analyticsModule = analyticsModuleParam;
   this.deepLinkModule = deepLinkModuleParam;
   this.navigationModule = navigationModuleParam;
   this.cacheModule = cacheModuleParam;

   initialize(analyticsModuleParam, applicationModuleParam, cacheModuleParam, navigationModuleParam, deepLinkModuleParam, networkModuleParam);

  }

  // com.meldenia.prescriptions.engine.usecase.AddPaymentCardUseCaseImpl 
  private AddPaymentCardUseCaseImpl addPaymentCardUseCase() {
   // Each call builds a new use case with its own fresh TokenizeCardCommandImpl; only the
   // tokenizer from id 36 is shared. AddCardViewModel (view model index 0) is the only caller.
   return new AddPaymentCardUseCaseImpl(tokenizeCardCommand(), cardTokenizer.get());
  }

  // com.meldenia.prescriptions.engine.commands.messages.GetMessagesCommandImpl 
  private GetMessagesCommandImpl getMessagesCommand() {
   // The single caller, getCurrentMessagesUseCase(), wraps a new command from this method in every
   // use case it builds.
   return new GetMessagesCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.UpdateEmailCommandImpl 
  private UpdateEmailCommandImpl updateEmailCommand() {
   // Called only by changeEmailUseCase(), so each change-email use case holds its own update
   // command.
   return new UpdateEmailCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.address.AddUserAddressCommandImpl 
  private AddUserAddressCommandImpl addUserAddressCommand() {
   // Called only by addUserAddressUseCase(); the service factory and preference repository inside
   // are the shared singletons.
   return new AddUserAddressCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.GetNHSLoginSettingsJWTCommandImpl 
  private GetNHSLoginSettingsJWTCommandImpl getNhsLoginSettingsJwtCommand() {
   // Called only by case 21. The one command created here stays inside the cached
   // UserRepositoryImpl.
   return new GetNHSLoginSettingsJWTCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.UpdateMobileCommandImpl 
  private UpdateMobileCommandImpl updateMobileCommand() {
   // Called only by changeMobileUseCase().
   return new UpdateMobileCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.usecase.AddUserAddressUseCaseImpl 
  private AddUserAddressUseCaseImpl addUserAddressUseCase() {
   // Reached only through AddressValidationViewModel's validation setter. The repository is the
   // shared id-20 instance, and the command is new.
   return new AddUserAddressUseCaseImpl(userAddressRepository.get(), addUserAddressCommand());
  }

  // com.meldenia.prescriptions.engine.usecase.GetOrderDetailsUseCaseImpl 
  private GetOrderDetailsUseCaseImpl getOrderDetailsUseCase() {
   // Used by OrderDetailsViewModel; the orders repository inside is the shared id-16 instance.
   return new GetOrderDetailsUseCaseImpl(ordersRepository.get());
  }

  // com.meldenia.prescriptions.engine.api.UserAuthenticator 
  private UserAuthenticator userAuthenticator() {
   // Only case 0 calls this, so exactly one UserAuthenticator ends up inside the auth controller.
   // Its four inputs are all cached singletons.
   return new UserAuthenticator(preferenceRepository.get(), authApi.get(), serviceRegistry.get(), serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.analytics.AppsFlyerAnalyticsProvider 
  private AppsFlyerAnalyticsProvider analyticsAggregatorWrapper() {
   // Despite its name, this returns an AppsFlyer provider built from the application context. Only
   // case 24 calls it, once, when the aggregator is first created.
   return new AppsFlyerAnalyticsProvider(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  // com.meldenia.prescriptions.engine.commands.order.GetOrdersCommandImpl 
  private GetOrdersCommandImpl getOrdersCommand() {
   // Called by case 16, so a single get-orders command stays inside the cached orders repository.
   return new GetOrdersCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.VerifyEmailChangeRequestCommandImpl 
  private VerifyEmailChangeRequestCommandImpl verifyEmailChangeRequestCommand() {
   // Called only by changeEmailUseCase().
   return new VerifyEmailChangeRequestCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.booking.CancelBookingCommandImpl 
  private CancelBookingCommandImpl cancelBookingCommand() {
   // One of seven booking commands created for case 12.
   return new CancelBookingCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.paymentcard.GetPaymentCardsCommandImpl 
  private GetPaymentCardsCommandImpl getPaymentCardsCommand() {
   // Called by deletePaymentCardUseCase(), productionPreviousOrderHandler(), CardPickerViewModel
   // and CardSettingsFragment. Each caller gets its own command object.
   return new GetPaymentCardsCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.VerifyMobileChangeRequestCommandImpl 
  private VerifyMobileChangeRequestCommandImpl verifyMobileChangeRequestCommand() {
   // Called only by changeMobileUseCase().
   return new VerifyMobileChangeRequestCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.usecase.ChangeEmailUseCaseImpl 
  private ChangeEmailUseCaseImpl changeEmailUseCase() {
   // Assembles the change-email flow from four fresh commands, a fresh GetUserUseCaseImpl and the
   // shared cache. Each of the six change-email view models (indices 5 to 10) calls this, so every
   // screen holds its own use case. Apart from the singletons these wrap (service factory,
   // preferences, user repository and cache), the screens share no object through this wiring.
   return new ChangeEmailUseCaseImpl(emailChangeRequestCommand(), verifyEmailChangeRequestCommand(), updateEmailCommand(), verifyUpdatedEmailCommand(), getUserUseCase(), cacheManager.get());
  }

  // com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmaciesCommandImpl 
  private GetPharmaciesCommandImpl getPharmaciesCommand() {
   // Called by CollectionPostcodeEntryViewModel, which receives its own command.
   return new GetPharmaciesCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.signin.VerifySigninEmailCommandImpl 
  private VerifySigninEmailCommandImpl verifySigninEmailCommand() {
   // Also receives a new EnvironmentOAuthRequestFactory from authProvider().
   // LoginVerifyEmailViewModel is the only caller.
   return new VerifySigninEmailCommandImpl(serviceFactory.get(), preferenceRepository.get(), authProvider());
  }

  // com.meldenia.prescriptions.engine.usecase.ChangeMobileUseCaseImpl 
  private ChangeMobileUseCaseImpl changeMobileUseCase() {
   // Mirror of changeEmailUseCase() for mobile numbers. It is called once by each of view model
   // indices 11 to 16, so each of those screens gets its own use case.
   return new ChangeMobileUseCaseImpl(mobileChangeRequestCommand(), verifyMobileChangeRequestCommand(), updateMobileCommand(), verifyUpdatedMobileCommand(), getUserUseCase(), cacheManager.get());
  }

  // com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmacyCloseDetailsCommandImpl 
  private GetPharmacyCloseDetailsCommandImpl getPharmacyCloseDetailsCommand() {
   // Called by expiringMemberPharmacyUseCase(), so each of those use cases holds its own
   // close-details command.
   return new GetPharmacyCloseDetailsCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.signin.VerifySigninMobileCommandImpl 
  private VerifySigninMobileCommandImpl verifySigninMobileCommand() {
   // Also takes a new OAuth request factory. LoginVerifyPhoneFragment receives the result.
   return new VerifySigninMobileCommandImpl(serviceFactory.get(), preferenceRepository.get(), authProvider());
  }

  // com.meldenia.prescriptions.engine.commands.booking.ConfirmBasicBookingCommandImpl 
  private ConfirmBasicBookingCommandImpl confirmBasicBookingCommand() {
   // One of the seven commands passed to case 12.
   return new ConfirmBasicBookingCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmacyCommandImpl 
  private GetPharmacyCommandImpl getPharmacyCommand() {
   // Called by case 28, case 29 and RegisterVerifyLocalPharmacyFragment's injector. The request
   // builder and the selected-pharmacy repository each keep their own copy.
   return new GetPharmacyCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.signup.VerifySignupEmailCommandImpl 
  private VerifySignupEmailCommandImpl verifySignupEmailCommand() {
   // Takes a new OAuth request factory in addition to factory and preferences.
   // RegisterVerifyEmailFragment receives it.
   return new VerifySignupEmailCommandImpl(serviceFactory.get(), preferenceRepository.get(), authProvider());
  }

  // com.meldenia.prescriptions.engine.commands.booking.ConfirmBookingCommandImpl 
  private ConfirmBookingCommandImpl confirmBookingCommand() {
   // One of the seven commands passed to case 12.
   return new ConfirmBookingCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.booking.GetPharmacyServicesCommandImpl 
  private GetPharmacyServicesCommandImpl getPharmacyServicesCommand() {
   // Called by case 19 only, so the services repository holds the single instance created here.
   return new GetPharmacyServicesCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.signup.VerifySignupMobileCommandImpl 
  private VerifySignupMobileCommandImpl verifySignupMobileCommand() {
   // Takes only the service factory and preferences, with no OAuth request factory.
   // RegisterVerifyMobileFragment is the caller.
   return new VerifySignupMobileCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.booking.CreateBookingCommandImpl 
  private CreateBookingCommandImpl createBookingCommand() {
   // One of the seven commands passed to case 12.
   return new CreateBookingCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.usecase.GetPreviousOrderUseCaseImpl 
  private GetPreviousOrderUseCaseImpl getPreviousOrderUseCase() {
   // Called by productionPreviousOrderHandler(). The orders repository inside is the shared one.
   return new GetPreviousOrderUseCaseImpl(ordersRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.VerifyUpdatedEmailCommandImpl 
  private VerifyUpdatedEmailCommandImpl verifyUpdatedEmailCommand() {
   // Called only by changeEmailUseCase().
   return new VerifyUpdatedEmailCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.linkedpatient.CreateLinkedPatientCommandImpl 
  private CreateLinkedPatientCommandImpl createLinkedPatientCommand() {
   // Called by linkedPatientUseCase(), so every linked-patient use case holds its own create
   // command.
   return new CreateLinkedPatientCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.pharmacy.GetSelectedPharmacyCommandImpl 
  private GetSelectedPharmacyCommandImpl getSelectedPharmacyCommand() {
   // Called only by case 29.
   return new GetSelectedPharmacyCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.VerifyUpdatedMobileCommandImpl 
  private VerifyUpdatedMobileCommandImpl verifyUpdatedMobileCommand() {
   // Called only by changeMobileUseCase().
   return new VerifyUpdatedMobileCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.order.CreateOrderReminderCommandImpl 
  private CreateOrderReminderCommandImpl createOrderReminderCommand() {
   // Called by orderRemindersUseCase().
   return new CreateOrderReminderCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.usecase.GetSelectedPharmacyUseCaseImpl 
  private GetSelectedPharmacyUseCaseImpl getSelectedPharmacyUseCase() {
   // Wraps the shared selected-pharmacy repository. The request builder and
   // CollectionPostcodeEntryViewModel each get their own wrapper around that one repository.
   return new GetSelectedPharmacyUseCaseImpl(selectedPharmacyRepository.get());
  }

  // com.meldenia.prescriptions.engine.deeplink.services.DeepLinkChooseAService 
  private DeepLinkChooseAService deepLinkChooseAService() {
   // Each call builds a new linked-patient use case for the deep-link service. The tab state is
   // the shared id-34 holder.
   return new DeepLinkChooseAService(linkedPatientUseCase(), servicesLandingTabsState.get());
  }

  // com.meldenia.prescriptions.engine.commands.address.GetUserAddressesCommandImpl 
  private GetUserAddressesCommandImpl getUserAddressesCommand() {
   // Called only by case 20.
   return new GetUserAddressesCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.deeplink.services.DeepLinkChooseAServiceWithID 
  private DeepLinkChooseAServiceWithID deepLinkChooseAServiceWithId() {
   // Besides the new linked-patient use case, this service gets a new service-type use case built
   // over three shared booking repositories.
   return new DeepLinkChooseAServiceWithID(linkedPatientUseCase(), serviceTypeUseCase(), servicesLandingTabsState.get());
  }

  // com.meldenia.prescriptions.engine.usecase.GetUserAddressesUseCaseImpl 
  private GetUserAddressesUseCaseImpl getUserAddressesUseCase() {
   // Each call wraps the id-20 repository in a new use case. The previous-order handler,
   // AddressPickerViewModel, OrderDetailsConfirmationViewModel and AddressSettingsFragment are the
   // callers.
   return new GetUserAddressesUseCaseImpl(userAddressRepository.get());
  }

  // com.meldenia.prescriptions.engine.deeplink.DeepLinkHandler 
  private DeepLinkHandler deepLinkHandler() {
   // Builds the three deep-link services fresh on each call, plus a
   // NotificationPermissionsDeepLink made with new, and passes all four with the navigation module
   // to NavigationModule's factory.
   return NavigationModule_ProvideDeepLinkHandlerFactory.provideDeepLinkHandler(navigationModule, deepLinkChooseAService(), deepLinkMyBookings(), deepLinkChooseAServiceWithId(), new NotificationPermissionsDeepLink());
  }

  // com.meldenia.prescriptions.engine.commands.user.GetUserInfoCommandImpl 
  private GetUserInfoCommandImpl getUserInfoCommand() {
   // Called only by case 21.
   return new GetUserInfoCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.deeplink.services.DeepLinkMyBookings 
  private DeepLinkMyBookings deepLinkMyBookings() {
   // Same wiring as the choose-a-service link: a new linked-patient use case plus the shared
   // services-landing tab state.
   return new DeepLinkMyBookings(linkedPatientUseCase(), servicesLandingTabsState.get());
  }

  // com.meldenia.prescriptions.engine.usecase.GetUserUseCaseImpl 
  private GetUserUseCaseImpl getUserUseCase() {
   // A thin wrapper whose only input is the user repository singleton. New instances go to the
   // change-contact flows, the Intercom client and several view models.
   return new GetUserUseCaseImpl(userRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.user.DeleteAccountCommandImpl 
  private DeleteAccountCommandImpl deleteAccountCommand() {
   // Called only when injecting DeleteAccountFragment; the setter there is named for a use case
   // but receives this command.
   return new DeleteAccountCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.paymentcard.DeleteCardCommandImpl 
  private DeleteCardCommandImpl deleteCardCommand() {
   // Called only by deletePaymentCardUseCase().
   return new DeleteCardCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.exemption.DeleteExemptionCommandImpl 
  private DeleteExemptionCommandImpl deleteExemptionCommand() {
   // Called only by case 14.
   return new DeleteExemptionCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.usecase.InvalidateRepositoriesUseCase 
  private InvalidateRepositoriesUseCase newUseCaseBundle() {
   // Collects all fourteen repository singletons, so calling it forces every one of them into
   // existence. The callers are case 0 and createEnvironmentSwitcher(). The set of repositories it
   // covers is exactly this argument list, so a new repository is included only if it is added
   // here.
   return new InvalidateRepositoriesUseCase(addressesRepository.get(), bookingPharmacyAvailabilityRepository.get(), bookingPharmacyRepository.get(), bookingPharmacyTimeSlotsRepository.get(), bookingsRepository.get(), consentRepository.get(),
     exemptionRepository.get(), linkedPatientsRepository.get(), ordersRepository.get(), prescriptionsRepository.get(), favouritesRepository.get(), servicesRepository.get(), userAddressRepository.get(), userRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.order.DeleteOrderReminderCommandImpl 
  private DeleteOrderReminderCommandImpl deleteOrderReminderCommand() {
   // Called only by case 16.
   return new DeleteOrderReminderCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.commands.signup.LinkNewAccountCommandImpl 
  private LinkNewAccountCommandImpl linkNewAccountCommand() {
   // Called only by linkNewAccountUseCase().
   return new LinkNewAccountCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.usecase.DeletePaymentCardUseCaseImpl 
  private DeletePaymentCardUseCaseImpl deletePaymentCardUseCase() {
   // Pairs a fresh delete command with a fresh list command. CardSettingsFragment is the only
   // receiver, and it also gets a separate list command of its own.
   return new DeletePaymentCardUseCaseImpl(deleteCardCommand(), getPaymentCardsCommand());
  }

  // com.meldenia.prescriptions.engine.usecase.LinkNewAccountUseCaseImpl 
  private LinkNewAccountUseCaseImpl linkNewAccountUseCase() {
   // The auth controller is the shared one, while the link and consent commands are new.
   // RegisterVerifyMobileFragment is the only caller.
   return new LinkNewAccountUseCaseImpl(linkNewAccountCommand(), sendConsentCommand(), productionAuthController.get());
  }

  // com.meldenia.prescriptions.engine.usecase.FirebaseLogoutUseCase 
  private FirebaseLogoutUseCase sessionUseCase() {
   // Despite its name, this builds a FirebaseLogoutUseCase over the id-5 provider. Only case 0
   // calls it.
   return new FirebaseLogoutUseCase(apiProvider.get());
  }

  // com.meldenia.prescriptions.engine.usecase.LinkedPatientUseCaseImpl 
  private LinkedPatientUseCaseImpl linkedPatientUseCase() {
   // Eight inputs: four repository singletons (linked patients, orders, prescriptions,
   // exemptions), the auth controller and three fresh commands. Because it reads
   // productionAuthController, any caller builds the controller if it does not exist yet; case 28
   // is one such caller. Case 0 does not call this method, so no loop forms.
   return new LinkedPatientUseCaseImpl(linkedPatientsRepository.get(), ordersRepository.get(), prescriptionsRepository.get(), productionAuthController.get(), exemptionRepository.get(), createLinkedPatientCommand(), sendLinkedPatientEmailCommand(), removeLinkedPatientCommand());
  }

  // com.meldenia.prescriptions.engine.commands.address.DeleteUserAddressCommandImpl 
  private DeleteUserAddressCommandImpl deleteUserAddressCommand() {
   // Called only by deleteUserAddressUseCase().
   return new DeleteUserAddressCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.analytics.LogEventCommandImpl 
  private LogEventCommandImpl logEventCommand() {
   // Called by analytics(), which only case 24 uses, so one log-event command stays inside the
   // aggregator.
   return new LogEventCommandImpl(serviceFactory.get());
  }

  // com.meldenia.prescriptions.engine.usecase.DeleteUserAddressUseCaseImpl 
  private DeleteUserAddressUseCaseImpl deleteUserAddressUseCase() {
   // Reached only through AddressValidationViewModel's lookup setter.
   return new DeleteUserAddressUseCaseImpl(userAddressRepository.get(), deleteUserAddressCommand());
  }

  // com.meldenia.prescriptions.engine.commands.user.MobileChangeRequestCommandImpl 
  private MobileChangeRequestCommandImpl mobileChangeRequestCommand() {
   // Called only by changeMobileUseCase().
   return new MobileChangeRequestCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.commands.address.EditUserAddressCommandImpl 
  private EditUserAddressCommandImpl editUserAddressCommand() {
   // Called only by editUserAddressUseCase().
   return new EditUserAddressCommandImpl(serviceFactory.get(), preferenceRepository.get());
  }

  // com.meldenia.prescriptions.engine.api.EnvironmentOAuthRequestFactory 
  private EnvironmentOAuthRequestFactory authProvider() {
   // Each call creates a new factory over the shared environment holder. The verify-sign-in email,
   // verify-sign-in mobile and verify-sign-up email commands each get their own factory.
   return new EnvironmentOAuthRequestFactory(serviceRegistry.get());
  }

  // com.meldenia.prescriptions.engine.usecase.EditUserAddressUseCaseImpl 
  private EditUserAddressUseCaseImpl editUserAddressUseCase() {
   // Reached only through AddressValidationViewModel's save setter.
   return new EditUserAddressUseCaseImpl(userAddressRepository.get(), editUserAddressCommand());
  }
        /**
         * Declared here, away from the other provider fields, but assigned last in initialize()
         * with id 42. The feature flag repository, accessibility analytics and
         * FeatureEnabledUseCase read it.
         */
        private javax.inject.Provider<wrappers.BuildConfigWrapper> buildConfigWrapperProvider;

        private OneClickUseCaseImpl oneClickUseCase() {
            // Built only for createLoadingHandler(). It shares the request builder and feature
            // flag repository but gets its own expiring-pharmacy use case.
            return new OneClickUseCaseImpl(requestBuilder.get(), featureFlagRepository.get(), expiringMemberPharmacyUseCase());
        }

        private EmailChangeRequestCommandImpl emailChangeRequestCommand() {
            // Called only by changeEmailUseCase().
            return new EmailChangeRequestCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private OrderRemindersUseCaseImpl orderRemindersUseCase() {
            // Called by view model indices 50 and 51. Each holds its own reminder use case over
            // the shared orders repository.
            return new OrderRemindersUseCaseImpl(ordersRepository.get(), createOrderReminderCommand());
        }

        private CommandAnalyticsProvider analytics() {
            // Wraps a fresh log-event command. Only case 24 calls this, so the aggregator holds
            // exactly one.
            return new CommandAnalyticsProvider(logEventCommand());
        }

        private OrdersUseCaseImpl ordersUseCase() {
            // The orders repository is shared; this wrapper is created anew for each view model or
            // use case that asks for one.
            return new OrdersUseCaseImpl(ordersRepository.get());
        }

        private ExemptionDetailsValidator currentTimeUseCase() {
            // Despite its name, this returns an ExemptionDetailsValidator over the shared clock.
            // ExemptionConfirmationViewModel and ExemptionSettingsViewModel each get one.
            return new ExemptionDetailsValidator(utcClock.get());
        }

        private ProductionEngine productionService() {
            // Called only from injectApplication(). The engine holds the auth controller and
            // Intercom client singletons.
            return new ProductionEngine(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), productionAuthController.get(), intercomApi.get());
        }

        private AcceptOrderCommandImpl acceptOrderCommand() {
            // Called only by OrderRequestViewModel.
            return new AcceptOrderCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private ExemptionUseCaseImpl exemptionUseCase() {
            // Each call also builds a new linked-patient use case, with its three fresh commands,
            // alongside the shared feature flag and exemption repositories.
            return new ExemptionUseCaseImpl(featureFlagRepository.get(), exemptionRepository.get(), linkedPatientUseCase());
        }

        private ProductionPreviousOrderHandler productionPreviousOrderHandler() {
            // A fresh handler per call, with a new FulfillmentAddressMapper and
            // DefaultPaymentCardFinder each time. Case 28 and createLoadingHandler() are the two
            // callers.
            return new ProductionPreviousOrderHandler(dispatcherProvider.get(), getPreviousOrderUseCase(), getPaymentCardsCommand(), getUserAddressesUseCase(), new FulfillmentAddressMapper(), new DefaultPaymentCardFinder());
        }

        private AcceptOrderConfirmationCommandImpl acceptOrderConfirmationCommand() {
            // Called only by OrderRequestViewModel.
            return new AcceptOrderConfirmationCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private ExpiringMemberPharmacyUseCaseImpl expiringMemberPharmacyUseCase() {
            // Pairs a new close-details command with the shared clock. oneClickUseCase(),
            // CollectionPharmacyPickerViewModel and DirectDeliveryPharmacyPickerViewModel each get
            // their own.
            return new ExpiringMemberPharmacyUseCaseImpl(getPharmacyCloseDetailsCommand(), utcClock.get());
        }

        private ProfileStatusUseCaseImpl profileStatusUseCase() {
            // Reads the exemption repository, preferences and clock, all shared.
            // HomePrescriptionsViewModel receives it.
            return new ProfileStatusUseCaseImpl(exemptionRepository.get(), preferenceRepository.get(), utcClock.get());
        }

        private GetAddressCommandImpl getAddressCommand() {
            // Called only by case 6.
            return new GetAddressCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private RegisterBasicUserUseCaseImpl registerBasicUserUseCase() {
            // Takes the service factory and preferences directly rather than wrapping a command.
            // RegisterBasicUserViewModel receives it.
            return new RegisterBasicUserUseCaseImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetAddressesFromPostcodeUseCaseImpl getAddressesFromPostcodeUseCase() {
            // Wraps the id-6 repository. AddressSearchFragment and
            // ServicesPharmacySelectorFragment each get their own wrapper.
            return new GetAddressesFromPostcodeUseCaseImpl(addressesRepository.get());
        }

        private RejectOrderCommandImpl rejectOrderCommand() {
            // Called only by OrderDetailsConfirmationRejectViewModel.
            return new RejectOrderCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetBookingPharmaciesCommandImpl getBookingPharmaciesCommand() {
            // Called only by case 10.
            return new GetBookingPharmaciesCommandImpl(serviceFactory.get());
        }

        private RemoveLinkedPatientCommandImpl removeLinkedPatientCommand() {
            // Called by linkedPatientUseCase().
            return new RemoveLinkedPatientCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetBookingPharmacyAvailabilityCommandImpl getBookingPharmacyAvailabilityCommand() {
            // Called only by case 9.
            return new GetBookingPharmacyAvailabilityCommandImpl(serviceFactory.get());
        }

        private RequestOrderCommandImpl requestOrderCommand() {
            // Called only by OrderRequestViewModel.
            return new RequestOrderCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetBookingPharmacyTimeSlotsCommandImpl getBookingPharmacyTimeSlotsCommand() {
            // Called only by case 11.
            return new GetBookingPharmacyTimeSlotsCommandImpl(serviceFactory.get());
        }

        private RequestOrderConfirmationCommandImpl requestOrderConfirmationCommand() {
            // Called only by OrderRequestViewModel.
            return new RequestOrderConfirmationCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetBookingsCommandImpl getBookingsCommand() {
            // One of the seven commands passed to case 12.
            return new GetBookingsCommandImpl(serviceFactory.get());
        }

        private RescheduleBookingCommandImpl rescheduleBookingCommand() {
            // One of the seven commands passed to case 12.
            return new RescheduleBookingCommandImpl(serviceFactory.get());
        }

        private GetConsentCommandImpl getConsentCommand() {
            // Called by case 13 and by RequestNotificationPromptFragment's injector, which
            // therefore holds a command separate from the repository's.
            return new GetConsentCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private ReserveBookingCommandImpl reserveBookingCommand() {
            // One of the seven commands passed to case 12.
            return new ReserveBookingCommandImpl(serviceFactory.get());
        }

        private GetCurrentMessagesUseCaseImpl getCurrentMessagesUseCase() {
            // Pairs a fresh messages command with the shared clock. The splash activity,
            // DeliveryCollectionOptionsViewModel and HomePrescriptionsViewModel each get their
            // own.
            return new GetCurrentMessagesUseCaseImpl(getMessagesCommand(), utcClock.get());
        }

        private SendConsentCommandImpl sendConsentCommand() {
            // Called by case 13, linkNewAccountUseCase() and RequestNotificationPromptFragment.
            // Each caller gets a separate command.
            return new SendConsentCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetDirectDeliveryPharmaciesCommandImpl getDirectDeliveryPharmaciesCommand() {
            // Called only by case 28.
            return new GetDirectDeliveryPharmaciesCommandImpl(serviceFactory.get());
        }

        private SendLinkedPatientEmailCommandImpl sendLinkedPatientEmailCommand() {
            // Called by linkedPatientUseCase().
            return new SendLinkedPatientEmailCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetDrugWarningsUseCaseImpl getDrugWarningsUseCase() {
            // Wraps a new medication info command. Only createLoadingHandler() calls it.
            return new GetDrugWarningsUseCaseImpl(getMedicationInfoCommand());
        }

        private ServiceTypeUseCaseImpl serviceTypeUseCase() {
            // Combines three shared repositories: services, availability and time slots.
            // DeepLinkChooseAServiceWithID and ServiceTypeSelectorViewModel each get one.
            return new ServiceTypeUseCaseImpl(servicesRepository.get(), bookingPharmacyAvailabilityRepository.get(), bookingPharmacyTimeSlotsRepository.get());
        }

        private FeatureEnabledUseCase featureFlagQueryUseCase() {
            // Pairs the feature flag repository with the build-config wrapper. Only
            // createEnvironmentSwitcher() calls it.
            return new FeatureEnabledUseCase(featureFlagRepository.get(), buildConfigWrapperProvider.get());
        }

        private SetExemptionCommandImpl setExemptionCommand() {
            // Called only by case 14.
            return new SetExemptionCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetExemptionCommandImpl getExemptionCommand() {
            // Called only by case 14.
            return new GetExemptionCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private SetSelectedPharmacyCommandImpl setSelectedPharmacyCommand() {
            // Called only by HomePrescriptionsViewModel.
            return new SetSelectedPharmacyCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetFeatureFlagsCommandImpl getFeatureFlagsCommand() {
            // Called only by case 26.
            return new GetFeatureFlagsCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private CreateNotificationChannelsUseCase notificationChannelsUseCase() {
            // Takes the Application rather than the Context. The splash activity receives it
            // through its check-app-version setter.
            return new CreateNotificationChannelsUseCase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
        }

        private GetGPNotesMandatoryUseCaseImpl getGPNotesMandatoryUseCase() {
            // Wraps the shared prescriptions repository. Called only by createLoadingHandler().
            return new GetGPNotesMandatoryUseCaseImpl(prescriptionsRepository.get());
        }

        private SigninEmailCommandImpl signinEmailCommand() {
            // LoginEmailViewModel and LoginEmailNoCodeViewModel each receive their own command
            // from this method.
            return new SigninEmailCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetGPNotesSupportedUseCaseImpl getGPNotesSupportedUseCase() {
            // Wraps the shared prescriptions repository. Called only by createLoadingHandler().
            return new GetGPNotesSupportedUseCaseImpl(prescriptionsRepository.get());
        }

        private SigninMobileCommandImpl signinMobileCommand() {
            // LoginPhoneFragment and LoginPhoneNoCodeFragment each receive their own command from
            // this method.
            return new SigninMobileCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetGPRegisteredAddressUseCaseImpl getGPRegisteredAddressUseCase() {
            // Wraps the shared user address repository. Called only by case 28.
            return new GetGPRegisteredAddressUseCaseImpl(userAddressRepository.get());
        }

        private SignupCommandImpl signupCommand() {
            // LinkageInputFragment is the only receiver.
            return new SignupCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetIntercomSecretCommandImpl getIntercomSecretCommand() {
            // Called only by case 22, so the cached Intercom client holds one secret command.
            return new GetIntercomSecretCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private SignupEmailCommandImpl signupEmailCommand() {
            // RegisterEmailFragment and RegisterEmailNoCodeFragment each get their own command.
            return new SignupEmailCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetIsPharmacyInRangeCommandImpl getIsPharmacyInRangeCommand() {
            // Called by case 28 and by AddressPickerViewModel.
            return new GetIsPharmacyInRangeCommandImpl(serviceFactory.get());
        }

        private SignupMobileCommandImpl signupMobileCommand() {
            // RegisterMobileViewModel, RegisterMobileNoCodeFragment, LoginPhoneFragment and
            // LoginPhoneNoCodeFragment each get a separate command.
            return new SignupMobileCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetLinkedPatientsCommandImpl getLinkedPatientsCommand() {
            // Called only by case 15.
            return new GetLinkedPatientsCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private StorePushNotificationTokenCommandImpl storePushNotificationTokenCommand() {
            // Called only by storePushNotificationTokenUseCase().
            return new StorePushNotificationTokenCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private GetMedicationInfoCommandImpl getMedicationInfoCommand() {
            // Called only by getDrugWarningsUseCase().
            return new GetMedicationInfoCommandImpl(serviceFactory.get());
        }

        private StorePushNotificationTokenUseCaseImpl storePushNotificationTokenUseCase() {
            // Combines the id-5 provider, preferences and a new token command. DashboardViewModel
            // receives it.
            return new StorePushNotificationTokenUseCaseImpl(apiProvider.get(), preferenceRepository.get(), storePushNotificationTokenCommand());
        }

        private GetMedicationsCommandImpl getMedicationsCommand() {
            // Called only by case 17.
            return new GetMedicationsCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        private TokenizeCardCommandImpl tokenizeCardCommand() {
            // Called only by addPaymentCardUseCase().
            return new TokenizeCardCommandImpl(serviceFactory.get(), preferenceRepository.get());
        }

        /**
         * Returns an empty immutable set; this component never adds an entry to it.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Fills the given application in place. The return value of injectApplication is dropped
         * because it is the same object passed in.
         */
        @Override
        public void configure(CoopApplication application) {
            injectApplication(application);
        }

        /**
         * Creates a new builder on every call, so each one produces its own
         * ActivityRetainedComponentImpl over this singleton component.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ApplicationComponentBuilder(self);
        }

        // Builds the binding that belongs to the given provider id.
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            /**
             * Points back at the component that created this provider. Each switch case reads
             * fields and factory methods through it.
             */
            private final SingletonComponentImpl owner;
            /**
             * Fixed at construction. It alone decides which case get() runs, and it must match a
             * case between 0 and 42.
             */
            private final int providerId;

            /**
             * Only initialize() constructs these, passing self and the id for the field being
             * wired.
             */
            SwitchingProvider(SingletonComponentImpl owner1, int providerId1) {
                owner = owner1;
                providerId = providerId1;
            }

            /**
             * For every id that initialize() wraps in DoubleCheck, this runs once per component.
             * The exceptions are direct get() calls on deepLinkFactory, booleanFlagProviderImpl,
             * defaultDispatcherProvider, systemSettingsWrapperImpl or accessibilityAnalyticsImpl,
             * which hold bare providers and rebuild each time.
             */
            @Override
            public T get() {
                switch (providerId) {
                    // Besides the Intercom chain, newUseCaseBundle() asks for all fourteen
                    // repository providers, so the first request for the auth controller creates
                    // every one of them along with the session store and a new UserAuthenticator.
                    case 0:
                        // Building the auth controller also resolves the Intercom binding through
                        // intercomApi. When that binding is case 22, it builds a user use
                        // case and a secret command too, so the first call here can construct
                        // several objects.
                        return (T) new ProductionAuthController(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationModule), owner.userAuthenticator(),
                                owner.authApi.get(), owner.sessionUseCase(), owner.newUseCaseBundle(),
                                owner.intercomApi.get());
                    // Built from the application context only; no other provider is involved.
                    case 1:
                        return (T) new PreferenceRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationModule));
                    // No inputs. The one instance is shared through authApi.
                    case 2:
                        return (T) new SessionStoreImpl();
                    // No inputs. The one instance is shared through serviceRegistry.
                    case 3:
                        return (T) new EnvironmentHolderImpl();
                    // Reads ids 1, 2 and 3. So the first command built anywhere also creates the
                    // preference repository, session store and environment holder.
                    case 4:
                        return (T) new ServiceFactoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationModule), owner.preferenceRepository.get(),
                                owner.authApi.get(), owner.serviceRegistry.get());
                    // AppServicesModule.provide builds this from the network module and the
                    // application context.
                    case 5:
                        return (T) modules.AppServicesModule.provide(owner.networkModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationModule));
                    // A new GetAddressCommandImpl goes in here, and it stays with the cached
                    // repository for the component's life.
                    case 6:
                        return (T) new AddressesRepositoryImpl(owner.getAddressCommand(), owner.cacheExpirationHandlerProvider.get());
                    // Reads utcClock, so the id-8 clock is built first if needed.
                    case 7:
                        return (T) new wrappers.TimeSourceImpl(owner.utcClock.get());
                    // CacheModule.provide builds the clock from the network module.
                    case 8:
                        return (T) modules.CacheModule.provide(owner.networkModule);
                    // One fresh availability command plus the shared expiry handler.
                    case 9:
                        return (T) new BookingPharmacyAvailabilityRepositoryImpl(owner.getBookingPharmacyAvailabilityCommand(),
                                owner.cacheExpirationHandlerProvider.get());
                    // One fresh booking pharmacies command plus the shared expiry handler.
                    case 10:
                        return (T) new BookingPharmacyRepositoryImpl(owner.getBookingPharmaciesCommand(), owner.cacheExpirationHandlerProvider.get());
                    // One fresh time-slot command plus the shared expiry handler.
                    case 11:
                        return (T) new BookingPharmacyTimeSlotsRepositoryImpl(owner.getBookingPharmacyTimeSlotsCommand(),
                                owner.cacheExpirationHandlerProvider.get());
                    // Besides the expiry handler and clock, the seven factory calls each create a
                    // new command, all kept by the cached repository.
                    case 12:
                        return (T) new BookingsRepositoryImpl(owner.cacheExpirationHandlerProvider.get(), owner.utcClock.get(),
                                owner.createBookingCommand(), owner.reserveBookingCommand(), owner.confirmBookingCommand(),
                                owner.confirmBasicBookingCommand(), owner.rescheduleBookingCommand(), owner.cancelBookingCommand(),
                                owner.getBookingsCommand());
                    // The get and send commands are built fresh here and kept in the cached
                    // consent repository.
                    case 13:
                        return (T) new ConsentRepositoryImpl(owner.cacheExpirationHandlerProvider.get(), owner.getConsentCommand(), owner.sendConsentCommand());
                    // Three exemption commands built fresh here, plus the shared expiry handler.
                    case 14:
                        return (T) new ExemptionRepositoryImpl(owner.cacheExpirationHandlerProvider.get(), owner.getExemptionCommand(), owner.setExemptionCommand(),
                                owner.deleteExemptionCommand());
                    // Also reads the session store, which case 2 creates if needed.
                    case 15:
                        return (T) new LinkedPatientsRepositoryImpl(owner.getLinkedPatientsCommand(), owner.cacheExpirationHandlerProvider.get(),
                                owner.authApi.get());
                    // Holds a get-orders and a delete-reminder command, both new.
                    case 16:
                        return (T) new OrdersRepositoryImpl(owner.getOrdersCommand(), owner.deleteOrderReminderCommand(), owner.cacheExpirationHandlerProvider.get());
                    // Takes the expiry handler first, then a fresh medications command.
                    case 17:
                        return (T) new PrescriptionsRepositoryImpl(owner.cacheExpirationHandlerProvider.get(), owner.getMedicationsCommand());
                    // Constructed with no arguments.
                    case 18:
                        return (T) new FavouritesRepositoryImpl();
                    // Holds a fresh pharmacy services command.
                    case 19:
                        return (T) new ServicesRepositoryImpl(owner.getPharmacyServicesCommand(), owner.cacheExpirationHandlerProvider.get());
                    // Holds a fresh user addresses command.
                    case 20:
                        return (T) new UserAddressRepositoryImpl(owner.getUserAddressesCommand(), owner.cacheExpirationHandlerProvider.get());
                    // Holds two fresh commands: user info and the NHS login settings JWT.
                    case 21:
                        return (T) new UserRepositoryImpl(owner.getUserInfoCommand(), owner.cacheExpirationHandlerProvider.get(), owner.getNhsLoginSettingsJwtCommand());
                    // The Application, environment holder, session store and preferences are
                    // shared. The user use case and the secret command are built once here and
                    // kept inside the cached client.
                    case 22:
                        return (T) new IntercomAPIImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(owner.applicationModule), owner.serviceRegistry.get(),
                                owner.authApi.get(), owner.preferenceRepository.get(), owner.getUserUseCase(),
                                owner.getIntercomSecretCommand());
                    // Constructed with no arguments. It is reached cached through deepLinkRouter
                    // or uncached through deepLinkFactory.
                    case 23:
                        return (T) new DeepLinkRepositoryImpl();
                    // AnalyticsEventModule combines three sources: a new AppsFlyer provider, the
                    // cached Firebase provider (id 25) and a new command-based provider. Asking
                    // for the aggregator therefore also creates id 25 if needed.
                    case 24:
                        return (T) modules.AnalyticsEventModule.provide(owner.analyticsModule, owner.analyticsAggregatorWrapper(),
                                owner.analyticsEventLogger.get(), owner.analytics());
                    // AnalyticsProviderModule builds the Firebase provider from the context and
                    // the environment holder.
                    case 25:
                        return (T) modules.AnalyticsProviderModule.provide(owner.analyticsModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationModule),
                                owner.serviceRegistry.get());
                    // Reads buildConfigWrapperProvider (id 42) and a fresh feature flags command.
                    case 26:
                        return (T) new FeatureFlagRepositoryImpl(owner.getFeatureFlagsCommand(), owner.buildConfigWrapperProvider.get());
                    // Constructed with no arguments.
                    case 27:
                        return (T) new BooleanFlagProviderImpl();
                    // The heaviest case. getSelectedPharmacyUseCase() creates id 29,
                    // productionPreviousOrderHandler() creates ids 30, 16 and 20, and
                    // linkedPatientUseCase() creates id 0, which in turn builds the Intercom
                    // client and all bundled repositories.
                    case 28:
                        return (T) new RequestBuilder(owner.getDirectDeliveryPharmaciesCommand(), owner.getIsPharmacyInRangeCommand(),
                                owner.getPharmacyCommand(), owner.getSelectedPharmacyUseCase(), owner.getGPRegisteredAddressUseCase(),
                                owner.productionPreviousOrderHandler(), owner.linkedPatientUseCase(), owner.preferenceRepository.get());
                    // Holds two fresh commands (selected pharmacy and pharmacy) plus the shared
                    // expiry handler.
                    case 29:
                        return (T) new SelectedPharmacyRepositoryImpl(owner.getSelectedPharmacyCommand(), owner.getPharmacyCommand(),
                                owner.cacheExpirationHandlerProvider.get());
                    // Constructed with no arguments.
                    case 30:
                        return (T) new DefaultDispatcherProvider();
                    // DeepLinkRouterModule.provide builds the Google Pay factory from the network
                    // module, environment holder and feature flag repository.
                    case 31:
                        return (T) modules.DeepLinkRouterModule.provide(owner.networkModule, owner.serviceRegistry.get(),
                                owner.featureFlagRepository.get());
                    // The orders and linked-patient use cases are new, and the tab state is the
                    // shared id-33 holder.
                    case 32:
                        return (T) new OpenOrderFromNotificationUseCaseImpl(owner.ordersUseCase(), owner.linkedPatientUseCase(),
                                owner.medicationTabsState.get());
                    // DeepLinkListenerModule builds the medication tab state from the deep-link
                    // module.
                    case 33:
                        return (T) modules.DeepLinkListenerModule.provide(owner.deepLinkModule);
                    // DeepLinkRouterModule2 builds the services-landing tab state from the same
                    // deep-link module.
                    case 34:
                        return (T) modules.DeepLinkRouterModule2.provide(owner.deepLinkModule);
                    // SessionModule builds the cache from the cache module, the only use of that
                    // module.
                    case 35:
                        return (T) modules.SessionModule.provide(owner.cacheModule);
                    // IntercomModule builds the card tokenizer from the network module and the
                    // context.
                    case 36:
                        return (T) modules.IntercomModule.provide(owner.networkModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationModule));
                    // Reads three other cached providers: the Firebase provider (25), the system
                    // settings wrapper (38) and the build-config wrapper (42).
                    case 37:
                        return (T) new AccessibilityAnalyticsImpl(owner.analyticsEventLogger.get(),
                                owner.systemSettingsWrapperProvider.get(), owner.buildConfigWrapperProvider.get());
                    // Built from the application context only.
                    case 38:
                        return (T) new wrappers.SystemSettingsWrapperImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationModule));
                    // Constructed with no arguments.
                    case 39:
                        return (T) new BooleanFlagImpl();
                    // Reads the consent repository, which case 13 creates if needed.
                    case 40:
                        return (T) new NotificationPermissionsUseCaseImpl(owner.consentRepository.get());
                    // Constructed with no arguments. It is the single expiry handler fed to the
                    // repositories.
                    case 41:
                        return (T) new CacheExpirationHandlerImpl();
                    // Constructed with no arguments. This instance is what ids 26 and 37 and
                    // FeatureEnabledUseCase receive.
                    case 42:
                        return (T) new wrappers.BuildConfigWrapper();
                    // Any id outside 0 to 42 means the provider was created with an id that has no
                    // case. The AssertionError carries the id as its message, so the failing id
                    // shows in the trace.
                    default:
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Component for the activity-retained level. It shares the single SingletonComponentImpl it was built
     * with, so singleton dependencies reached from here are the same instances seen at the top
     * level.
     */
    private static final class ActivityRetainedComponentImpl extends CoopActivityHiltBase {
        /**
         * The singleton component this level was built from. It is passed on unchanged to every
         * activity and view-model builder created here.
         */
        private final SingletonComponentImpl parent;

        /**
         * Equal to this. Passed to activity builders so every activity component keeps a reference
         * to this same level.
         */
        private final ActivityRetainedComponentImpl self = this;

        /**
         * Filled through the ActivityRetainedSwitchingProvider below with providerId 0. It is the only binding this level
         * hands out through a provider.
         */
        private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> componentProvider;

        /**
         * Only ApplicationComponentBuilder.build() calls this constructor, and each call creates a
         * separate instance with its own lifecycle provider.
         */
        private ActivityRetainedComponentImpl(SingletonComponentImpl parent1) {
            this.parent = parent1;
            initialize();
        }

        /**
         * Wraps the id-0 provider in DoubleCheck, so one lifecycle object exists per instance of
         * this level.
         */
        private void initialize() {
            this.componentProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(parent, self, 0));
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Repeated calls return the same cached lifecycle for this instance.
            return componentProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call hands back a new activity builder carrying this instance and its singleton
            // parent.
            return new ActivityComponentBuilderImpl(parent, self);
        }

        /**
         * A single provider class serves every binding at this level by switching on an integer
         * providerId, instead of one class per binding. The providerId is fixed when the provider is created and
         * never changes afterwards.
         */
        private static final class ActivityRetainedSwitchingProvider<T> implements javax.inject.Provider<T> {
            /**
             * The singleton component, kept alongside this level for the switch case.
             */
            private final SingletonComponentImpl parent;

            /**
             * The activity-retained component that created this provider.
             */
            private final ActivityRetainedComponentImpl parent2;

            /**
             * Fixed at construction; only 0 is valid here.
             */
            private final int providerId;

            /**
             * Only this level's initialize() constructs these, always with providerId 0.
             */
            ActivityRetainedSwitchingProvider(SingletonComponentImpl parent, ActivityRetainedComponentImpl parent2, int providerId0) {
                this.parent = parent;
                this.parent2 = parent2;
                this.providerId = providerId0;
            }

            /**
             * Through the DoubleCheck in initialize(), this runs once per activity-retained
             * instance. The value comes from the activity-retained lifecycle module's factory
             * method.
             */
            @Override
            public T get() {
                // Only providerId 0 (the retained lifecycle) is provided at this level
                if (providerId != 0) {
                    // The failing providerId is passed into the error so a crash shows which index was
                    // requested. Any providerId other than 0 reaching this point means a provider was
                    // created with an index this level does not serve.
                    throw new AssertionError(providerId);
                }
                // This is an unchecked cast. A provider created with providerId 0 must only be declared
                // with a type argument matching what this call returns, otherwise the
                // ClassCastException surfaces later at the caller's use site rather than here.
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

  /**
   * View-model level. One instance is built per ViewModelComponentBuilderImpl.build(), and it
   * exposes 65 providers keyed by class name. Its providers are not wrapped in DoubleCheck, so
   * every get() constructs a new view model.
   */
  private static final class ViewModelCImpl extends CoopDialogBase {
        /**
         * Field order here does not matter. The index each provider gets is set in initialize, and
         * the map key is set in getHiltViewModelMap(), not by declaration order.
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
        /**
         * Index 0. The class sits in the request payment fragments package, not view_models, so
         * its map key uses that package.
         */
        private javax.inject.Provider<AddCardViewModel> addCardViewModelProvider;
        /**
         * Index 52. Like AddCardViewModel, its key uses the request payment fragments package.
         */
        private javax.inject.Provider<OrderRequestViewModel> orderRequestViewModelProvider;
        private javax.inject.Provider<AddressPickerViewModel> addressPickerViewModelProvider;
        private javax.inject.Provider<RegisterBasicUserViewModel> registerBasicUserViewModelProvider;
        private javax.inject.Provider<AddressSelectorViewModel> addressSelectorViewModelProvider;
        private javax.inject.Provider<RegisterMobileViewModel> registerMobileViewModelProvider;
        /**
         * Index 3. The only provider whose view model is created by a factory and then
         * member-injected.
         */
        private javax.inject.Provider<AddressValidationViewModel> addressValidationViewModelProvider;
        private javax.inject.Provider<RequestSummaryViewModel> requestSummaryViewModelProvider;
        /**
         * Index 4. Its class sits directly in the view_models package, and the key must repeat
         * that exactly.
         */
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
        /**
         * Index 20. The dashboard view model takes nine inputs, eight of them cached singletons.
         */
        private javax.inject.Provider<DashboardViewModel> dashboardViewModelProvider;
        private javax.inject.Provider<DeliveryCollectionOptionsViewModel> deliveryCollectionOptionsViewModelProvider;
        private javax.inject.Provider<DirectDeliveryPharmacyPickerViewModel> directDeliveryPharmacyPickerViewModelProvider;
    /**
     * Equal to this. Passed to each provider so case 3 can call back into
     * injectAddressValidationViewModel.
     */
    private final ViewModelCImpl viewModelCImpl = this;
    /**
     * The singleton component supplying almost every dependency the view models receive.
     */
    private final SingletonComponentImpl parentComponent;
        /**
         * The activity-retained parent this view-model component was built under.
         */
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        // Each provider is a switching provider identified by its index
        private void initialize(SavedStateHandle stateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            // Indices run from 0 to 64 with no gaps, in alphabetical order of the view model's
            // simple name. That gives 65 providers, matching the expected size given to the map
            // builder in getHiltViewModelMap(). A new view model needs the next free index. Existing indices must
            // not be renumbered, because the index alone decides which view model a provider
            // builds.
            addCardViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 0);
            addressPickerViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 1);
            addressSelectorViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 2);
            addressValidationViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 3);
            // CardPickerViewModel takes index 4. Alphabetical ordering by simple name ignores
            // packages, so the package does not affect an index.
            cardPickerViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 4);
            changeEmailEmailNoCodeViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 5);
            changeEmailEnterEmailViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 6);
            changeEmailMobileNoCodeViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 7);
            changeEmailVerifyEmailViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 8);
            changeEmailVerifyMobileViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 9);
            changeEmailWarningViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 10);
            changeMobileEmailNoCodeViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 11);
            changeMobileEnterMobileViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 12);
            changeMobileMobileNoCodeViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 13);
            changeMobileNumberVerifyEmailViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 14);
            changeMobileNumberWarningViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 15);
            changeMobileVerifyMobileViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 16);
            collectionPharmacyPickerViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 17);
            collectionPostcodeEntryViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 18);
            contactDetailsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 19);
            // Index 20 selects the dashboard case in the switch below.
            dashboardViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 20);
            deliveryCollectionOptionsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 21);
            directDeliveryPharmacyPickerViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 22);
            exemptionConfirmationViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 23);
            exemptionProfileListViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 24);
            exemptionQuestionViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 25);
            exemptionSelectInRequestViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 26);
            exemptionSelectSettingsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 27);
            exemptionSettingsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 28);
            homeOrdersViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 29);
            homePrescriptionsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 30);
            homeProfileViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 31);
            linkedPatientDetailsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 32);
            linkedPatientGuidanceViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 33);
            linkedPatientLinkageViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 34);
            linkedPatientProfileSettingsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 35);
            linkedPatientSuccessViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 36);
            localPharmacyRegisterViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 37);
            loginConsentViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 38);
            loginEmailNoCodeViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 39);
            loginEmailViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 40);
            loginVerifyEmailViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 41);
            mainSettingsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 42);
            medicationViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 43);
            nhsLoginInfoViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 44);
            nhsLoginSettingsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 45);
            notificationPermissionsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 46);
            orderDetailsConfirmationRejectViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 47);
            orderDetailsConfirmationViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 48);
            orderDetailsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 49);
            orderReminderManagementViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 50);
            orderReminderViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 51);
            // OrderRequestViewModel is index 52 even though its package differs from most
            // neighbours; only the simple name decides position.
            orderRequestViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 52);
            registerBasicUserViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 53);
            registerMobileViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 54);
            requestSummaryViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 55);
            serviceTypeSelectorViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 56);
            servicesBookingsViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 57);
            servicesCategorySelectorViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 58);
            servicesConfirmBookingViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 59);
            servicesDateSelectorViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 60);
            servicesJoinWaitlistViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 61);
            servicesLandingViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 62);
            servicesPharmacySelectorViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 63);
            // Last index. The switch must have a matching case 64, and the map must have the same
            // count of entries.
            servicesTimeSelectorViewModelProvider = new SwitchingProvider<>(parentComponent, activityRetainedCImpl, viewModelCImpl, 64);
        }

        /**
         * Fills an already constructed AddressValidationViewModel and returns the same object.
         * Each call builds three new use cases, all over the shared id-20 repository, each with
         * its own fresh command.
         */
        private AddressValidationViewModel injectAddressValidationViewModel(AddressValidationViewModel model) {
            // The validation setter receives the add-address use case.
            AddressValidationViewModelMembersInjector.injectValidationUseCase(model, parentComponent.addUserAddressUseCase());
            // The lookup setter receives the delete-address use case.
            AddressValidationViewModelMembersInjector.injectLookupUseCase(model, parentComponent.deleteUserAddressUseCase());
            // The save setter receives the edit-address use case.
            AddressValidationViewModelMembersInjector.injectSaveUseCase(model, parentComponent.editUserAddressUseCase());
            return model;
        }

        /**
         * Only ViewModelComponentBuilderImpl.build() calls this constructor, after checking that
         * both handle and lifecycle are present.
         */
        private ViewModelCImpl(SingletonComponentImpl parentComponent, ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle stateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.parentComponent = parentComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // Runs exactly once per instance, from the constructor. This guarantees every provider
            // field is non-null before getHiltViewModelMap() can be called.
            initialize(stateHandle, viewModelLifecycle);
        }

        // View model providers keyed by the view model's class name
        @Override
        public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Builds a new map on every call, but the providers inside are the fields set once in
            // initialize(). Guava's builder throws IllegalArgumentException on a duplicate key.
            // The raw cast lets typed providers stand in for Provider of ViewModel. For example,
            // the key ending in home.DashboardViewModel maps to index 20, whose get() constructs a
            // new DashboardViewModel.
            return (Map) ImmutableMap.builderWithExpectedSize(65).put("com.meldenia.prescriptions.ui.fragments.request.payment.AddCardViewModel", addCardViewModelProvider)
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
                    .put("com.meldenia.prescriptions.ui.view_models.services.ServicesTimeSelectorViewModel", servicesTimeSelectorViewModelProvider).build();
        }

        /**
         * Unlike the activity-retained provider, this one keeps references to all three levels.
         * Whatever view model its index selects can then draw on singleton, activity-retained and
         * view-model-level dependencies without further lookups. All three references are fixed at
         * creation, so a provider is bound to the one ViewModelCImpl that made it and to that
         * instance's parents.
         */
    // Creates the view model that belongs to the given provider id.
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      /**
       * Used by nearly every case to reach factory methods and cached singleton fields.
       */
      private final SingletonComponentImpl parentComponent;
            private final ActivityRetainedComponentImpl activityRetainedCImpl;
            /**
             * Passed as the self-reference from initialize. Every provider created by one
             * ViewModelCImpl therefore shares that instance and, through it, the same state handle
             * and lifecycle.
             */
            private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the case in get(); values run from 0 to 64.
       */
      private final int providerId;

      /**
       * initialize() is the only caller. It passes the same three parents every time and a
       * distinct index per view model.
       */
      SwitchingProvider(SingletonComponentImpl parentComponent,
          ActivityRetainedComponentImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int providerId) {
        this.parentComponent = parentComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.providerId = providerId;
      }

      /**
       * Each call constructs a new view model, with no caching at this level. Unscoped inputs such
       * as use cases and commands are also built anew per call, while singleton inputs are shared.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (providerId) {
          // A new CardValidator comes with each view model. The use case is also new, with a fresh
          // tokenize command and the shared tokenizer.
          case 0: // com.meldenia.prescriptions.ui.fragments.request.payment.AddCardViewModel
          return (T) new AddCardViewModel(parentComponent.addPaymentCardUseCase(), new CardValidator());

          // Gets the shared request builder plus a fresh in-range command, linked-patient use case
          // and address list use case.
          case 1: // com.meldenia.prescriptions.ui.view_models.address.AddressPickerViewModel
          return (T) new AddressPickerViewModel(parentComponent.getIsPharmacyInRangeCommand(), parentComponent.requestBuilder.get(), parentComponent.linkedPatientUseCase(), parentComponent.getUserAddressesUseCase());

          // Reads the user address repository directly rather than through a use case. The
          // linked-patient use case is new.
          case 2: // com.meldenia.prescriptions.ui.view_models.address.AddressSelectorViewModel
          return (T) new AddressSelectorViewModel(parentComponent.userAddressRepository.get(), parentComponent.linkedPatientUseCase());

          // Starts from the Application, creates the model through its factory, then fills three
          // use cases through injectAddressValidationViewModel before returning it.
          case 3: // com.meldenia.prescriptions.ui.view_models.address.AddressValidationViewModel
          return (T) viewModelCImpl.injectAddressValidationViewModel(AddressValidationViewModelFactory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(parentComponent.applicationModule)));

          // The payment card command is new. The request builder is the same instance the other
          // request-flow view models get.
          case 4: // com.meldenia.prescriptions.ui.view_models.CardPickerViewModel
          return (T) new CardPickerViewModel(parentComponent.getPaymentCardsCommand(), parentComponent.requestBuilder.get());

          // Indices 5 to 10 all take a single ChangeEmailUseCaseImpl, and each index builds its
          // own, so two change-email screens never hold the same use case object.
          case 5: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEmailNoCodeViewModel
          return (T) new ChangeEmailEmailNoCodeViewModel(parentComponent.changeEmailUseCase());

          // Same wiring as index 5.
          case 6: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEnterEmailViewModel
          return (T) new ChangeEmailEnterEmailViewModel(parentComponent.changeEmailUseCase());

          // Same wiring as index 5.
          case 7: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailMobileNoCodeViewModel
          return (T) new ChangeEmailMobileNoCodeViewModel(parentComponent.changeEmailUseCase());

          // Same wiring as index 5.
          case 8: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyEmailViewModel
          return (T) new ChangeEmailVerifyEmailViewModel(parentComponent.changeEmailUseCase());

          // Same wiring as index 5.
          case 9: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyMobileViewModel
          return (T) new ChangeEmailVerifyMobileViewModel(parentComponent.changeEmailUseCase());

          // Same wiring as index 5.
          case 10: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailWarningViewModel
          return (T) new ChangeEmailWarningViewModel(parentComponent.changeEmailUseCase());

          // Indices 11 to 16 mirror the email group, each taking its own ChangeMobileUseCaseImpl.
          case 11: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEmailNoCodeViewModel
          return (T) new ChangeMobileEmailNoCodeViewModel(parentComponent.changeMobileUseCase());

          // Same wiring as index 11.
          case 12: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEnterMobileViewModel
          return (T) new ChangeMobileEnterMobileViewModel(parentComponent.changeMobileUseCase());

          // Same wiring as index 11.
          case 13: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileMobileNoCodeViewModel
          return (T) new ChangeMobileMobileNoCodeViewModel(parentComponent.changeMobileUseCase());

          // Same wiring as index 11.
          case 14: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberVerifyEmailViewModel
          return (T) new ChangeMobileNumberVerifyEmailViewModel(parentComponent.changeMobileUseCase());

          // Same wiring as index 11.
          case 15: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberWarningViewModel
          return (T) new ChangeMobileNumberWarningViewModel(parentComponent.changeMobileUseCase());

          // Same wiring as index 11.
          case 16: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileVerifyMobileViewModel
          return (T) new ChangeMobileVerifyMobileViewModel(parentComponent.changeMobileUseCase());

          // Shares the request builder and gets a new expiring-pharmacy use case with its own
          // close-details command.
          case 17: // com.meldenia.prescriptions.ui.view_models.CollectionPharmacyPickerViewModel
          return (T) new CollectionPharmacyPickerViewModel(parentComponent.requestBuilder.get(), parentComponent.expiringMemberPharmacyUseCase());

          // The auth controller is shared; the pharmacies command and selected-pharmacy use case
          // are new.
          case 18: // com.meldenia.prescriptions.ui.view_models.request.CollectionPostcodeEntryViewModel
          return (T) new CollectionPostcodeEntryViewModel(parentComponent.productionAuthController.get(), parentComponent.getPharmaciesCommand(), parentComponent.getSelectedPharmacyUseCase());

          // Only a user use case, new per view model, over the shared user repository.
          case 19: // com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ContactDetailsViewModel
          return (T) new ContactDetailsViewModel(parentComponent.getUserUseCase());

          // Nine inputs. Only the linked-patient and push token use cases are new; favourites, tab
          // state, accessibility analytics, Intercom, auth controller, notification use case and
          // deep-link repository are shared singletons.
          case 20: // com.meldenia.prescriptions.ui.view_models.home.DashboardViewModel
          return (T) new DashboardViewModel(parentComponent.linkedPatientUseCase(), parentComponent.favouritesRepository.get(), parentComponent.medicationTabsState.get(), parentComponent.storePushNotificationTokenUseCase(), parentComponent.accessibilityAnalytics.get(), parentComponent.intercomApi.get(), parentComponent.productionAuthController.get(), parentComponent.openOrderFromNotificationUseCase.get(), parentComponent.deepLinkRouter.get());

          // The request builder, feature flags and aggregator are shared; the current messages use
          // case is new.
          case 21: // com.meldenia.prescriptions.ui.view_models.request.DeliveryCollectionOptionsViewModel
          return (T) new DeliveryCollectionOptionsViewModel(parentComponent.requestBuilder.get(), parentComponent.featureFlagRepository.get(), parentComponent.getCurrentMessagesUseCase(), parentComponent.analyticsAggregator.get());

          // Same pair of inputs as index 17: the shared request builder and a new
          // expiring-pharmacy use case.
          case 22: // com.meldenia.prescriptions.ui.view_models.request.DirectDeliveryPharmacyPickerViewModel
          return (T) new DirectDeliveryPharmacyPickerViewModel(parentComponent.requestBuilder.get(), parentComponent.expiringMemberPharmacyUseCase());

          // The exemption use case and ExemptionDetailsValidator are new; the request builder is
          // shared.
          case 23: // com.meldenia.prescriptions.ui.view_models.request.ExemptionConfirmationViewModel
          return (T) new ExemptionConfirmationViewModel(parentComponent.exemptionUseCase(), parentComponent.currentTimeUseCase(), parentComponent.requestBuilder.get());

          // Both use cases are new, and each one builds its own linked-patient use case.
          case 24: // com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionProfileListViewModel
          return (T) new ExemptionProfileListViewModel(parentComponent.exemptionUseCase(), parentComponent.linkedPatientUseCase());

          // A new linked-patient use case plus the shared request builder.
          case 25: // com.meldenia.prescriptions.ui.view_models.request.ExemptionQuestionViewModel
          return (T) new ExemptionQuestionViewModel(parentComponent.linkedPatientUseCase(), parentComponent.requestBuilder.get());

          // A new exemption use case plus the shared request builder.
          case 26: // com.meldenia.prescriptions.ui.view_models.request.ExemptionSelectInRequestViewModel
          return (T) new ExemptionSelectInRequestViewModel(parentComponent.exemptionUseCase(), parentComponent.requestBuilder.get());

          // Only a new exemption use case.
          case 27: // com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSelectSettingsViewModel
          return (T) new ExemptionSelectSettingsViewModel(parentComponent.exemptionUseCase());

          // A new exemption use case plus a new ExemptionDetailsValidator over the shared clock.
          case 28: // com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSettingsViewModel
          return (T) new ExemptionSettingsViewModel(parentComponent.exemptionUseCase(), parentComponent.currentTimeUseCase());

          // Both use cases are new. The medication tab state is the shared id-33 holder, the same
          // one HomeOrdersViewModel and MedicationViewModel receive.
          case 29: // com.meldenia.prescriptions.ui.view_models.home.HomeOrdersViewModel
          return (T) new HomeOrdersViewModel(parentComponent.linkedPatientUseCase(), parentComponent.ordersUseCase(), parentComponent.medicationTabsState.get());

          // Twelve inputs. New objects are the messages, profile-status, linked-patient and
          // exemption use cases and the set-selected-pharmacy command; the rest are cached
          // singletons, among them the boolean flag, favourites and selected-pharmacy
          // repositories.
          case 30: // com.meldenia.prescriptions.ui.view_models.home.HomePrescriptionsViewModel
          return (T) new HomePrescriptionsViewModel(parentComponent.getCurrentMessagesUseCase(), parentComponent.prescriptionsRepository.get(), parentComponent.preferenceRepository.get(), parentComponent.analyticsAggregator.get(), parentComponent.booleanFlag.get(), parentComponent.featureFlagRepository.get(), parentComponent.favouritesRepository.get(), parentComponent.selectedPharmacyRepository.get(), parentComponent.setSelectedPharmacyCommand(), parentComponent.linkedPatientUseCase(), parentComponent.profileStatusUseCase(), parentComponent.exemptionUseCase());

          // The shared aggregator plus a new linked-patient use case.
          case 31: // com.meldenia.prescriptions.ui.view_models.home.HomeProfileViewModel
          return (T) new HomeProfileViewModel(parentComponent.analyticsAggregator.get(), parentComponent.linkedPatientUseCase());

          // A new InputValidator per view model, alongside the shared aggregator and clock.
          case 32: // com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientDetailsViewModel
          return (T) new LinkedPatientDetailsViewModel(parentComponent.analyticsAggregator.get(), new InputValidator(), parentComponent.utcClock.get());

          // Only the shared aggregator.
          case 33: // com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientGuidanceViewModel
          return (T) new LinkedPatientGuidanceViewModel(parentComponent.analyticsAggregator.get());

          // A new linked-patient use case, the shared aggregator and the clock.
          case 34: // com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientLinkageViewModel
          return (T) new LinkedPatientLinkageViewModel(parentComponent.linkedPatientUseCase(), parentComponent.analyticsAggregator.get(), parentComponent.utcClock.get());

          // Only a new linked-patient use case.
          case 35: // com.meldenia.prescriptions.ui.view_models.settings.LinkedPatientProfileSettingsViewModel
          return (T) new LinkedPatientProfileSettingsViewModel(parentComponent.linkedPatientUseCase());

          // Argument order differs from index 32: use case, clock, a new InputValidator, then the
          // aggregator.
          case 36: // com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientSuccessViewModel
          return (T) new LinkedPatientSuccessViewModel(parentComponent.linkedPatientUseCase(), parentComponent.utcClock.get(), new InputValidator(), parentComponent.analyticsAggregator.get());

          // Only the shared auth controller.
          case 37: // com.meldenia.prescriptions.ui.view_models.register.LocalPharmacyRegisterViewModel
          return (T) new LocalPharmacyRegisterViewModel(parentComponent.productionAuthController.get());

          // A new user use case, the auth controller and the consent repository singleton.
          case 38: // com.meldenia.prescriptions.ui.view_models.login.LoginConsentViewModel
          return (T) new LoginConsentViewModel(parentComponent.getUserUseCase(), parentComponent.productionAuthController.get(), parentComponent.consentRepository.get());

          // Indices 39 and 40 each take only a new sign-in email command.
          case 39: // com.meldenia.prescriptions.ui.view_models.login.LoginEmailNoCodeViewModel
          return (T) new LoginEmailNoCodeViewModel(parentComponent.signinEmailCommand());

          // Same input as index 39, a separate command object.
          case 40: // com.meldenia.prescriptions.ui.view_models.login.LoginEmailViewModel
          return (T) new LoginEmailViewModel(parentComponent.signinEmailCommand());

          // A new verify command with its own OAuth request factory, plus the shared auth
          // controller, cache and Intercom client.
          case 41: // com.meldenia.prescriptions.ui.view_models.login.LoginVerifyEmailViewModel
          return (T) new LoginVerifyEmailViewModel(parentComponent.verifySigninEmailCommand(), parentComponent.productionAuthController.get(), parentComponent.cacheManager.get(), parentComponent.intercomApi.get());

          // New user, exemption and linked-patient use cases, plus shared controller, clock and
          // feature flags.
          case 42: // com.meldenia.prescriptions.ui.view_models.settings.MainSettingsViewModel
          return (T) new MainSettingsViewModel(parentComponent.getUserUseCase(), parentComponent.exemptionUseCase(), parentComponent.linkedPatientUseCase(), parentComponent.productionAuthController.get(), parentComponent.utcClock.get(), parentComponent.featureFlagRepository.get());

          // New orders, linked-patient and user use cases with the shared medication tab state.
          case 43: // com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel
          return (T) new MedicationViewModel(parentComponent.ordersUseCase(), parentComponent.linkedPatientUseCase(), parentComponent.getUserUseCase(), parentComponent.medicationTabsState.get());

          // Shared aggregator, preferences and deep-link repository, all cached.
          case 44: // com.meldenia.prescriptions.ui.view_models.register.NHSLoginInfoViewModel
          return (T) new NHSLoginInfoViewModel(parentComponent.analyticsAggregator.get(), parentComponent.preferenceRepository.get(), parentComponent.deepLinkRouter.get());

          // Reads the user repository singleton directly rather than through a use case.
          case 45: // com.meldenia.prescriptions.ui.view_models.settings.NhsLoginSettingsViewModel
          return (T) new NhsLoginSettingsViewModel(parentComponent.userRepository.get());

          // The cached id-40 use case, so every instance of this view model holds the same one.
          case 46: // com.meldenia.prescriptions.ui.view_models.settings.NotificationPermissionsViewModel
          return (T) new NotificationPermissionsViewModel(parentComponent.notificationPermissionsUseCase.get());

          // A new orders use case and a new reject command.
          case 47: // com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationRejectViewModel
          return (T) new OrderDetailsConfirmationRejectViewModel(parentComponent.ordersUseCase(), parentComponent.rejectOrderCommand());

          // A new FulfillmentAddressMapper, a new orders use case and a new address list use case,
          // plus the shared request builder.
          case 48: // com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationViewModel
          return (T) new OrderDetailsConfirmationViewModel(parentComponent.ordersUseCase(), parentComponent.requestBuilder.get(), parentComponent.getUserAddressesUseCase(), new FulfillmentAddressMapper());

          // A new order details use case over the shared orders repository, plus feature flags and
          // prescriptions.
          case 49: // com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsViewModel
          return (T) new OrderDetailsViewModel(parentComponent.getOrderDetailsUseCase(), parentComponent.featureFlagRepository.get(), parentComponent.prescriptionsRepository.get());

          // Only a new reminders use case.
          case 50: // com.meldenia.prescriptions.ui.view_models.reminders.OrderReminderManagementViewModel
          return (T) new OrderReminderManagementViewModel(parentComponent.orderRemindersUseCase());

          // The clock, a new orders use case, a new reminders use case and the aggregator.
          case 51: // com.meldenia.prescriptions.ui.view_models.request.OrderReminderViewModel
          return (T) new OrderReminderViewModel(parentComponent.utcClock.get(), parentComponent.ordersUseCase(), parentComponent.orderRemindersUseCase(), parentComponent.analyticsAggregator.get());

          // Four new order commands, the shared request builder, a new orders use case and the
          // Application.
          case 52: // com.meldenia.prescriptions.ui.fragments.request.payment.OrderRequestViewModel
          return (T) new OrderRequestViewModel(parentComponent.requestOrderCommand(), parentComponent.requestOrderConfirmationCommand(), parentComponent.acceptOrderCommand(), parentComponent.acceptOrderConfirmationCommand(), parentComponent.requestBuilder.get(), parentComponent.ordersUseCase(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(parentComponent.applicationModule));

          // A new register-basic-user use case built directly on factory and preferences.
          case 53: // com.meldenia.prescriptions.ui.view_models.register.RegisterBasicUserViewModel
          return (T) new RegisterBasicUserViewModel(parentComponent.registerBasicUserUseCase());

          // A new sign-up mobile command.
          case 54: // com.meldenia.prescriptions.ui.view_models.register.RegisterMobileViewModel
          return (T) new RegisterMobileViewModel(parentComponent.signupMobileCommand());

          // A new PriceCalculator and linked-patient use case, plus the shared request builder,
          // Intercom client and feature flags.
          case 55: // com.meldenia.prescriptions.ui.view_models.RequestSummaryViewModel
          return (T) new RequestSummaryViewModel(parentComponent.requestBuilder.get(), new PriceCalculator(), parentComponent.linkedPatientUseCase(), parentComponent.intercomApi.get(), parentComponent.featureFlagRepository.get());

          // A new service-type use case with the shared selected-pharmacy repository and
          // aggregator.
          case 56: // com.meldenia.prescriptions.ui.view_models.services.ServiceTypeSelectorViewModel
          return (T) new ServiceTypeSelectorViewModel(parentComponent.serviceTypeUseCase(), parentComponent.selectedPharmacyRepository.get(), parentComponent.analyticsAggregator.get());

          // Three booking repository singletons and the aggregator; nothing new beyond the view
          // model itself.
          case 57: // com.meldenia.prescriptions.ui.view_models.services.ServicesBookingsViewModel
          return (T) new ServicesBookingsViewModel(parentComponent.bookingsRepository.get(), parentComponent.bookingPharmacyAvailabilityRepository.get(), parentComponent.bookingPharmacyTimeSlotsRepository.get(), parentComponent.analyticsAggregator.get());

          // Only the shared aggregator.
          case 58: // com.meldenia.prescriptions.ui.view_models.services.ServicesCategorySelectorViewModel
          return (T) new ServicesCategorySelectorViewModel(parentComponent.analyticsAggregator.get());

          // Shared booking repositories, services-landing tab state and aggregator, plus a new
          // user use case.
          case 59: // com.meldenia.prescriptions.ui.view_models.services.ServicesConfirmBookingViewModel
          return (T) new ServicesConfirmBookingViewModel(parentComponent.bookingPharmacyAvailabilityRepository.get(), parentComponent.bookingPharmacyTimeSlotsRepository.get(), parentComponent.bookingsRepository.get(), parentComponent.servicesLandingTabsState.get(), parentComponent.analyticsAggregator.get(), parentComponent.getUserUseCase());

          // Two booking repository singletons and the aggregator.
          case 60: // com.meldenia.prescriptions.ui.view_models.services.ServicesDateSelectorViewModel
          return (T) new ServicesDateSelectorViewModel(parentComponent.bookingPharmacyAvailabilityRepository.get(), parentComponent.bookingPharmacyTimeSlotsRepository.get(), parentComponent.analyticsAggregator.get());

          // The bookings repository and the services-landing tab state, both shared.
          case 61: // com.meldenia.prescriptions.ui.view_models.services.ServicesJoinWaitlistViewModel
          return (T) new ServicesJoinWaitlistViewModel(parentComponent.bookingsRepository.get(), parentComponent.servicesLandingTabsState.get());

          // A new user use case and the shared services-landing tab state.
          case 62: // com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel
          return (T) new ServicesLandingViewModel(parentComponent.getUserUseCase(), parentComponent.servicesLandingTabsState.get());

          // Six inputs, all cached: four booking repositories, the user address repository and the
          // aggregator.
          case 63: // com.meldenia.prescriptions.ui.view_models.services.ServicesPharmacySelectorViewModel
          return (T) new ServicesPharmacySelectorViewModel(parentComponent.bookingsRepository.get(), parentComponent.bookingPharmacyRepository.get(), parentComponent.bookingPharmacyAvailabilityRepository.get(), parentComponent.bookingPharmacyTimeSlotsRepository.get(), parentComponent.userAddressRepository.get(), parentComponent.analyticsAggregator.get());

          // Same repositories as index 60 in a different order, plus the bookings repository.
          case 64: // com.meldenia.prescriptions.ui.view_models.services.ServicesTimeSelectorViewModel
          return (T) new ServicesTimeSelectorViewModel(parentComponent.bookingPharmacyTimeSlotsRepository.get(), parentComponent.bookingsRepository.get(), parentComponent.bookingPharmacyAvailabilityRepository.get(), parentComponent.analyticsAggregator.get());

          // Any index outside 0 to 64 reaches here. The thrown error carries that index.
          default: throw new AssertionError(providerId);
        }
      }
    }
  }

    /**
     * Built with the singleton component and an ActivityRetainedComponentImpl. It hands both on, together
     * with itself, to the fragment, view and view-model builders, which gives every child
     * component the same parents.
     */
    private static final class ActivityComponentImpl extends CoopActivityBase {
    /**
     * Equal to this. Handed to fragment and view builders so children keep a reference to this
     * activity level.
     */
    private final ActivityComponentImpl activityCImpl = this;

    /**
     * Supplies every value the activity injectors set.
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Passed to the view-model, fragment and view builders so they sit under the same retained
     * parent.
     */
    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Like most activity injectors here, this sets the shared auth controller and Intercom client
     * and returns the same instance.
     */
    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    /**
     * Same two fields as the dashboard injector.
     */
    private LandingActivity injectLandingActivity2(LandingActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    /**
     * Same two base fields, nothing more.
     */
    private LocalPharmacyRegisterActivity injectLocalPharmacyRegisterActivity2(
        LocalPharmacyRegisterActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    /**
     * Same two base fields.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    /**
     * Same two base fields.
     */
    private ModalActivity injectModalActivity2(ModalActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    /**
     * Besides the base pair, sets the aggregator, the environment holder and the preference
     * repository, all cached singletons.
     */
    private NHSLoginActivity injectNHSLoginActivity2(NHSLoginActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      NHSLoginActivityFieldInjector.setAnalyticsTracker(instance, singletonCImpl.analyticsAggregator.get());
      NHSLoginActivityFieldInjector.setAppSettings(instance, singletonCImpl.serviceRegistry.get());
      NHSLoginActivityFieldInjector.setUiHelper(instance, singletonCImpl.preferenceRepository.get());
      return instance;
    }

    /**
     * Same two base fields.
     */
    private OrderDetailsActivity injectOrderDetailsActivity2(OrderDetailsActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    /**
     * Same two base fields.
     */
    private OrderDetailsConfirmationActivity injectOrderDetailsConfirmationActivity2(
        OrderDetailsConfirmationActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }

    /**
     * Same two base fields.
     */
    private PinCreateActivity injectPinCreateActivity2(PinCreateActivity instance) {
      BaseActivityInjector.injectAuthController(instance, singletonCImpl.productionAuthController.get());
      BaseActivityInjector.injectIntercomApi(instance, singletonCImpl.intercomApi.get());
      return instance;
    }
        /**
         * Equal to this; passed to the fragment and view builders.
         */
        private final ActivityComponentImpl self = this;

        /**
         * The casts only narrow the singleton types to the interfaces the injector accepts; the
         * objects are the shared instances.
         */
        private PinEntryActivity injectPinEntryActivityMembers(PinEntryActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * Same two base fields.
         */
        private RegisterActivity injectRegisterActivityMembers(RegisterActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * Besides the base pair, sets the shared request builder, so the activity and the
         * request-flow view models hold one builder.
         */
        private RequestActivity injectRequestActivityMembers(RequestActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            RequestActivityFields.setBuilder(activity, (RequestBuilder) singletonCImpl.requestBuilder.get());
            // The same googlePayWrapperFactory provider also feeds CardPickerFragment. Changing its type
            // here means changing it there too.
            RequestActivityFields.setPaymentHandler(activity,
                    (GooglePayWrapperFactory) singletonCImpl.googlePayWrapperFactory.get());
            return activity;
        }

        /**
         * The splash activity does not go through BaseActivityInjector: all ten of its fields,
         * including the auth controller and Intercom client, are set through its own injector.
         * Four of the values are new objects: the messages use case, the linked-patient use case
         * and the notification channels use case, plus the first two's commands.
         */
        private SplashActivity injectSplashActivityMembers(SplashActivity activity) {
            // The setter named for a user repository receives the feature flag repository.
            SplashActivityFieldInjector.setUserRepository(activity,
                    (FeatureFlagRepository) singletonCImpl.featureFlagRepository.get());
            // The id-5 provider's cached value.
            SplashActivityFieldInjector.setApiService(activity, singletonCImpl.apiProvider.get());
            SplashActivityFieldInjector.setGetCurrentMessagesUseCase(activity, singletonCImpl.getCurrentMessagesUseCase());
            SplashActivityFieldInjector.setAnalyticsTracker(activity,
                    (AnalyticsProvider) singletonCImpl.analyticsAggregator.get());
            SplashActivityFieldInjector.setAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            SplashActivityFieldInjector.setIntercomManager(activity,
                    (IntercomApi) singletonCImpl.intercomApi.get());
            SplashActivityFieldInjector.setApiConfig(activity,
                    (SessionStore) singletonCImpl.authApi.get());
            // The load-session setter receives a new linked-patient use case.
            SplashActivityFieldInjector.setLoadSessionUseCase(activity, singletonCImpl.linkedPatientUseCase());
            // The check-app-version setter receives the notification channels use case.
            SplashActivityFieldInjector.setCheckAppVersionUseCase(activity, singletonCImpl.notificationChannelsUseCase());
            // The notifications setter receives the cached open-order-from-notification use case.
            SplashActivityFieldInjector.setGetNotificationsUseCase(activity, singletonCImpl.openOrderFromNotificationUseCase.get());
            return activity;
        }

        /**
         * Same two base fields.
         */
        private UnauthenticatedCollapsibleModalActivity injectUnauthenticatedCollapsibleModalActivityMembers(UnauthenticatedCollapsibleModalActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * Same two base fields.
         */
        private UnauthenticatedModalActivity injectUnauthenticatedModalActivityMembers(UnauthenticatedModalActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * Same two base fields.
         */
        private UnauthenticatedNonCollapsibleModalActivity injectUnauthenticatedNonCollapsibleModalActivityMembers(UnauthenticatedNonCollapsibleModalActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * Same two base fields.
         */
        private WebviewActivity injectWebviewActivityMembers(WebviewActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * Same two base fields.
         */
        private WelcomeActivity injectWelcomeActivityMembers(WelcomeActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * Same two base fields.
         */
        private AddressActivity injectAddressActivityMembers(AddressActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * Same two base fields.
         */
        private BasicRegisterActivity injectBasicRegisterActivityMembers(BasicRegisterActivity activity) {
            BaseActivityInjector.injectAuthController(activity, (AuthController) singletonCImpl.productionAuthController.get());
            BaseActivityInjector.injectIntercomApi(activity, (IntercomApi) singletonCImpl.intercomApi.get());
            return activity;
        }

        /**
         * Stores the two parents. Only ActivityComponentBuilderImpl.build() calls this
         * constructor.
         */
        private ActivityComponentImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Each call creates a new ViewModelComponentBuilderImpl over this activity's parents,
         * paired with the key set from getViewModelKeys(). FragmentComponentImpl forwards to this
         * method, so fragments use the same keys.
         */
        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
        }

        /**
         * Every inject overload here delegates to one private injector and drops its return value,
         * since the activity is filled in place.
         */
        @Override
        public void inject(UnauthenticatedCollapsibleModalActivity activity) {
            injectUnauthenticatedCollapsibleModalActivityMembers(activity);
        }

        @Override
        public void inject(OrderDetailsActivity activity) {
            injectOrderDetailsActivity2(activity);
        }

        @Override
        public void inject(BasicRegisterActivity activity) {
            injectBasicRegisterActivityMembers(activity);
        }

        /**
         * Calls the PinEntryActivity injector, which sets only the base pair.
         */
        @Override
        public void inject(PinEntryActivity activity) {
            injectPinEntryActivityMembers(activity);
        }

        @Override
        public void inject(LocalPharmacyRegisterActivity activity) {
            injectLocalPharmacyRegisterActivity2(activity);
        }

        @Override
        public void inject(WebviewActivity activity) {
            injectWebviewActivityMembers(activity);
        }

        @Override
        public void inject(PinCreateActivity activity) {
            injectPinCreateActivity2(activity);
        }

        /**
         * Reaches the only activity injector besides request and splash that sets more than the
         * base pair.
         */
        @Override
        public void inject(NHSLoginActivity activity) {
            injectNHSLoginActivity2(activity);
        }

        /**
         * Reaches the splash injector, which sets ten fields through SplashActivityFieldInjector.
         */
        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivityMembers(activity);
        }

        /**
         * Reaches the request injector, which also sets the request builder and Google Pay
         * factory.
         */
        @Override
        public void inject(RequestActivity activity) {
            injectRequestActivityMembers(activity);
        }

        @Override
        public void inject(RegisterActivity activity) {
            injectRegisterActivityMembers(activity);
        }

        @Override
        public void inject(LandingActivity activity) {
            injectLandingActivity2(activity);
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity2(activity);
        }

        @Override
        public void inject(AddressActivity activity) {
            injectAddressActivityMembers(activity);
        }

        /**
         * Each call creates a new fragment builder carrying the singleton, activity-retained
         * parent and this activity component.
         */
        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, self);
        }

        @Override
        public void inject(OrderDetailsConfirmationActivity activity) {
            injectOrderDetailsConfirmationActivity2(activity);
        }

        @Override
        public void inject(UnauthenticatedNonCollapsibleModalActivity activity) {
            injectUnauthenticatedNonCollapsibleModalActivityMembers(activity);
        }

        @Override
        public void inject(DashboardActivity activity) {
            injectDashboardActivity2(activity);
        }

        @Override
        public void inject(ModalActivity activity) {
            injectModalActivity2(activity);
        }

        @Override
        public void inject(UnauthenticatedModalActivity activity) {
            injectUnauthenticatedModalActivityMembers(activity);
        }

        /**
         * Each call creates a new view builder over the same three levels. Its build() yields a
         * HelpItemViewComponentImpl.
         */
        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, self);
        }

        /**
         * Same delegation pattern as the other activity overloads.
         */
        @Override
        public void inject(WelcomeActivity activity) {
            injectWelcomeActivityMembers(activity);
        }

        // Keys of the view models that this activity's view model factory can create.
        public Set<String> getViewModelKeys() {
            // This uses Guava's ImmutableSet.of overload that takes six elements plus a trailing
            // varargs array, so the String[] below is spread into the same set. Duplicate keys
            // collapse into one entry, and iteration follows the order of first appearance. A view model whose key is not listed is not among the keys handed
            // to the factory, so every new view model needs its key added.
            return ImmutableSet.of("com.meldenia.prescriptions.ui.fragments.request.payment.AddCardViewModel",
                    "com.meldenia.prescriptions.ui.view_models.address.AddressPickerViewModel",
                    "com.meldenia.prescriptions.ui.view_models.address.AddressSelectorViewModel",
                    "com.meldenia.prescriptions.ui.view_models.address.AddressValidationViewModel",
                    "com.meldenia.prescriptions.ui.view_models.CardPickerViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEmailNoCodeViewModel",
                    new String[]{"com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailEnterEmailViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailMobileNoCodeViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyEmailViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailVerifyMobileViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeEmailWarningViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEmailNoCodeViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileEnterMobileViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileMobileNoCodeViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberVerifyEmailViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileNumberWarningViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ChangeMobileVerifyMobileViewModel",
                    "com.meldenia.prescriptions.ui.view_models.CollectionPharmacyPickerViewModel",
                    "com.meldenia.prescriptions.ui.view_models.request.CollectionPostcodeEntryViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ContactDetailsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.home.DashboardViewModel",
                    "com.meldenia.prescriptions.ui.view_models.request.DeliveryCollectionOptionsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.request.DirectDeliveryPharmacyPickerViewModel",
                    "com.meldenia.prescriptions.ui.view_models.request.ExemptionConfirmationViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionProfileListViewModel",
                    "com.meldenia.prescriptions.ui.view_models.request.ExemptionQuestionViewModel",
                    "com.meldenia.prescriptions.ui.view_models.request.ExemptionSelectInRequestViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSelectSettingsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.exemption.ExemptionSettingsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.home.HomeOrdersViewModel",
                    "com.meldenia.prescriptions.ui.view_models.home.HomePrescriptionsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.home.HomeProfileViewModel",
                    "com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientDetailsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientGuidanceViewModel",
                    "com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientLinkageViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.LinkedPatientProfileSettingsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.add_a_profile.LinkedPatientSuccessViewModel",
                    "com.meldenia.prescriptions.ui.view_models.register.LocalPharmacyRegisterViewModel",
                    "com.meldenia.prescriptions.ui.view_models.login.LoginConsentViewModel",
                    "com.meldenia.prescriptions.ui.view_models.login.LoginEmailNoCodeViewModel",
                    "com.meldenia.prescriptions.ui.view_models.login.LoginEmailViewModel",
                    "com.meldenia.prescriptions.ui.view_models.login.LoginVerifyEmailViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.MainSettingsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel",
                    "com.meldenia.prescriptions.ui.view_models.register.NHSLoginInfoViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.NhsLoginSettingsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.settings.NotificationPermissionsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationRejectViewModel",
                    "com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationViewModel",
                    "com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.reminders.OrderReminderManagementViewModel",
                    "com.meldenia.prescriptions.ui.view_models.request.OrderReminderViewModel",
                    "com.meldenia.prescriptions.ui.fragments.request.payment.OrderRequestViewModel",
                    "com.meldenia.prescriptions.ui.view_models.register.RegisterBasicUserViewModel",
                    "com.meldenia.prescriptions.ui.view_models.register.RegisterMobileViewModel",
                    "com.meldenia.prescriptions.ui.view_models.RequestSummaryViewModel",
                    "com.meldenia.prescriptions.ui.view_models.services.ServiceTypeSelectorViewModel",
                    "com.meldenia.prescriptions.ui.view_models.services.ServicesBookingsViewModel",
                    "com.meldenia.prescriptions.ui.view_models.services.ServicesCategorySelectorViewModel",
                    "com.meldenia.prescriptions.ui.view_models.services.ServicesConfirmBookingViewModel",
                    "com.meldenia.prescriptions.ui.view_models.services.ServicesDateSelectorViewModel",
                    "com.meldenia.prescriptions.ui.view_models.services.ServicesJoinWaitlistViewModel",
                    "com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel",
                    "com.meldenia.prescriptions.ui.view_models.services.ServicesPharmacySelectorViewModel",
                    "com.meldenia.prescriptions.ui.view_models.services.ServicesTimeSelectorViewModel"});
        }
    }

    /**
     * View-level component returned by ViewComponentBuilderImpl.build(). It injects HelpItemView
     * only, drawing everything from the singleton level.
     */
    private static final class HelpItemViewComponentImpl extends CoopViewBase {
        /**
         * Equal to this.
         */
        private final HelpItemViewComponentImpl self = this;
        /**
         * Source of the Intercom client and aggregator set on the view.
         */
        private final SingletonComponentImpl singletonComponent;
        /**
         * Holds the activity-retained component despite the field name.
         */
        private final ActivityRetainedComponentImpl viewModelComponent;
        /**
         * The activity component this view was built under.
         */
        private final ActivityComponentImpl activityComponent;

        /**
         * Fills the view in place and returns it. The tracker and the event logger receive the
         * same aggregator object, cast to two interfaces.
         */
        private HelpItemView injectHelpItemViewMembers(HelpItemView view) {
            HelpItemViewFieldInjector.setIntercom(view, (IntercomApi) singletonComponent.intercomApi.get());
            HelpItemViewFieldInjector.setTracker(view, (AnalyticsProvider) singletonComponent.analyticsAggregator.get());
            HelpItemViewFieldInjector.setEventLogger(view, (NamedAnalytics) singletonComponent.analyticsAggregator.get());
            return view;
        }

        /**
         * Only ViewComponentBuilderImpl.build() calls this constructor, after checking the view is
         * non-null.
         */
        private HelpItemViewComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl viewModelComponent,
                ActivityComponentImpl activityComponent, View view) {
            this.singletonComponent = singletonComponent;
            this.viewModelComponent = viewModelComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * The entry point for view injection; drops the injector's return value.
         */
        @Override
        public void injectHelpItemView(HelpItemView view) {
            injectHelpItemViewMembers(view);
        }
    }

    /**
     * Fragment-scoped component: injects fragment members from the singleton-scoped providers.
     */
    // Injects the dependencies of each fragment from the singleton component.
    /**
     * Injects the dependencies of each fragment from the application-wide graph.
     */
  // Fragment-scoped component: hands each fragment type its dependencies.
    private static final class FragmentComponentImpl extends CoopFragmentBase {
        /**
         * Equal to this. Passed on to the view-with-fragment builder.
         */
        private final FragmentComponentImpl self = this;
    /**
     * The singleton component. Nearly every injector in this class reads from it.
     */
    private final SingletonComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Used only to forward getHiltInternalFactoryFactory(); the inject methods shown here never read it.
     */
        /**
         * The field names do not follow the types. activityRetainedComponent holds the ActivityRetainedComponentImpl
         * built by ApplicationComponentBuilder, and activityComponent holds the ActivityComponentImpl
         * built per activity. Every constructor call passes them in the order (singleton,
         * ActivityRetainedComponentImpl, ActivityComponentImpl), so keep that order when adding arguments.
         */
        private final ActivityComponentImpl activityComponent;

        /**
         * Fills the fragment and returns it. Like almost every injector here, it first sets the
         * Intercom client and then the same aggregator twice, as tracker and as event logger. It
         * adds the Google Pay factory.
         */
        private CardPickerFragment injectCardPickerFragmentMembers(CardPickerFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            // Uses the same googlePayWrapperFactory provider and type as RequestActivity.
            CardPickerFragmentInjections.injectGooglePayClient(fragment,
                    (GooglePayWrapperFactory) appComponent.googlePayWrapperFactory.get());
            return fragment;
        }

        /**
         * Base three fields, plus the shared auth controller through
         * MedicationFragmentFieldSetter.
         */
        private MedicationFragment injectMedicationFragmentMembers(MedicationFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            MedicationFragmentFieldSetter.setAuthController(fragment, (AuthController) appComponent.productionAuthController.get());
            return fragment;
        }

        /**
         * Base three, the shared tab state, a new delete-card use case with its own list command,
         * a second separate list command, and the feature flag repository.
         */
        private CardSettingsFragment injectCardSettingsFragmentMembers(CardSettingsFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            CardSettingsFieldInjector.setUseCase(fragment, appComponent.deletePaymentCardUseCase());
            CardSettingsFieldInjector.setCommand(fragment, appComponent.getPaymentCardsCommand());
            CardSettingsFieldInjector.setRepository(fragment,
                    (FeatureFlagRepository) appComponent.featureFlagRepository.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private NHSLoginContinueFragment injectNHSLoginContinueFragmentMembers(NHSLoginContinueFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three plus the shared medication tab state. The other change-email and
         * change-mobile injectors follow the same pattern.
         */
        private ChangeEmailEmailNoCodeFragment injectChangeEmailEmailNoCodeFragmentMembers(ChangeEmailEmailNoCodeFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three plus the feature flag repository.
         */
        private NHSLoginInfoFragment injectNHSLoginInfoFragmentMembers(NHSLoginInfoFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            NhsLoginInfoFieldInjector.injectRepository(fragment,
                    (FeatureFlagRepository) appComponent.featureFlagRepository.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ChangeEmailEnterEmailFragment injectChangeEmailEnterEmailFragmentMembers(ChangeEmailEnterEmailFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three plus the cached session store.
         */
        private NHSLoginModalLandingFragment injectNHSLoginModalLandingFragmentMembers(NHSLoginModalLandingFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            NHSLoginModalLandingFragmentSetters.setApiClient(fragment, (SessionStore) appComponent.authApi.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ChangeEmailMobileNoCodeFragment injectChangeEmailMobileNoCodeFragmentMembers(ChangeEmailMobileNoCodeFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three, tab state and the feature flag repository.
         */
        private NHSSettingsFragment injectNHSSettingsFragment2(NHSSettingsFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            // The same analyticsAggregator backs both the tracker and the logger. Whatever it
            // returns must implement both AnalyticsProvider and NamedAnalytics, or one of these
            // casts throws ClassCastException here.
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            NHSSettingsInjector.injectRepository(fragment,
                    (FeatureFlagRepository) appComponent.featureFlagRepository.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ChangeEmailVerifyEmailFragment injectChangeEmailVerifyEmailFragment(ChangeEmailVerifyEmailFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private NotificationPermissionsFragment injectNotificationPermissionsFragment(NotificationPermissionsFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ChangeEmailVerifyMobileFragment injectChangeEmailVerifyMobileFragment(ChangeEmailVerifyMobileFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private OrderDetailsConfirmationFragment injectOrderDetailsConfirmationFragment(OrderDetailsConfirmationFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ChangeEmailWarningFragment injectChangeEmailWarningFragment(ChangeEmailWarningFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private OrderDetailsConfirmationRejectApprovedFragment injectOrderDetailsConfirmationRejectApprovedFragment(OrderDetailsConfirmationRejectApprovedFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ChangeMobileEmailNoCodeFragment injectChangeMobileEmailNoCodeFragment2(ChangeMobileEmailNoCodeFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private OrderDetailsConfirmationRejectFragment injectOrderDetailsConfirmationRejectFragment(OrderDetailsConfirmationRejectFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ChangeMobileEnterMobileFragment injectChangeMobileEnterMobileFragment2(ChangeMobileEnterMobileFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private OrderReminderFragment injectOrderReminderFragment(OrderReminderFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ChangeMobileMobileNoCodeFragment injectChangeMobileMobileNoCodeFragment(ChangeMobileMobileNoCodeFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private OrderReminderManagementFragment injectOrderReminderManagementFragment(OrderReminderManagementFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ChangeMobileVerifyEmailFragment injectChangeMobileVerifyEmailFragment2(ChangeMobileVerifyEmailFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private OrdersDetailsFragment injectOrdersDetailsFragment(OrdersDetailsFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ChangeMobileVerifyMobileFragment injectChangeMobileVerifyMobileFragment2(ChangeMobileVerifyMobileFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private PaymentChallengeFragment injectPaymentChallengeFragment(PaymentChallengeFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ChangeMobileWarningFragment injectChangeMobileWarningFragment(ChangeMobileWarningFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private PaymentReceivedConfirmationFragment injectPaymentReceivedConfirmationFragment(PaymentReceivedConfirmationFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three fields only. The parameter is a fragment even though its type name has no
         * Fragment suffix.
         */
        private CollectionPharmacyPicker injectCollectionPharmacyPicker(CollectionPharmacyPicker picker) {
            BaseFragmentInjectionHelper.setIntercomClient(picker,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(picker,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(picker,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return picker;
        }

        /**
         * Base three fields only.
         */
        private PinBiometricFragment injectPinBiometricFragment2(PinBiometricFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private CollectionPostcodeEntryFragment injectCollectionPostcodeEntryFragment(CollectionPostcodeEntryFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private PinCreateFragment injectPinCreateFragment2(PinCreateFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three, tab state, the shared auth controller and the feature flag repository.
         */
        private ContactDetailsFragment injectContactDetailsFragment(ContactDetailsFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            ContactDetailsFragment_MembersInjector.injectAuthController(fragment, (AuthController) appComponent.productionAuthController.get());
            ContactDetailsFragment_MembersInjector.injectFeatureFlagRepository(fragment,
                    (FeatureFlagRepository) appComponent.featureFlagRepository.get());
            return fragment;
        }

        /**
         * Base three plus the auth controller.
         */
        private PinEntryFragment injectPinEntryFragment2(PinEntryFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            PinEntryFragmentFieldInjector.injectController(fragment, (AuthController) appComponent.productionAuthController.get());
            return fragment;
        }

        /**
         * Base three plus tab state.
         */
        private ContactUsFragment injectContactUsFragment2(ContactUsFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(fragment, appComponent.medicationTabsState.get());
            return fragment;
        }

        /**
         * Base three fields only.
         */
        private PinLockoutFragment injectPinLockoutFragment2(PinLockoutFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            return fragment;
        }

        /**
         * Base three, a handler from deepLinkHandler() and the auth controller. That call builds
         * the three deep-link services, each with a new linked-patient use case, whenever this
         * fragment is injected.
         */
        private DeepLinkLoadingFragment injectDeepLinkLoadingFragment2(DeepLinkLoadingFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            // The router is obtained by calling deepLinkHandler() on the singleton component, not
            // through a provider field. Whether that call builds a new router each time depends on
            // that method.
            DeepLinkLoadingFragmentMembersInjector.injectDeepLinkHandler(fragment, appComponent.deepLinkHandler());
            DeepLinkLoadingFragmentMembersInjector.injectAuthController(fragment, (AuthController) appComponent.productionAuthController.get());
            return fragment;
        }

        /**
         * Base three plus the auth controller.
         */
        private PinVerifyFragment injectPinVerifyFragment2(PinVerifyFragment fragment) {
            BaseFragmentInjectionHelper.setIntercomClient(fragment,
                    (IntercomApi) appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(fragment,
                    (AnalyticsProvider) appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(fragment,
                    (NamedAnalytics) appComponent.analyticsAggregator.get());
            // The PIN verify screen uses its own injector class for AuthController. This keeps it
            // separate from PinEntryFragmentFieldInjector even though the dependency is the
            // same type.
            PinVerifyFragmentFieldInjector.injectController(fragment, (AuthController) appComponent.productionAuthController.get());
            return fragment;
        }

        /**
         * Every injector fills fields on the instance passed in and returns that same instance, so
         * a caller can inject and use the fragment in one expression. The settings screens are
         * delete account, its confirmation and the four exemption settings screens. Only they also
         * receive the medication tabs state, through BaseSettingsFragment_MembersInjector. A new settings
         * screen needs that call added here too, or nothing here fills that field.
         */
        private DeleteAccountConfirmationFragment injectDeleteAccountConfirmation(DeleteAccountConfirmationFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(arg1, this.appComponent.medicationTabsState.get());
            return arg1;
        }

        /**
         * Base three, tab state and a new delete account command, which goes into a setter named
         * for a use case.
         */
        private DeleteAccountFragment injectDeleteAccount(DeleteAccountFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(arg1, this.appComponent.medicationTabsState.get());
            DeleteAccountFieldInjector.injectDeleteAccountUseCase(arg1, this.appComponent.deleteAccountCommand());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private RegisterConnectGPInfo injectConnectGpInfo(RegisterConnectGPInfo arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private DeliveryCollectionOptionsFragment injectDeliveryCollectionOptions(DeliveryCollectionOptionsFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private RegisterConnectOnlineInfo injectConnectOnlineInfo(RegisterConnectOnlineInfo arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private DimecOnboardingFragment injectDimecOnboarding(DimecOnboardingFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three plus a new sign-up email command.
         */
        private RegisterEmailFragment injectRegisterEmail2(RegisterEmailFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            RegisterEmailFieldInjector.injectCommand(arg1, this.appComponent.signupEmailCommand());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private DirectDeliveryPharmacyPickerFragment injectDirectDeliveryPharmacyPicker(DirectDeliveryPharmacyPickerFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three plus its own sign-up email command.
         */
        private RegisterEmailNoCodeFragment injectRegisterEmailNoCode2(RegisterEmailNoCodeFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            RegisterEmailNoCodeFieldInjector.injectCommand(arg1, this.appComponent.signupEmailCommand());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private ExemptionConfirmationFragment injectExemptionConfirmation(ExemptionConfirmationFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private RegisterEmailStillNoCodeFragment injectRegisterEmailStillNoCode(RegisterEmailStillNoCodeFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three plus tab state.
         */
        private ExemptionProfileListFragment injectExemptionProfileList(ExemptionProfileListFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(arg1, this.appComponent.medicationTabsState.get());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private RegisterLinkageGetInfoFragment injectLinkageGetInfo(RegisterLinkageGetInfoFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private ExemptionQuestionFragment injectExemptionQuestion(ExemptionQuestionFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private RegisterLinkageInfoFragment injectLinkageInfo2(RegisterLinkageInfoFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three plus tab state.
         */
        private ExemptionSavedFragment injectExemptionSaved(ExemptionSavedFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(arg1, this.appComponent.medicationTabsState.get());
            return arg1;
        }

        /**
         * Base three fields only; no command is set here, unlike the no-code mobile injector.
         */
        private RegisterMobileFragment injectRegisterMobile2(RegisterMobileFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private ExemptionSelectFragment injectExemptionSelect(ExemptionSelectFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three plus a new sign-up mobile command.
         */
        private RegisterMobileNoCodeFragment injectRegisterMobileNoCode2(RegisterMobileNoCodeFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            RegisterMobileNoCodeFieldInjector.injectCommand(arg1, this.appComponent.signupMobileCommand());
            return arg1;
        }

        /**
         * Base three plus tab state.
         */
        private ExemptionSelectSettingsFragment injectExemptionSelectSettings(ExemptionSelectSettingsFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(arg1, this.appComponent.medicationTabsState.get());
            return arg1;
        }

        /**
         * Base three, the auth controller and a new verify-sign-up email command with its own
         * OAuth request factory.
         */
        private RegisterVerifyEmailFragment injectRegisterVerifyEmail2(RegisterVerifyEmailFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            RegisterVerifyEmailFieldInjector.injectController(arg1, this.appComponent.productionAuthController.get());
            RegisterVerifyEmailFieldInjector.injectCommand(arg1, this.appComponent.verifySignupEmailCommand());
            return arg1;
        }

        /**
         * Base three plus tab state.
         */
        private ExemptionSettingsFragment injectExemptionSettings(ExemptionSettingsFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(arg1, this.appComponent.analyticsAggregator.get());
            BaseSettingsFragment_MembersInjector.injectTabsState(arg1, this.appComponent.medicationTabsState.get());
            return arg1;
        }

        /**
         * Base three plus a new pharmacy command.
         */
        private RegisterVerifyLocalPharmacyFragment injectVerifyLocalPharmacy(RegisterVerifyLocalPharmacyFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            RegisterVerifyLocalPharmacyFieldInjector.injectPharmacyCommand(arg1, this.appComponent.getPharmacyCommand());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private HomeOrdersFragment injectHomeOrders(HomeOrdersFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private RegisterVerifyLocalPharmacyFragmentConfirm injectVerifyLocalPharmacyFragmentConfirm(RegisterVerifyLocalPharmacyFragmentConfirm arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three, a new LoadingHandler, the auth controller, the preference repository and the
         * Google Pay factory. Building the LoadingHandler constructs about ten objects each time.
         */
        private HomePrescriptionsFragment injectHomePrescriptions(HomePrescriptionsFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            HomePrescriptionsMembersInjector.injectLoadingHandler(arg1, this.createLoadingHandler());
            HomePrescriptionsMembersInjector.injectAuthController(arg1, this.appComponent.productionAuthController.get());
            HomePrescriptionsMembersInjector.injectPreferenceRepository(arg1, this.appComponent.preferenceRepository.get());
            HomePrescriptionsMembersInjector.injectGooglePayClient(arg1, this.appComponent.googlePayWrapperFactory.get());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private RegisterVerifyLocalPharmacyFragmentNoMatch injectVerifyLocalPharmacyNoMatch(RegisterVerifyLocalPharmacyFragmentNoMatch arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three fields only.
         */
        private HomeProfilesFragment injectHomeProfiles(HomeProfilesFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            return arg1;
        }

        /**
         * Base three, a new verify-sign-up mobile command and a new link-account use case holding
         * the shared auth controller.
         */
        private RegisterVerifyMobileFragment injectRegisterVerifyMobile2(RegisterVerifyMobileFragment arg1) {
            BaseFragmentInjectionHelper.setIntercomClient(
                    arg1, this.appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(
                    arg1, this.appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(
                    arg1, this.appComponent.analyticsAggregator.get());
            RegisterVerifyMobileFieldInjector.injectCommand(arg1, this.appComponent.verifySignupMobileCommand());
            RegisterVerifyMobileFieldInjector.injectUseCase(arg1, this.appComponent.linkNewAccountUseCase());
            return arg1;
        }

        /**
         * Base three fields only. It accepts the base type, so any BaseFragment can be passed.
         */
        private BaseFragment injectBaseFragment2(BaseFragment baseFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(baseFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(baseFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(baseFragment, appComponent.analyticsAggregator.get());
            return baseFragment;
        }

        /**
         * Base three plus an environment switcher. Building that switcher creates all fourteen
         * bundled repositories if they do not exist yet.
         */
        private LandingFragment injectLandingFragment2(LandingFragment landingFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(landingFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(landingFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(landingFragment, appComponent.analyticsAggregator.get());
            // The environment switcher comes from this component's own createEnvironmentSwitcher
            // rather than from a provider on the application graph. The landing fragment is the only
            // one shown that receives it.
            LandingFieldInjector.injectStateHelper(landingFragment, createEnvironmentSwitcher());

            return landingFragment;
        }

        /**
         * Base three fields only.
         */
        private LoginBasicUserNoCodeFragment injectLoginBasicUserNoCodeFragment(
                LoginBasicUserNoCodeFragment loginBasicUserNoCodeFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(loginBasicUserNoCodeFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(loginBasicUserNoCodeFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(loginBasicUserNoCodeFragment, appComponent.analyticsAggregator.get());

            return loginBasicUserNoCodeFragment;
        }

        /**
         * Base three fields only.
         */
        private LoginEmailFragment injectLoginEmailFragment(LoginEmailFragment loginEmailFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(loginEmailFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(loginEmailFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(loginEmailFragment, appComponent.analyticsAggregator.get());

            return loginEmailFragment;
        }

        /**
         * Base three fields only.
         */
        private LoginConsentFragment injectLoginConsentFragment(
                LoginConsentFragment loginConsentFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(loginConsentFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(loginConsentFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(loginConsentFragment, appComponent.analyticsAggregator.get());

            return loginConsentFragment;
        }

        /**
         * Base three fields only.
         */
        private LoginBasicUserWelcomeFragment injectLoginBasicUserWelcomeFragment(
                LoginBasicUserWelcomeFragment loginBasicUserWelcomeFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(loginBasicUserWelcomeFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(loginBasicUserWelcomeFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(loginBasicUserWelcomeFragment, appComponent.analyticsAggregator.get());

            return loginBasicUserWelcomeFragment;
        }

        /**
         * Base three plus a new sign-up command.
         */
        private LinkageInputFragment injectLinkageInputFragment(LinkageInputFragment linkageInputFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(linkageInputFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(linkageInputFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(linkageInputFragment, appComponent.analyticsAggregator.get());

            LinkageInputFieldInjector.injectCommand(linkageInputFragment, appComponent.signupCommand());

            return linkageInputFragment;
        }

        /**
         * Base three fields only.
         */
        private ServiceTypeSelectorFragment injectServiceTypeSelectorFragment(
                ServiceTypeSelectorFragment serviceTypeSelectorFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(serviceTypeSelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(serviceTypeSelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(serviceTypeSelectorFragment, appComponent.analyticsAggregator.get());

            return serviceTypeSelectorFragment;
        }

        /**
         * Base three fields only.
         */
        private ServicesCategorySelectorFragment injectServicesCategorySelectorFragment(
                ServicesCategorySelectorFragment servicesCategorySelectorFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(servicesCategorySelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(servicesCategorySelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(servicesCategorySelectorFragment, appComponent.analyticsAggregator.get());

            return servicesCategorySelectorFragment;
        }

        /**
         * Base three fields only.
         */
        private ServicesTimeSelectorFragment injectServicesTimeSelectorFragment(
                ServicesTimeSelectorFragment servicesTimeSelectorFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(servicesTimeSelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(servicesTimeSelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(servicesTimeSelectorFragment, appComponent.analyticsAggregator.get());

            return servicesTimeSelectorFragment;
        }

        /**
         * Base three fields only.
         */
        private ServicesDateSelectorFragment injectServicesDateSelectorFragment(
                ServicesDateSelectorFragment servicesDateSelectorFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(servicesDateSelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(servicesDateSelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(servicesDateSelectorFragment, appComponent.analyticsAggregator.get());

            return servicesDateSelectorFragment;
        }

        /**
         * Base three, the auth controller, the preference repository (set through a setter named
         * for fragment utils) and a new postcode lookup use case.
         */
        private ServicesPharmacySelectorFragment injectServicesPharmacySelectorFragment(
                ServicesPharmacySelectorFragment servicesPharmacySelectorFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(servicesPharmacySelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(servicesPharmacySelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(servicesPharmacySelectorFragment, appComponent.analyticsAggregator.get());

            ServicesPharmacySelectorFragmentInjector2.injectAuthController(servicesPharmacySelectorFragment, appComponent.productionAuthController.get());
            ServicesPharmacySelectorFragmentInjector2.injectFragmentUtils(servicesPharmacySelectorFragment, appComponent.preferenceRepository.get());
            ServicesPharmacySelectorFragmentInjector2.injectUseCase(servicesPharmacySelectorFragment, appComponent.getAddressesFromPostcodeUseCase());

            return servicesPharmacySelectorFragment;
        }

        /**
         * Base three fields only.
         */
        private ServicesConfirmBasicDetailsFragment injectServicesConfirmBasicDetailsFragment(
                ServicesConfirmBasicDetailsFragment servicesConfirmBasicDetailsFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(servicesConfirmBasicDetailsFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(servicesConfirmBasicDetailsFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(servicesConfirmBasicDetailsFragment, appComponent.analyticsAggregator.get());

            return servicesConfirmBasicDetailsFragment;
        }

        /**
         * Base three plus the auth controller.
         */
        private ServicesConfirmBookingFragment injectServicesConfirmBookingFragment(
                ServicesConfirmBookingFragment servicesConfirmBookingFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(servicesConfirmBookingFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(servicesConfirmBookingFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(servicesConfirmBookingFragment, appComponent.analyticsAggregator.get());

            ServicesConfirmBookingFragmentInjector.injectAuthController(servicesConfirmBookingFragment, appComponent.productionAuthController.get());

            return servicesConfirmBookingFragment;
        }

        /**
         * Base three fields only.
         */
        private ServicesJoinWaitlistFragment injectServicesJoinWaitlistFragment(
                ServicesJoinWaitlistFragment servicesJoinWaitlistFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(servicesJoinWaitlistFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(servicesJoinWaitlistFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(servicesJoinWaitlistFragment, appComponent.analyticsAggregator.get());

            return servicesJoinWaitlistFragment;
        }

        /**
         * Base three fields only.
         */
        private AddCardFragment injectAddCardFragment(AddCardFragment addCardFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(addCardFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(addCardFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(addCardFragment, appComponent.analyticsAggregator.get());

            return addCardFragment;
        }

        /**
         * Base three plus the auth controller.
         */
        private ServicesLandingFragment injectServicesLandingFragment(
                ServicesLandingFragment servicesLandingFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(servicesLandingFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(servicesLandingFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(servicesLandingFragment, appComponent.analyticsAggregator.get());

            ServicesLandingFragmentInjectionHelper.injectAuthController(servicesLandingFragment, appComponent.productionAuthController.get());

            return servicesLandingFragment;
        }

        /**
         * Base three, a new PriceCalculator and the shared preference repository.
         */
        private RequestSummaryFragment injectRequestSummaryFragment(
                RequestSummaryFragment requestSummaryFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(requestSummaryFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(requestSummaryFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(requestSummaryFragment, appComponent.analyticsAggregator.get());

            // A new PriceCalculator is created on every injection, so no formatter object is
            // shared between two summary fragments. Any state it keeps lives only as long as its
            // fragment.
            RequestSummaryFragmentSetters.setAppUtils(requestSummaryFragment, new PriceCalculator());
            RequestSummaryFragmentSetters.setUiHelper(requestSummaryFragment, appComponent.preferenceRepository.get());

            return requestSummaryFragment;
        }

        /**
         * Base three plus two new consent commands, one to read and one to send.
         */
        private RequestNotificationPromptFragment injectRequestNotificationPromptFragment(
                RequestNotificationPromptFragment requestNotificationPromptFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(requestNotificationPromptFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(requestNotificationPromptFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(requestNotificationPromptFragment, appComponent.analyticsAggregator.get());

            RequestNotificationPromptFragmentSetters.setConsentCommand(
                    requestNotificationPromptFragment,
                    appComponent.getConsentCommand()
            );
            RequestNotificationPromptFragmentSetters.setConsentRecord(
                    requestNotificationPromptFragment,
                    appComponent.sendConsentCommand()
            );

            return requestNotificationPromptFragment;
        }

        /**
         * Base three fields only.
         */
        private AddressManualEntryFragment injectAddressManualEntryFragment(
                AddressManualEntryFragment addressManualEntryFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(addressManualEntryFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(addressManualEntryFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(addressManualEntryFragment, appComponent.analyticsAggregator.get());

            return addressManualEntryFragment;
        }

        /**
         * Base three fields only.
         */
        private AddressPickerFragment injectAddressPickerFragment(
                AddressPickerFragment addressPickerFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(addressPickerFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(addressPickerFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(addressPickerFragment, appComponent.analyticsAggregator.get());

            return addressPickerFragment;
        }

        /**
         * Base three plus a new postcode lookup use case.
         */
        private AddressSearchFragment injectAddressSearchFragment(
                AddressSearchFragment addressSearchFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(addressSearchFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(addressSearchFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(addressSearchFragment, appComponent.analyticsAggregator.get());

            AddressSearchFragmentMembersInjector.injectMembers(addressSearchFragment, appComponent.getAddressesFromPostcodeUseCase());

            return addressSearchFragment;
        }

        /**
         * Base three fields only.
         */
        private AddressPostcodeSelectionFragment injectAddressPostcodeSelectionFragment(
                AddressPostcodeSelectionFragment addressPostcodeSelectionFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(addressPostcodeSelectionFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(addressPostcodeSelectionFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(addressPostcodeSelectionFragment, appComponent.analyticsAggregator.get());

            return addressPostcodeSelectionFragment;
        }

        /**
         * Base three fields only.
         */
        private AddressSelectorFragment injectAddressSelectorFragment(
                AddressSelectorFragment addressSelectorFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(addressSelectorFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(addressSelectorFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(addressSelectorFragment, appComponent.analyticsAggregator.get());

            return addressSelectorFragment;
        }

        /**
         * Base three plus the shared medication tab state.
         */
        private LinkedPatientGuidanceFragment injectLinkedPatientGuidanceFragment(
                LinkedPatientGuidanceFragment linkedPatientGuidanceFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(linkedPatientGuidanceFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(linkedPatientGuidanceFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(linkedPatientGuidanceFragment, appComponent.analyticsAggregator.get());

            // The linked-patient fragments get their medication tab state through
            // BaseSettingsFragment_MembersInjector. Each of them must stay a type that injector accepts, or
            // this call stops compiling. All five, plus AddressSettingsFragment, read the state
            // from the same medicationTabsState provider.
            BaseSettingsFragment_MembersInjector.injectTabsState(linkedPatientGuidanceFragment, appComponent.medicationTabsState.get());

            return linkedPatientGuidanceFragment;
        }

        /**
         * Base three plus tab state.
         */
        private LinkedPatientLinkageFragment injectLinkedPatientLinkageFragment(
                LinkedPatientLinkageFragment linkedPatientLinkageFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(linkedPatientLinkageFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(linkedPatientLinkageFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(linkedPatientLinkageFragment, appComponent.analyticsAggregator.get());

            BaseSettingsFragment_MembersInjector.injectTabsState(linkedPatientLinkageFragment, appComponent.medicationTabsState.get());

            return linkedPatientLinkageFragment;
        }

        /**
         * Base three plus tab state.
         */
        private LinkedPatientDetailsFragment injectLinkedPatientDetailsFragment(
                LinkedPatientDetailsFragment linkedPatientDetailsFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(linkedPatientDetailsFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(linkedPatientDetailsFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(linkedPatientDetailsFragment, appComponent.analyticsAggregator.get());

            BaseSettingsFragment_MembersInjector.injectTabsState(linkedPatientDetailsFragment, appComponent.medicationTabsState.get());

            return linkedPatientDetailsFragment;
        }

        /**
         * Base three plus tab state.
         */
        private LinkedPatientSuccessFragment injectLinkedPatientSuccessFragment(
                LinkedPatientSuccessFragment linkedPatientSuccessFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(linkedPatientSuccessFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(linkedPatientSuccessFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(linkedPatientSuccessFragment, appComponent.analyticsAggregator.get());

            BaseSettingsFragment_MembersInjector.injectTabsState(linkedPatientSuccessFragment, appComponent.medicationTabsState.get());

            return linkedPatientSuccessFragment;
        }

        /**
         * Base three plus tab state.
         */
        private LinkedPatientProfileFragment injectLinkedPatientProfileFragment(
                LinkedPatientProfileFragment linkedPatientProfileFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(linkedPatientProfileFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(linkedPatientProfileFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(linkedPatientProfileFragment, appComponent.analyticsAggregator.get());

            BaseSettingsFragment_MembersInjector.injectTabsState(linkedPatientProfileFragment, appComponent.medicationTabsState.get());

            return linkedPatientProfileFragment;
        }

        /**
         * Base three, tab state and a new address list use case over the shared id-20 repository.
         */
        private AddressSettingsFragment injectAddressSettingsFragment2(
                AddressSettingsFragment addressSettingsFragment) {
            BaseFragmentInjectionHelper.setIntercomClient(addressSettingsFragment, appComponent.intercomApi.get());
            BaseFragmentInjectionHelper.setAnalyticsTracker(addressSettingsFragment, appComponent.analyticsAggregator.get());
            BaseFragmentInjectionHelper.setAnalyticsEventLogger(addressSettingsFragment, appComponent.analyticsAggregator.get());

            BaseSettingsFragment_MembersInjector.injectTabsState(addressSettingsFragment, appComponent.medicationTabsState.get());

            AddressSettingsFragmentFieldInjector.injectUserAddressesUseCase(addressSettingsFragment, appComponent.getUserAddressesUseCase());

            return addressSettingsFragment;
        }

    /**
     * Base three fields only.
     */
    private LoginEmailNoCodeFragment injectLoginEmailNoCodeFragment(
        LoginEmailNoCodeFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    /**
     * Base three fields only.
     */
    private SomethingMissingFragment injectSomethingMissingFragment2(
        SomethingMissingFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    /**
     * Base three fields only. It accepts the login base type.
     */
    private LoginBaseFragment injectLoginBaseFragment(LoginBaseFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    /**
     * Base three plus two new commands: sign-up mobile and sign-in mobile.
     */
    private LoginPhoneFragment injectLoginPhoneFragment(LoginPhoneFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      LoginPhoneFragmentSetters.setSignUpCommand(instance, appComponent.signupMobileCommand());
      LoginPhoneFragmentSetters.setSignInCommand(instance, appComponent.signinMobileCommand());
      return instance;
    }

    /**
     * Base three plus tab state. The raw TabStateHolder cast drops the tab type argument when
     * passing the holder.
     */
    private BaseSettingsFragment injectBaseSettingsFragment(
        BaseSettingsFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      BaseSettingsFragment_MembersInjector.injectTabsState(instance, (TabStateHolder) appComponent.medicationTabsState.get());
      return instance;
    }

    /**
     * Same pair of new commands as the LoginPhoneFragment injector.
     */
    private LoginPhoneNoCodeFragment injectLoginPhoneNoCodeFragment(
        LoginPhoneNoCodeFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      LoginPhoneNoCodeFragmentSetters.setSignUpCommand(instance, appComponent.signupMobileCommand());
      LoginPhoneNoCodeFragmentSetters.setSignInCommand(instance, appComponent.signinMobileCommand());
      return instance;
    }

    /**
     * Base three fields only.
     */
    private BasicRegisterDetailsFragment injectBasicRegisterDetailsFragment(
        BasicRegisterDetailsFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    /**
     * Base three fields only.
     */
    private LoginVerifyEmailFragment injectLoginVerifyEmailFragment(
        LoginVerifyEmailFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    /**
     * Base three fields only.
     */
    private BasicRegisterIntroFragment injectBasicRegisterIntroFragment(
        BasicRegisterIntroFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    /**
     * Base three, the auth controller and a new verify-sign-in mobile command with its own OAuth
     * request factory.
     */
    private LoginVerifyPhoneFragment injectLoginVerifyPhoneFragment(
        LoginVerifyPhoneFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      LoginVerifyPhoneMembersInjector.injectAuthController(instance, (AuthController) appComponent.productionAuthController.get());
      LoginVerifyPhoneMembersInjector.injectSignInCommand(instance, appComponent.verifySigninMobileCommand());
      return instance;
    }

    /**
     * Base three fields only.
     */
    private BasicRegisterVerifyEmailFragment injectBasicRegisterVerifyEmailFragment(
        BasicRegisterVerifyEmailFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    /**
     * Base three plus the feature flag repository, through a setter named for a user repository.
     */
    private LoginWelcomeFragment injectLoginWelcomeFragment(
        LoginWelcomeFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      LoginWelcomeMembersInjector.injectUserRepository(instance, (FeatureFlagRepository) appComponent.featureFlagRepository.get());
      return instance;
    }

    /**
     * Base three plus a new calendar event repository factory.
     */
    private BookingsFragment injectBookingsFragment(
        BookingsFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      // Each BookingsFragment gets its own CalendarEventRepository.Factory, built by
      // createCalendarEventRepositoryFactory below.
      BookingsFragmentRepositoryBinder.setRepository(instance, createCalendarEventRepositoryFactory());
      return instance;
    }

    /**
     * Base three, tab state and the auth controller.
     */
    private MainSettingsFragment injectMainSettingsFragment(
        MainSettingsFragment instance) {
      BaseFragmentInjectionHelper.setIntercomClient(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.setAnalyticsTracker(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.setAnalyticsEventLogger(instance, appComponent.analyticsAggregator.get());
      BaseSettingsFragment_MembersInjector.injectTabsState(instance, appComponent.medicationTabsState.get());
      MainSettingsFieldInjector.injectAuthController(instance, (AuthController) appComponent.productionAuthController.get());
      return instance;
    }

    /**
     * Only FragmentComponentBuilderImpl.build() calls this constructor, after checking the
     * fragment is non-null.
     */
    private FragmentComponentImpl(SingletonComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragment) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * The one fragment injector here that sets only the Intercom client, through its own setter
     * class rather than BaseFragmentInjectionHelper.
     */
    private RatingFacesBottomSheetFragment injectRatingFacesBottomSheetFragment2(
        RatingFacesBottomSheetFragment instance) {
      RatingFacesBottomSheetFieldSetter.setIntercomClient(instance, appComponent.intercomApi.get());
      return instance;
    }

    /**
     * This builds a new factory on every call. The instances differ, but all wrap what cacheManager
     * provides, so anything kept in that cache is what separate bookings fragments have in common.
     */
    private CalendarEventRepository.Factory createCalendarEventRepositoryFactory() {
      // Wraps the id-35 cache singleton.
      return new CalendarEventRepository.Factory(appComponent.cacheManager.get());
    }

    /**
     * Each call gives a new EnvironmentSwitcher. The feature check and the repository invalidation
     * come from their factory methods, and the environment holder comes from its provider.
     */
    private EnvironmentSwitcher createEnvironmentSwitcher() {
      // Each call builds a new feature-enabled use case and a new repository bundle, the latter
      // forcing creation of every bundled repository.
      return new EnvironmentSwitcher(appComponent.featureFlagQueryUseCase(), appComponent.serviceRegistry.get(), appComponent.newUseCaseBundle());
    }

    /**
     * Built fresh for each HomePrescriptionsFragment. Its ten inputs are three singletons
     * (dispatcher, request builder, feature flags) and seven new objects, including a
     * previous-order handler, a one-click use case and a PriceCalculator.
     */
    private LoadingHandler createLoadingHandler() {
      return new LoadingHandler(appComponent.dispatcherProvider.get(), appComponent.requestBuilder.get(), appComponent.productionPreviousOrderHandler(), appComponent.oneClickUseCase(), appComponent.getGPNotesSupportedUseCase(), appComponent.getGPNotesMandatoryUseCase(), appComponent.exemptionUseCase(), appComponent.featureFlagRepository.get(), new PriceCalculator(), appComponent.getDrugWarningsUseCase());
    }

    /**
     * Like the other overrides below, this delegates to one private injector and ignores its
     * return value.
     */
    @Override
    public void injectVerifyPhone(LoginVerifyPhoneFragment fragment) {
      injectLoginVerifyPhoneFragment(fragment);
    }

    @Override
    public void injectFragment(OrderDetailsConfirmationRejectApprovedFragment fragment) {
      injectOrderDetailsConfirmationRejectApprovedFragment(fragment);
    }

    /**
     * Reaches the injector that builds a new environment switcher per landing fragment.
     */
    @Override
    public void injectLandingFragment(LandingFragment fragment) {
      injectLandingFragment2(fragment);
    }

    @Override
    public void injectChangeEmailVerifyMobile(ChangeEmailVerifyMobileFragment fragment) {
      injectChangeEmailVerifyMobileFragment(fragment);
    }

    @Override
    public void injectFragment(OrderDetailsConfirmationRejectFragment fragment) {
      injectOrderDetailsConfirmationRejectFragment(fragment);
    }

    @Override
    public void injectEmail(LoginEmailFragment fragment) {
      injectLoginEmailFragment(fragment);
    }

    @Override
    public void injectFragment(LoginBasicUserNoCodeFragment fragment) {
      injectLoginBasicUserNoCodeFragment(fragment);
    }

    @Override
    public void injectDetailsFragment(LinkedPatientDetailsFragment fragment) {
      injectLinkedPatientDetailsFragment(fragment);
    }

    @Override
    public void inject(ExemptionSelectSettingsFragment fragment) {
      injectExemptionSelectSettings(fragment);
    }

    @Override
    public void injectOrderReminder(OrderReminderFragment fragment) {
      injectOrderReminderFragment(fragment);
    }

    @Override
    public void inject(RequestSummaryFragment fragment) {
      injectRequestSummaryFragment(fragment);
    }

    @Override
    public void inject(ChangeEmailVerifyEmailFragment fragment) {
      injectChangeEmailVerifyEmailFragment(fragment);
    }

    /**
     * Reaches an injector that sets only the base three fields.
     */
    @Override
    public void injectContinue(NHSLoginContinueFragment fragment) {
      injectNHSLoginContinueFragmentMembers(fragment);
    }

    @Override
    public void inject(ServicesConfirmBasicDetailsFragment fragment) {
      injectServicesConfirmBasicDetailsFragment(fragment);
    }

    @Override
    public void inject(MainSettingsFragment fragment) {
      injectMainSettingsFragment(fragment);
    }

    @Override
    public void injectModalLanding(NHSLoginModalLandingFragment fragment) {
      injectNHSLoginModalLandingFragmentMembers(fragment);
    }

    @Override
    public void injectHomeProfilesFragment(HomeProfilesFragment fragment) {
      injectHomeProfiles(fragment);
    }

    @Override
    public void injectLinkageFragment(LinkedPatientLinkageFragment fragment) {
      injectLinkedPatientLinkageFragment(fragment);
    }

    @Override
    public void injectFragment(LoginVerifyEmailFragment fragment) {
      injectLoginVerifyEmailFragment(fragment);
    }

    @Override
    public void inject(ContactDetailsFragment fragment) {
      injectContactDetailsFragment(fragment);
    }

    @Override
    public void inject(ServicesPharmacySelectorFragment fragment) {
      injectServicesPharmacySelectorFragment(fragment);
    }

    @Override
    public void injectFragment(OrdersDetailsFragment fragment) {
      injectOrdersDetailsFragment(fragment);
    }

    @Override
    public void injectMedicationFragment(MedicationFragment fragment) {
      injectMedicationFragmentMembers(fragment);
    }

    @Override
    public void injectAddCard(AddCardFragment fragment) {
      injectAddCardFragment(fragment);
    }

    @Override
    public void inject(ExemptionQuestionFragment fragment) {
      injectExemptionQuestion(fragment);
    }

    @Override
    public void injectRegisterEmailNoCode(RegisterEmailNoCodeFragment fragment) {
      injectRegisterEmailNoCode2(fragment);
    }

    @Override
    public void injectNHSSettingsFragment(NHSSettingsFragment fragment) {
      injectNHSSettingsFragment2(fragment);
    }

    @Override
    public void injectChangeEmailWarning(ChangeEmailWarningFragment fragment) {
      injectChangeEmailWarningFragment(fragment);
    }

    /**
     * Reaches the injector that takes the settings base type, so subclasses without their own
     * overload can still be filled.
     */
    @Override
    public void inject(BaseSettingsFragment fragment) {
      injectBaseSettingsFragment(fragment);
    }

    @Override
    public void injectBasicRegisterVerifyEmail(BasicRegisterVerifyEmailFragment fragment) {
      injectBasicRegisterVerifyEmailFragment(fragment);
    }

    @Override
    public void injectEmailNoCode(LoginEmailNoCodeFragment fragment) {
      injectLoginEmailNoCodeFragment(fragment);
    }

    @Override
    public void injectRegisterVerifyLocalPharmacyFragment(RegisterVerifyLocalPharmacyFragment fragment) {
      injectVerifyLocalPharmacy(fragment);
    }

    @Override
    public void injectRegisterEmail(RegisterEmailFragment fragment) {
      injectRegisterEmail2(fragment);
    }

    /**
     * Reaches the one injector that sets only the Intercom client.
     */
    @Override
    public void injectRatingFacesBottomSheetFragment(RatingFacesBottomSheetFragment fragment) {
      injectRatingFacesBottomSheetFragment2(fragment);
    }

    @Override
    public void inject(OrderReminderManagementFragment fragment) {
      injectOrderReminderManagementFragment(fragment);
    }

    @Override
    public void injectFragment(LoginBasicUserWelcomeFragment fragment) {
      injectLoginBasicUserWelcomeFragment(fragment);
    }

    @Override
    public void injectOnboarding(DimecOnboardingFragment fragment) {
      injectDimecOnboarding(fragment);
    }

    /**
     * Accepts any BaseFragment, filling only the base three fields.
     */
    @Override
    public void injectBaseFragment(BaseFragment fragment) {
      injectBaseFragment2(fragment);
    }

    @Override
    public void injectSuccessFragment(LinkedPatientSuccessFragment fragment) {
      injectLinkedPatientSuccessFragment(fragment);
    }

    @Override
    public void injectCardSettingsFragment(CardSettingsFragment fragment) {
      injectCardSettingsFragmentMembers(fragment);
    }

    @Override
    public void inject(ExemptionSelectFragment fragment) {
      injectExemptionSelect(fragment);
    }

    @Override
    public void inject(ChangeMobileMobileNoCodeFragment fragment) {
      injectChangeMobileMobileNoCodeFragment(fragment);
    }

    @Override
    public void inject(ExemptionSavedFragment fragment) {
      injectExemptionSaved(fragment);
    }

    @Override
    public void injectHomeOrdersFragment(HomeOrdersFragment fragment) {
      injectHomeOrders(fragment);
    }

    @Override
    public void inject(RequestNotificationPromptFragment fragment) {
      injectRequestNotificationPromptFragment(fragment);
    }

    @Override
    public void injectPinVerifyFragment(PinVerifyFragment fragment) {
      injectPinVerifyFragment2(fragment);
    }

    @Override
    public void injectFragment(AddressPostcodeSelectionFragment fragment) {
      injectAddressPostcodeSelectionFragment(fragment);
    }

    @Override
    public void injectRegisterEmailStillNoCodeFragment(RegisterEmailStillNoCodeFragment fragment) {
      injectRegisterEmailStillNoCode(fragment);
    }

    @Override
    public void inject(CollectionPostcodeEntryFragment fragment) {
      injectCollectionPostcodeEntryFragment(fragment);
    }

    @Override
    public void inject(NotificationPermissionsFragment fragment) {
      injectNotificationPermissionsFragment(fragment);
    }

    /**
     * Reaches the injector that adds the Google Pay factory.
     */
    @Override
    public void injectCardPicker(CardPickerFragment fragment) {
      injectCardPickerFragmentMembers(fragment);
    }

    @Override
    public void injectBasicRegisterIntro(BasicRegisterIntroFragment fragment) {
      injectBasicRegisterIntroFragment(fragment);
    }

    // Uses the hosting activity component's factory.
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The fragment level keeps no view-model factory of its own. Each call yields a new factory
      // from the activity, with the activity's full key set.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(ExemptionProfileListFragment fragment) {
      injectExemptionProfileList(fragment);
    }

    @Override
    public void injectFragment(AddressSelectorFragment fragment) {
      injectAddressSelectorFragment(fragment);
    }

    @Override
    public void injectRegisterVerifyLocalPharmacyFragmentNoMatch(RegisterVerifyLocalPharmacyFragmentNoMatch fragment) {
      injectVerifyLocalPharmacyNoMatch(fragment);
    }

    @Override
    public void inject(ChangeMobileWarningFragment fragment) {
      injectChangeMobileWarningFragment(fragment);
    }

    @Override
    public void injectFragment(AddressSearchFragment fragment) {
      injectAddressSearchFragment(fragment);
    }

        @Override
        public void injectChangeEmailEnterEmail(ChangeEmailEnterEmailFragment changeEmailEnterEmailFragment) {
            injectChangeEmailEnterEmailFragmentMembers(changeEmailEnterEmailFragment);
        }

        @Override
        public void injectRegisterMobileNoCode(RegisterMobileNoCodeFragment registerMobileNoCodeFragment) {
            injectRegisterMobileNoCode2(registerMobileNoCodeFragment);
        }

        @Override
        public void injectFragment(AddressManualEntryFragment addressManualEntryFragment) {
            injectAddressManualEntryFragment(addressManualEntryFragment);
        }

        @Override
        public void injectAddressSettingsFragment(AddressSettingsFragment addressSettingsFragment) {
            injectAddressSettingsFragment2(addressSettingsFragment);
        }

        @Override
        public void inject(DeliveryCollectionOptionsFragment deliveryCollectionOptionsFragment) {
            injectDeliveryCollectionOptions(deliveryCollectionOptionsFragment);
        }

        @Override
        public void injectRegisterLinkageGetInfoFragment(
                RegisterLinkageGetInfoFragment registerLinkageGetInfoFragment) {
            injectLinkageGetInfo(registerLinkageGetInfoFragment);
        }

        @Override
        public void injectLinkageInput(LinkageInputFragment linkageInputFragment) {
            injectLinkageInputFragment(linkageInputFragment);
        }

        @Override
        public void injectPinLockoutFragment(PinLockoutFragment pinLockoutFragment) {
            injectPinLockoutFragment2(pinLockoutFragment);
        }

        @Override
        public void injectWelcome(LoginWelcomeFragment loginWelcomeFragment) {
            injectLoginWelcomeFragment(loginWelcomeFragment);
        }

        @Override
        public void inject(ExemptionConfirmationFragment exemptionConfirmationFragment) {
            injectExemptionConfirmation(exemptionConfirmationFragment);
        }

        /**
         * Reaches the injector that builds a LoadingHandler per fragment.
         */
        @Override
        public void injectFragment(HomePrescriptionsFragment homePrescriptionsFragment) {
            injectHomePrescriptions(homePrescriptionsFragment);
        }

        @Override
        public void inject(CollectionPharmacyPicker collectionPharmacyPicker) {
            injectCollectionPharmacyPicker(collectionPharmacyPicker);
        }

        @Override
        public void injectContactUsFragment(ContactUsFragment contactUsFragment) {
            injectContactUsFragment2(contactUsFragment);
        }

        @Override
        public void inject(DirectDeliveryPharmacyPickerFragment directDeliveryPharmacyPickerFragment) {
            injectDirectDeliveryPharmacyPicker(directDeliveryPharmacyPickerFragment);
        }

        @Override
        public void inject(AddressPickerFragment addressPickerFragment) {
            injectAddressPickerFragment(addressPickerFragment);
        }

        @Override
        public void injectLoginBase(com.meldenia.prescriptions.ui.fragments.login.LoginBaseFragment loginBaseFragment) {
            injectLoginBaseFragment(loginBaseFragment);
        }

        @Override
        public void injectPhone(LoginPhoneFragment loginPhoneFragment) {
            injectLoginPhoneFragment(loginPhoneFragment);
        }

        @Override
        public void inject(ExemptionSettingsFragment exemptionSettingsFragment) {
            injectExemptionSettings(exemptionSettingsFragment);
        }

        @Override
        public void injectRegisterVerifyLocalPharmacyFragmentConfirm(
                RegisterVerifyLocalPharmacyFragmentConfirm registerVerifyLocalPharmacyFragmentConfirm) {
            injectVerifyLocalPharmacyFragmentConfirm(registerVerifyLocalPharmacyFragmentConfirm);
        }

        @Override
        public void injectBasicRegisterDetails(BasicRegisterDetailsFragment basicRegisterDetailsFragment) {
            injectBasicRegisterDetailsFragment(basicRegisterDetailsFragment);
        }

        @Override
        public void injectChangeMobileVerifyMobileFragment(ChangeMobileVerifyMobileFragment changeMobileVerifyMobileFragment) {
            injectChangeMobileVerifyMobileFragment2(changeMobileVerifyMobileFragment);
        }

        @Override
        public void injectRegisterVerifyMobile(RegisterVerifyMobileFragment registerVerifyMobileFragment) {
            injectRegisterVerifyMobile2(registerVerifyMobileFragment);
        }

        @Override
        public void injectPinCreateFragment(PinCreateFragment pinCreateFragment) {
            injectPinCreateFragment2(pinCreateFragment);
        }

        /**
         * Reaches the injector that builds a new calendar event repository factory.
         */
        @Override
        public void inject(BookingsFragment bookingsFragment) {
            injectBookingsFragment(bookingsFragment);
        }

        @Override
        public void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment) {
            injectDeleteAccount(deleteAccountFragment);
        }

        @Override
        public void injectPinBiometricFragment(PinBiometricFragment pinBiometricFragment) {
            injectPinBiometricFragment2(pinBiometricFragment);
        }

        @Override
        public void inject(ServicesDateSelectorFragment servicesDateSelectorFragment) {
            injectServicesDateSelectorFragment(servicesDateSelectorFragment);
        }

        @Override
        public void injectFragment(ChangeEmailMobileNoCodeFragment changeEmailMobileNoCodeFragment) {
            injectChangeEmailMobileNoCodeFragmentMembers(changeEmailMobileNoCodeFragment);
        }

        @Override
        public void inject(ServiceTypeSelectorFragment serviceTypeSelectorFragment) {
            injectServiceTypeSelectorFragment(serviceTypeSelectorFragment);
        }

        @Override
        public void injectPaymentReceived(PaymentReceivedConfirmationFragment paymentReceivedConfirmationFragment) {
            injectPaymentReceivedConfirmationFragment(paymentReceivedConfirmationFragment);
        }

        @Override
        public void injectGuidanceFragment(LinkedPatientGuidanceFragment linkedPatientGuidanceFragment) {
            injectLinkedPatientGuidanceFragment(linkedPatientGuidanceFragment);
        }

        @Override
        public void inject(ServicesJoinWaitlistFragment servicesJoinWaitlistFragment) {
            injectServicesJoinWaitlistFragment(servicesJoinWaitlistFragment);
        }

        @Override
        public void injectFragment(OrderDetailsConfirmationFragment orderDetailsConfirmationFragment) {
            injectOrderDetailsConfirmationFragment(orderDetailsConfirmationFragment);
        }

        @Override
        public void injectPaymentChallenge(PaymentChallengeFragment paymentChallengeFragment) {
            injectPaymentChallengeFragment(paymentChallengeFragment);
        }

        @Override
        public void injectDeleteAccountConfirmationFragment(
                DeleteAccountConfirmationFragment deleteAccountConfirmationFragment) {
            injectDeleteAccountConfirmation(deleteAccountConfirmationFragment);
        }

        @Override
        public void injectProfileFragment(LinkedPatientProfileFragment linkedPatientProfileFragment) {
            injectLinkedPatientProfileFragment(linkedPatientProfileFragment);
        }

        @Override
        public void injectFragment(LoginPhoneNoCodeFragment loginPhoneNoCodeFragment) {
            injectLoginPhoneNoCodeFragment(loginPhoneNoCodeFragment);
        }

        /**
         * Each call creates a new view-with-fragment builder carrying all four levels.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponent, self);
        }

        @Override
        public void injectSomethingMissingFragment(
                SomethingMissingFragment somethingMissingFragment) {
            injectSomethingMissingFragment2(somethingMissingFragment);
        }

        /**
         * Reaches the injector that calls deepLinkHandler() for each fragment.
         */
        @Override
        public void injectDeepLinkLoadingFragment(DeepLinkLoadingFragment deepLinkLoadingFragment) {
            injectDeepLinkLoadingFragment2(deepLinkLoadingFragment);
        }

        @Override
        public void injectChangeMobileEmailNoCodeFragment(ChangeMobileEmailNoCodeFragment changeMobileEmailNoCodeFragment) {
            injectChangeMobileEmailNoCodeFragment2(changeMobileEmailNoCodeFragment);
        }

        @Override
        public void injectLinkageInfo(RegisterLinkageInfoFragment registerLinkageInfoFragment) {
            injectLinkageInfo2(registerLinkageInfoFragment);
        }

        @Override
        public void injectRegisterConnectGPInfo(RegisterConnectGPInfo registerConnectGPInfo) {
            injectConnectGpInfo(registerConnectGPInfo);
        }

        @Override
        public void injectRegisterMobile(RegisterMobileFragment registerMobileFragment) {
            injectRegisterMobile2(registerMobileFragment);
        }

        @Override
        public void injectNhsLoginInfoFragment(NHSLoginInfoFragment nHSLoginInfoFragment) {
            injectNHSLoginInfoFragmentMembers(nHSLoginInfoFragment);
        }

        @Override
        public void injectChangeMobileEnterMobileFragment(ChangeMobileEnterMobileFragment changeMobileEnterMobileFragment) {
            injectChangeMobileEnterMobileFragment2(changeMobileEnterMobileFragment);
        }

        @Override
        public void inject(ServicesTimeSelectorFragment servicesTimeSelectorFragment) {
            injectServicesTimeSelectorFragment(servicesTimeSelectorFragment);
        }

        @Override
        public void inject(ServicesLandingFragment servicesLandingFragment) {
            injectServicesLandingFragment(servicesLandingFragment);
        }

        @Override
        public void injectPinEntryFragment(PinEntryFragment pinEntryFragment) {
            injectPinEntryFragment2(pinEntryFragment);
        }

        @Override
        public void inject(ServicesConfirmBookingFragment servicesConfirmBookingFragment) {
            injectServicesConfirmBookingFragment(servicesConfirmBookingFragment);
        }

        @Override
        public void injectChangeEmailEmailNoCode(ChangeEmailEmailNoCodeFragment changeEmailEmailNoCodeFragment) {
            injectChangeEmailEmailNoCodeFragmentMembers(changeEmailEmailNoCodeFragment);
        }

        @Override
        public void injectConsent(LoginConsentFragment loginConsentFragment) {
            injectLoginConsentFragment(loginConsentFragment);
        }

        @Override
        public void injectChangeMobileVerifyEmailFragment(ChangeMobileVerifyEmailFragment changeMobileVerifyEmailFragment) {
            injectChangeMobileVerifyEmailFragment2(changeMobileVerifyEmailFragment);
        }

        @Override
        public void injectRegisterConnectOnlineInfo(
                RegisterConnectOnlineInfo registerConnectOnlineInfo) {
            injectConnectOnlineInfo(registerConnectOnlineInfo);
        }

        @Override
        public void injectRegisterVerifyEmail(RegisterVerifyEmailFragment registerVerifyEmailFragment) {
            injectRegisterVerifyEmail2(registerVerifyEmailFragment);
        }

        @Override
        public void inject(ServicesCategorySelectorFragment servicesCategorySelectorFragment) {
            injectServicesCategorySelectorFragment(servicesCategorySelectorFragment);
        }
    }

    /**
     * View-with-fragment level. It stores all four parents and exposes no injection method of its
     * own in this class.
     */
    private static final class ViewWithFragmentComponentImpl extends CoopWorkerBase {
        /**
         * Equal to this.
         */
        private final ViewWithFragmentComponentImpl self = this;

        /**
         * The singleton parent.
         */
        private final SingletonComponentImpl singletonComponent;

        /**
         * Holds the activity-retained component despite the field name.
         */
        private final ActivityRetainedComponentImpl applicationComponent;

        /**
         * The activity parent.
         */
        private final ActivityComponentImpl activityComponent;

        /**
         * The fragment component this view was built under.
         */
        private final FragmentComponentImpl fragmentComponent;

        /**
         * Only ViewWithFragmentComponentBuilderImpl.build() calls this constructor, after checking
         * the view is non-null.
         */
        private ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl applicationComponent, ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent, View viewParam) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * Builder for the view-model level. It sits directly under ActivityRetainedComponentImpl with no activity
     * or fragment parent, so nothing it builds can reach an Activity or Fragment instance through
     * this chain.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        /**
         * Set through savedStateHandle(). build() refuses to run while it is null.
         */
        private SavedStateHandle savedStateHandle;

        /**
         * Set through viewModelLifecycle(). build() refuses to run while it is null.
         */
        private ViewModelLifecycle viewModelLifecycle;

        /**
         * Singleton parent passed into every ViewModelCImpl this builder makes.
         */
        private final SingletonComponentImpl singletonComponent;

        /**
         * Holds the activity-retained component despite the field name.
         */
        private final ActivityRetainedComponentImpl applicationComponent;

        /**
         * ActivityComponentImpl.getHiltInternalFactoryFactory() creates these, one per call.
         */
        private ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl applicationComponent) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
        }

        /**
         * Null is rejected at once with a NullPointerException from Dagger's checkNotNull. Calling
         * again replaces the previous handle.
         */
        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        /**
         * Same null rule as savedStateHandle(); the last value set wins.
         */
        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        /**
         * Both inputs are required, and savedStateHandle is checked first, so it is the one
         * reported when both are missing. Each call creates a new view-model component over the
         * same singleton and ActivityRetainedComponentImpl parents.
         */
        @Override
        public CoopDialogBase build() {
            // Dagger's checkBuilderRequirement throws IllegalStateException naming the missing
            // class.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // A new view-model component per build(). Calling build() twice on one builder gives
            // two components with separate provider sets.
            return new ViewModelCImpl(singletonComponent, applicationComponent, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Builder for the view level. Its build() always yields a HelpItemViewComponentImpl.
     */
    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        /**
         * Null until view() is called. build() requires it.
         */
        private View view;

        /**
         * Singleton parent passed to the built component.
         */
        private final SingletonComponentImpl singletonComponent;

        /**
         * Holds the activity-retained component despite the field name.
         */
        private final ActivityRetainedComponentImpl applicationComponent;

        /**
         * The activity component that created this builder.
         */
        private final ActivityComponentImpl activityComponent;

        /**
         * Only ActivityComponentImpl.viewComponentBuilder() calls this constructor.
         */
        private ViewComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl applicationComponent, ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Null is rejected immediately. The last non-null view set is the one passed to build().
         */
        @Override
        public ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public CoopViewBase build() {
            // Throws IllegalStateException naming View if view() was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new HelpItemViewComponentImpl(singletonComponent, applicationComponent, activityComponent, view);
        }
    }

    /**
     * Builder for views that sit inside a fragment, created by FragmentComponentImpl.
     */
    private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
        /**
         * Null until view() is called. build() requires it.
         */
        private View view;

        /**
         * Singleton parent.
         */
        private final SingletonComponentImpl singletonComponent;

        /**
         * Holds the activity-retained component despite the field name.
         */
        private final ActivityRetainedComponentImpl applicationComponent;

        /**
         * The activity parent.
         */
        private final ActivityComponentImpl activityComponent;

        /**
         * The fragment component that created this builder.
         */
        private final FragmentComponentImpl fragmentComponent;

        /**
         * Only FragmentComponentImpl.viewWithFragmentComponentBuilder() calls this constructor.
         */
        private ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl applicationComponent, ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }

        /**
         * Null is rejected immediately; returns this for chaining.
         */
        @Override
        public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public CoopWorkerBase build() {
            // Throws IllegalStateException naming View if no view was set.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(singletonComponent, applicationComponent, activityComponent, fragmentComponent, view);
        }
    }

    /**
     * One builder per fragment. It carries the singleton, ActivityRetainedComponentImpl and ActivityComponentImpl
     * parents, and adds the Fragment at build time.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        /**
         * Null until fragment() is called. build() requires it.
         */
        private Fragment fragment;

        /**
         * Singleton parent passed to each fragment component.
         */
        private final SingletonComponentImpl singletonComponent;

        /**
         * Holds the activity-retained component despite the field name.
         */
        private final ActivityRetainedComponentImpl applicationComponent;

        /**
         * The activity component that created this builder.
         */
        private final ActivityComponentImpl activityComponent;

        /**
         * Only ActivityComponentImpl.fragmentComponentBuilder() calls this constructor.
         */
        private FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl applicationComponent, ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Null is rejected immediately; returns this for chaining.
         */
        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public CoopFragmentBase build() {
            // Throws IllegalStateException naming Fragment if fragment() was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Argument order follows the field order of this builder: singleton,
            // ActivityRetainedComponentImpl, ActivityComponentImpl, then the fragment.
            return new FragmentComponentImpl(singletonComponent, applicationComponent, activityComponent, fragment);
        }
    }

    /**
     * Per-activity builder. It is created with the singleton and ActivityRetainedComponentImpl parents, so
     * every activity built from one ActivityRetainedComponentImpl shares that parent.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        /**
         * Null until activity() is called. build() requires it.
         */
        private Activity activity;

        /**
         * Singleton parent for every activity component this builder makes.
         */
        private final SingletonComponentImpl singletonComponent;

        /**
         * Holds the activity-retained component despite the field name.
         */
        private final ActivityRetainedComponentImpl applicationComponent;

        /**
         * Only ActivityRetainedComponentImpl.activityComponentBuilder() calls this constructor.
         */
        private ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl applicationComponent) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
        }

        /**
         * Null is rejected immediately; returns this for chaining.
         */
        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public CoopActivityBase build() {
            // Throws IllegalStateException naming Activity if activity() was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Passes the activity alongside both parents. The same ActivityRetainedComponentImpl is reused
            // for every activity built from this builder.
            return new ActivityComponentImpl(singletonComponent, applicationComponent, activity);
        }
    }

    /**
     * Builds the ActivityRetainedComponentImpl level from the singleton component alone. No input is needed,
     * so build() has no requirement checks.
     */
    private static final class ApplicationComponentBuilder implements ActivityRetainedComponentBuilder {
        /**
         * The singleton component every retained component built here points to.
         */
        private final SingletonComponentImpl singletonComponent;

        /**
         * Only SingletonComponentImpl.retainedComponentBuilder() calls this constructor, passing
         * itself.
         */
        private ApplicationComponentBuilder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        /**
         * Every call yields a fresh ActivityRetainedComponentImpl. Callers that need one shared instance must
         * keep the result themselves.
         */
        @Override
        public CoopActivityHiltBase build() {
            return new ActivityRetainedComponentImpl(singletonComponent);
        }
    }

    /**
     * Root builder for the whole graph. Only the application context module is mandatory. The
     * other five modules fall back to defaults in build().
     */
    public static final class AppComponentBuilder {
        /**
         * Defaulted to a new AnalyticsModule in build() when still null.
         */
        private AnalyticsModule analyticsModule;

        /**
         * Must be set through applicationContextModule() before build(); it has no default.
         */
        private ApplicationContextModule applicationContextModule;

        /**
         * Defaulted in build() when still null.
         */
        private CacheModule cacheModule;

        /**
         * Defaulted in build() when still null.
         */
        private NavigationModule navigationModule;

        /**
         * Defaulted in build() when still null.
         */
        private DeepLinkModule deepLinkModule;

        /**
         * Defaulted in build() when still null.
         */
        private NetworkModule networkModule;

        /**
         * Modules left unset get a fresh instance from their no-argument constructor. The
         * application context module has no such default, and the check throws if it was never
         * set. Because that check sits after analyticsModule is filled, a failed build leaves
         * analyticsModule assigned on this builder, and a retry reuses it.
         */
        public CoopComponentBase build() {
            // For example, builder().applicationContextModule(m).build() reaches here with only m
            // set, and the five other modules are created with new.
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            // Throws if applicationContextModule was never called. The modules defaulted above
            // are not affected by this check.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // Filled only after the context-module check passes, so a failed build leaves this
            // null.
            if (cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (deepLinkModule == null) {
                this.deepLinkModule = new DeepLinkModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // Module order here must match the SingletonComponentImpl constructor: analytics,
            // application context, cache, navigation, deep link, network.
            return new SingletonComponentImpl(analyticsModule, applicationContextModule, cacheModule, navigationModule, deepLinkModule, networkModule);
        }

        /**
         * Private, so instances come only from AppComponent.builder().
         */
        private AppComponentBuilder() {
        }

        /**
         * Null is rejected immediately. This is the one module build() cannot default, so it must
         * be called before build().
         */
        public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // Dagger's checkNotNull throws NullPointerException for null. Returns this so the call
            // can be chained into build().
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }
    }
}
