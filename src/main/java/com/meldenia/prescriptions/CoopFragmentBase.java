/*
 * Gathers the injector, component, subcomponent and entry-point interfaces of the app's fragments
 * into one abstract type. It also adds Hilt's FragmentComponent, the fragment entry point for
 * default view model factories, and the builder entry point for views attached to fragments. These
 * cover the address, home, login, order details, pin, register, reminders, request, services,
 * settings and welcome screens and one bottom sheet. The class has no body, so a concrete subclass
 * must supply the method of each listed interface.
 */
package com.meldenia.prescriptions;

import com.meldenia.prescriptions.ui.fragments.login.LoginVerifyPhoneFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.login.LoginEmailFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.login.LoginWelcomeFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.login.LoginEmailNoCodeFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.login.NHSLoginContinueFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.login.NHSLoginModalLandingFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneNoCodeFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.login.LoginVerifyEmailFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyLocalPharmacyConfirmComponent;
import com.meldenia.prescriptions.ui.fragments.register.RegisterEmailStillNoCodeComponent;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyLocalPharmacyNoMatchComponent;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyLocalPharmacyComponent;
import com.meldenia.prescriptions.ui.fragments.register.RegisterLinkageGetInfoComponent;
import com.meldenia.prescriptions.ui.fragments.register.LinkageInfoFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyMobileFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.register.LinkageInputFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterConnectGPInfoInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterConnectOnlineInfoInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterEmailFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyEmailFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.register.RegisterEmailNoCodeFragmentInjector;
import com.meldenia.prescriptions.ui.fragments.request.collection.CollectionPharmacyPickerEntryPoint;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailWarningSubcomponent;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileWarningFragmentInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Names imported at the top and fully qualified names are mixed freely in this list, and both
 * refer to an interface in the same way. The differing suffixes (Injector, Component,
 * Subcomponent, EntryPoint) make no difference here, because every one of these interfaces is
 * simply implemented.
 */
public abstract class CoopFragmentBase implements com.meldenia.prescriptions.ui.fragments.DeepLinkLoadingFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.address.AddressManualEntryFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.address.AddressPostcodeSelectionFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.address.AddressSearchFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.request.AddressPickerInjector,
        com.meldenia.prescriptions.ui.fragments.base.BaseFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.bottomsheets.RatingFacesBottomSheetInjector,
        com.meldenia.prescriptions.ui.fragments.home.HomeOrdersFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.home.HomeProfilesFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.home.MedicationFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.home.SomethingMissingFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.home.prescriptions.HomePrescriptionsInjector,
        com.meldenia.prescriptions.ui.fragments.login.DimecOnboardingFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.login.LoginBaseFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.login.LoginBasicUserNoCodeFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.login.LoginBasicUserWelcomeFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.login.LoginConsentFragmentInjector, LoginEmailFragmentInjector,
        LoginEmailNoCodeFragmentInjector, LoginPhoneFragmentInjector, LoginPhoneNoCodeFragmentInjector,
        LoginVerifyEmailFragmentInjector, LoginVerifyPhoneFragmentInjector, LoginWelcomeFragmentInjector,
        NHSLoginContinueFragmentInjector, NHSLoginModalLandingFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationRejectApprovedFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationRejectFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.orderDetails.OrdersDetailsFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.pin.PinBiometricFragmentComponent,
        com.meldenia.prescriptions.ui.fragments.pin.PinCreateFragmentComponent,
        com.meldenia.prescriptions.ui.fragments.pin.PinEntryFragmentComponent,
        com.meldenia.prescriptions.ui.fragments.pin.PinLockoutFragmentComponent,
        com.meldenia.prescriptions.ui.fragments.pin.PinVerifyFragmentComponent,
        com.meldenia.prescriptions.ui.fragments.register.BasicRegisterDetailsFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.register.BasicRegisterIntroFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.register.BasicRegisterVerifyEmailFragmentInjector,
        LinkageInputFragmentInjector, RegisterConnectGPInfoInjector, RegisterConnectOnlineInfoInjector,
        RegisterEmailFragmentInjector, RegisterEmailNoCodeFragmentInjector, RegisterEmailStillNoCodeComponent,
        RegisterLinkageGetInfoComponent, LinkageInfoFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.register.RegisterMobileFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.register.RegisterMobileNoCodeFragmentInjector,
        RegisterVerifyEmailFragmentInjector, RegisterVerifyLocalPharmacyConfirmComponent,
        RegisterVerifyLocalPharmacyNoMatchComponent, RegisterVerifyLocalPharmacyComponent,
        RegisterVerifyMobileFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.reminders.OrderReminderInjector,
        com.meldenia.prescriptions.ui.fragments.address.AddressSelectorFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.request.DirectDeliveryPharmacyPickerInjector,
        com.meldenia.prescriptions.ui.fragments.request.RequestNotificationPromptInjector,
        com.meldenia.prescriptions.ui.fragments.request.RequestSummaryInjector, CollectionPharmacyPickerEntryPoint,
        com.meldenia.prescriptions.ui.fragments.request.collection.CollectionPostcodeEntryPoint,
        com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionConfirmationEntryPoint,
        com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionQuestionEntryPoint,
        com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionSelectEntryPoint,
        com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.DeliveryCollectionOptionsEntryPoint,
        com.meldenia.prescriptions.ui.fragments.request.payment.AddCardFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.request.payment.CardPickerFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.request.payment.PaymentChallengeFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.request.placed.OrderReminderFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.request.placed.PaymentReceivedConfirmationFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.services.BookingsFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.services.ServiceTypeSelectorInjector,
        com.meldenia.prescriptions.ui.fragments.services.ServicesCategorySelectorFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.services.ServicesConfirmBasicDetailsFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.services.ServicesConfirmBookingFragmentComponent,
        com.meldenia.prescriptions.ui.fragments.services.ServicesDateSelectorInjector,
        com.meldenia.prescriptions.ui.fragments.services.ServicesJoinWaitlistInjector,
        com.meldenia.prescriptions.ui.fragments.services.ServicesLandingFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.services.ServicesPharmacySelectorFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.services.ServicesTimeSelectorInjector,
        com.meldenia.prescriptions.ui.fragments.settings.AddressSettingsFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.ContactDetailsFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.ContactUsFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.MainSettingsFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.NHSSettingsSubcomponent,
        com.meldenia.prescriptions.ui.fragments.settings.NotificationPermissionsFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailEmailNoCodeSubcomponent,
        com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailEnterEmailSubcomponent,
        com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailMobileNoCodeFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailVerifyEmailFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailVerifyMobileSubcomponent,
        ChangeEmailWarningSubcomponent,
        com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileEmailNoCodeFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileEnterMobileFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileMobileNoCodeFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileVerifyEmailFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileVerifyMobileFragmentInjector,
        ChangeMobileWarningFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.deleteAccount.DeleteAccountConfirmationFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.deleteAccount.DeleteAccountFragmentInjector,
        com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionProfileListFragmentEntryPoint,
        com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSavedFragmentEntryPoint,
        com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSelectSettingsFragmentEntryPoint,
        com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSettingsFragmentEntryPoint,
        com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientDetailsInjector,
        com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientGuidanceInjector,
        com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientLinkageInjector,
        com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientProfileInjector,
        com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientSuccessInjector,
        com.meldenia.prescriptions.ui.fragments.settings.paymentmethod.CardSettingsInjector,
        com.meldenia.prescriptions.ui.fragments.welcome.NhsLoginInfoInjector,
        com.meldenia.prescriptions.ui.fragments.welcome.landing.LandingInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
