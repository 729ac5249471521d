package com.meldenia.prescriptions;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.meldenia.prescriptions.ui.fragments.DeepLinkLoadingFragment;
import com.meldenia.prescriptions.ui.fragments.address.AddressManualEntryFragment;
import com.meldenia.prescriptions.ui.fragments.home.SomethingMissingFragment;
import com.meldenia.prescriptions.ui.fragments.home.prescriptions.HomePrescriptionsFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginConsentFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginWelcomeFragment;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinBiometricFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinCreateFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinEntryFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinLockoutFragment;
import com.meldenia.prescriptions.ui.fragments.register.BasicRegisterDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.register.LinkageInputFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterConnectGPInfo;
import com.meldenia.prescriptions.ui.fragments.register.RegisterConnectOnlineInfo;
import com.meldenia.prescriptions.ui.fragments.register.RegisterLinkageGetInfoFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterLinkageInfoFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterMobileFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterMobileNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyLocalPharmacyFragmentConfirm;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyMobileFragment;
import com.meldenia.prescriptions.ui.fragments.request.AddressPickerFragment;
import com.meldenia.prescriptions.ui.fragments.request.DirectDeliveryPharmacyPickerFragment;
import com.meldenia.prescriptions.ui.fragments.request.collection.CollectionPharmacyPicker;
import com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection.DeliveryCollectionOptionsFragment;
import com.meldenia.prescriptions.ui.fragments.request.payment.PaymentChallengeFragment;
import com.meldenia.prescriptions.ui.fragments.request.placed.PaymentReceivedConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.services.BookingsFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServiceTypeSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesCategorySelectorFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesConfirmBookingFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesDateSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesJoinWaitlistFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesLandingFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesTimeSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.settings.AddressSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.ContactUsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailEmailNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailEnterEmailFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailMobileNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileEmailNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileEnterMobileFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileVerifyMobileFragment;
import com.meldenia.prescriptions.ui.fragments.settings.deleteAccount.DeleteAccountConfirmationFragment;
import com.meldenia.prescriptions.ui.fragments.settings.deleteAccount.DeleteAccountFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientGuidanceFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientProfileFragment;
import com.meldenia.prescriptions.ui.fragments.welcome.NHSLoginInfoFragment;
import dagger.hilt.android.ViewModelLifecycle;
import com.meldenia.prescriptions.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import com.meldenia.prescriptions.FragmentComponentBuilder;
import com.meldenia.prescriptions.ViewComponentBuilder;
import com.meldenia.prescriptions.ViewModelComponentBuilder;
import com.meldenia.prescriptions.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import modules.AppModule;
import modules.CacheModule;
import modules.NetworkModule;
import modules.RepositoryModule;
import modules.SessionModule;

/**
 * Holds the component builders and implementations. The chain runs singleton, then
 * ActivityComponent2, then ActivityComponent, then fragment, then view-with-fragment. The view and
 * view-model builders branch off the activity and ActivityComponent2 levels.
 */
public final class AppComponent {

    /**
     * Fragment-level component. Every public inject method only forwards to a per-type helper
     * whose name differs by a suffix or a shortened form, for example injectPinLockoutFragment2
     * calling injectPinLockoutFragment. Adding a fragment type needs both the override and its
     * helper, kept as a matched pair.
     */
    private static final class FragmentComponentImpl extends CoopFragmentBase {
        /**
         * Held so that child builders receive this same instance as their fragment-level parent.
         */
        private final FragmentComponentImpl self = this;

        private final SingletonComponentImpl appComponent;

        private final ActivityComponent2 activityComponent;

        /**
         * The field names do not follow the types. activityComponent holds the ActivityComponent2
         * built by ApplicationComponentBuilder, and activityComponent2 holds the ActivityComponent
         * built per activity. Every constructor call passes them in the order (singleton,
         * ActivityComponent2, ActivityComponent), so keep that order when adding arguments.
         */
        private final ActivityComponent activityComponent2;

        @Override
        public void injectChangeEmailEnterEmailFragment(
                ChangeEmailEnterEmailFragment changeEmailEnterEmailFragment) {
            injectChangeEmailEnterEmail(changeEmailEnterEmailFragment);
        }

        @Override
        public void injectRegisterMobileNoCodeFragment(
                RegisterMobileNoCodeFragment registerMobileNoCodeFragment) {
            injectRegisterMobileNoCode(registerMobileNoCodeFragment);
        }

        @Override
        public void injectAddressManualEntryFragment(
                AddressManualEntryFragment addressManualEntryFragment) {
            injectAddressManualEntryFragment2(addressManualEntryFragment);
        }

        @Override
        public void injectAddressSettingsFragment(AddressSettingsFragment addressSettingsFragment) {
            injectAddressSettingsFragment2(addressSettingsFragment);
        }

        @Override
        public void injectDeliveryCollectionOptionsFragment(
                DeliveryCollectionOptionsFragment deliveryCollectionOptionsFragment) {
            injectDeliveryCollectionOptions(deliveryCollectionOptionsFragment);
        }

        @Override
        public void injectRegisterLinkageGetInfoFragment(
                RegisterLinkageGetInfoFragment registerLinkageGetInfoFragment) {
            injectLinkageGetInfo(registerLinkageGetInfoFragment);
        }

        @Override
        public void injectLinkageInputFragment(LinkageInputFragment linkageInputFragment) {
            injectLinkageInputFragment2(linkageInputFragment);
        }

        @Override
        public void injectPinLockoutFragment2(PinLockoutFragment pinLockoutFragment) {
            injectPinLockoutFragment(pinLockoutFragment);
        }

        @Override
        public void injectLoginWelcomeFragment(LoginWelcomeFragment loginWelcomeFragment) {
            injectLoginWelcomeFragment2(loginWelcomeFragment);
        }

        @Override
        public void injectExemptionConfirmationFragment(
                ExemptionConfirmationFragment exemptionConfirmationFragment) {
            injectExemptionConfirmation(exemptionConfirmationFragment);
        }

        @Override
        public void injectHomePrescriptionsFragment(
                HomePrescriptionsFragment homePrescriptionsFragment) {
            injectHomePrescriptions(homePrescriptionsFragment);
        }

        @Override
        public void injectCollectionPharmacyPicker2(
                CollectionPharmacyPicker collectionPharmacyPicker) {
            injectCollectionPharmacyPicker(collectionPharmacyPicker);
        }

        @Override
        public void injectContactUsFragment2(ContactUsFragment contactUsFragment) {
            injectContactUsFragment(contactUsFragment);
        }

        @Override
        public void injectDirectDeliveryPharmacyPickerFragment(
                DirectDeliveryPharmacyPickerFragment directDeliveryPharmacyPickerFragment) {
            injectDirectDeliveryPharmacyPicker(directDeliveryPharmacyPickerFragment);
        }

        @Override
        public void injectAddressPickerFragment(
                AddressPickerFragment addressPickerFragment) {
            injectAddressPickerFragment2(addressPickerFragment);
        }

        /**
         * The parameter is the base login type, so any LoginBaseFragment subclass instance can be
         * passed here.
         */
        @Override
        public void injectLoginFlowFragment(
                com.meldenia.prescriptions.ui.fragments.login.LoginBaseFragment loginBaseFragment) {
            injectLoginFlowFragment2(loginBaseFragment);
        }

        @Override
        public void injectLoginPhoneFragment(LoginPhoneFragment loginPhoneFragment) {
            injectLoginPhoneFragment2(loginPhoneFragment);
        }

        @Override
        public void injectExemptionSettingsFragment(
                ExemptionSettingsFragment exemptionSettingsFragment) {
            injectExemptionSettings(exemptionSettingsFragment);
        }

        @Override
        public void injectRegisterVerifyLocalPharmacyFragmentConfirm(
                RegisterVerifyLocalPharmacyFragmentConfirm registerVerifyLocalPharmacyFragmentConfirm) {
            injectVerifyLocalPharmacyConfirm(registerVerifyLocalPharmacyFragmentConfirm);
        }

        @Override
        public void injectBasicRegisterDetailsFragment(
                BasicRegisterDetailsFragment basicRegisterDetailsFragment) {
            injectBasicRegisterDetailsFragment2(basicRegisterDetailsFragment);
        }

        @Override
        public void injectChangeMobileVerifyMobileFragment2(
                ChangeMobileVerifyMobileFragment changeMobileVerifyMobileFragment) {
            injectChangeMobileVerifyMobileFragment(changeMobileVerifyMobileFragment);
        }

        @Override
        public void injectRegisterVerifyMobileFragment(
                RegisterVerifyMobileFragment registerVerifyMobileFragment) {
            injectVerifyMobile(registerVerifyMobileFragment);
        }

        @Override
        public void injectPinCreateFragment2(PinCreateFragment pinCreateFragment) {
            injectPinCreateFragment(pinCreateFragment);
        }

        @Override
        public void injectBookingsFragment(BookingsFragment bookingsFragment) {
            injectBookingsFragment2(bookingsFragment);
        }

        @Override
        public void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment) {
            injectDeleteAccount(deleteAccountFragment);
        }

        @Override
        public void injectPinBiometricFragment2(PinBiometricFragment pinBiometricFragment) {
            injectPinBiometricFragment(pinBiometricFragment);
        }

        @Override
        public void injectServicesDateSelectorFragment(
                ServicesDateSelectorFragment servicesDateSelectorFragment) {
            injectServicesDateSelectorFragment2(servicesDateSelectorFragment);
        }

        @Override
        public void injectChangeEmailMobileNoCodeFragment(
                ChangeEmailMobileNoCodeFragment changeEmailMobileNoCodeFragment) {
            injectChangeEmailMobileNoCode(changeEmailMobileNoCodeFragment);
        }

        @Override
        public void injectServiceTypeSelectorFragment2(
                ServiceTypeSelectorFragment serviceTypeSelectorFragment) {
            injectServiceTypeSelectorFragment(serviceTypeSelectorFragment);
        }

        @Override
        public void injectPaymentReceivedConfirmationFragment2(
                PaymentReceivedConfirmationFragment paymentReceivedConfirmationFragment) {
            injectPaymentReceivedConfirmationFragment(paymentReceivedConfirmationFragment);
        }

        @Override
        public void injectLinkedPatientGuidanceFragment(
                LinkedPatientGuidanceFragment linkedPatientGuidanceFragment) {
            injectLinkedPatientGuidanceFragment2(linkedPatientGuidanceFragment);
        }

        @Override
        public void injectServicesJoinWaitlistFragment(
                ServicesJoinWaitlistFragment servicesJoinWaitlistFragment) {
            injectServicesJoinWaitlistFragment2(servicesJoinWaitlistFragment);
        }

        @Override
        public void injectOrderDetailsConfirmationFragment2(
                OrderDetailsConfirmationFragment orderDetailsConfirmationFragment) {
            injectOrderDetailsConfirmationFragment(orderDetailsConfirmationFragment);
        }

        @Override
        public void injectPaymentChallengeFragment2(
                PaymentChallengeFragment paymentChallengeFragment) {
            injectPaymentChallengeFragment(paymentChallengeFragment);
        }

        @Override
        public void injectDeleteAccountConfirmationFragment(
                DeleteAccountConfirmationFragment deleteAccountConfirmationFragment) {
            injectDeleteAccountConfirmation(deleteAccountConfirmationFragment);
        }

        @Override
        public void injectLinkedPatientProfileFragment2(
                LinkedPatientProfileFragment linkedPatientProfileFragment) {
            injectLinkedPatientProfileFragment(linkedPatientProfileFragment);
        }

        @Override
        public void injectLoginPhoneNoCodeFragment(LoginPhoneNoCodeFragment loginPhoneNoCodeFragment) {
            injectLoginPhoneNoCodeFragment2(loginPhoneNoCodeFragment);
        }

        @Override
        public ViewWithFragmentComponentBuilder subcomponentBuilder() {
            // Each call returns a new builder, and each build() on it creates a separate view
            // component. All of them share this fragment component, its two activity-level parents
            // and the singleton component as their parents.
            return new ViewWithFragmentComponentBuilderImpl(appComponent, activityComponent, activityComponent2, self);
        }

        @Override
        public void injectSomethingMissingFragment(
                SomethingMissingFragment somethingMissingFragment) {
            injectSomethingMissingFragment2(somethingMissingFragment);
        }

        @Override
        public void injectDeepLinkLoadingFragment2(
                DeepLinkLoadingFragment deepLinkLoadingFragment) {
            injectDeepLinkLoadingFragment(deepLinkLoadingFragment);
        }

        @Override
        public void injectChangeMobileEmailNoCodeFragment2(
                ChangeMobileEmailNoCodeFragment changeMobileEmailNoCodeFragment) {
            injectChangeMobileEmailNoCodeFragment(changeMobileEmailNoCodeFragment);
        }

        @Override
        public void injectRegisterLinkageInfoFragment(
                RegisterLinkageInfoFragment registerLinkageInfoFragment) {
            injectLinkageInfo(registerLinkageInfoFragment);
        }

        @Override
        public void injectRegisterConnectGPInfo(RegisterConnectGPInfo registerConnectGPInfo) {
            injectConnectGpInfo(registerConnectGPInfo);
        }

        @Override
        public void injectRegisterMobileFragment(RegisterMobileFragment registerMobileFragment) {
            injectRegisterMobile(registerMobileFragment);
        }

        @Override
        public void injectNHSLoginInfoFragment(NHSLoginInfoFragment nHSLoginInfoFragment) {
            injectNHSLoginInfo(nHSLoginInfoFragment);
        }

        @Override
        public void injectChangeMobileEnterMobileFragment2(
                ChangeMobileEnterMobileFragment changeMobileEnterMobileFragment) {
            injectChangeMobileEnterMobileFragment(changeMobileEnterMobileFragment);
        }

        @Override
        public void injectServicesTimeSelectorFragment2(
                ServicesTimeSelectorFragment servicesTimeSelectorFragment) {
            injectServicesTimeSelectorFragment(servicesTimeSelectorFragment);
        }

        @Override
        public void injectServicesLandingFragment2(ServicesLandingFragment servicesLandingFragment) {
            injectServicesLandingFragment(servicesLandingFragment);
        }

        @Override
        public void injectPinEntryFragment2(PinEntryFragment pinEntryFragment) {
            injectPinEntryFragment(pinEntryFragment);
        }

        @Override
        public void injectServicesConfirmBookingFragment2(
                ServicesConfirmBookingFragment servicesConfirmBookingFragment) {
            injectServicesConfirmBookingFragment(servicesConfirmBookingFragment);
        }

        @Override
        public void injectChangeEmailEmailNoCodeFragment(
                ChangeEmailEmailNoCodeFragment changeEmailEmailNoCodeFragment) {
            injectChangeEmailEmailNoCode(changeEmailEmailNoCodeFragment);
        }

        @Override
        public void injectLoginConsentFragment(LoginConsentFragment loginConsentFragment) {
            injectLoginConsentFragment2(loginConsentFragment);
        }

        @Override
        public void injectChangeMobileVerifyEmailFragment2(
                ChangeMobileVerifyEmailFragment changeMobileVerifyEmailFragment) {
            injectChangeMobileVerifyEmailFragment(changeMobileVerifyEmailFragment);
        }

        @Override
        public void injectRegisterConnectOnlineInfo(
                RegisterConnectOnlineInfo registerConnectOnlineInfo) {
            injectConnectOnlineInfo(registerConnectOnlineInfo);
        }

        @Override
        public void injectRegisterVerifyEmailFragment(
                RegisterVerifyEmailFragment registerVerifyEmailFragment) {
            injectRegisterVerifyEmail(registerVerifyEmailFragment);
        }

        @Override
        public void injectServicesCategorySelectorFragment2(
                ServicesCategorySelectorFragment servicesCategorySelectorFragment) {
            injectServicesCategorySelectorFragment(servicesCategorySelectorFragment);
        }
    }

    /**
     * Component for a view inside a fragment. It keeps references to all four enclosing
     * components, so it lives no shorter than any of them is reachable from it.
     */
    private static final class ViewWithFragmentComponentImpl extends CoopWorkerBase {
        private final ViewWithFragmentComponentImpl self = this;

        private final SingletonComponentImpl singletonComponent;

        private final ActivityComponent2 applicationComponent;

        private final ActivityComponent activityComponent;

        private final FragmentComponentImpl fragmentComponent;

        /**
         * viewParam is accepted alongside the four parents, and only the parents are stored.
         */
        private ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponent,
                ActivityComponent2 applicationComponent, ActivityComponent activityComponent,
                FragmentComponentImpl fragmentComponent, View viewParam) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * Builder for the view-model level. It sits directly under ActivityComponent2 with no activity
     * or fragment parent, so nothing it builds can reach an Activity or Fragment instance through
     * this chain.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private final SingletonComponentImpl singletonComponent;

        private final ActivityComponent2 applicationComponent;

        private ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                ActivityComponent2 applicationComponent) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
            // Null is rejected here at the call site, not later in build(). Calling the setter
            // again replaces the earlier handle.
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        /**
         * Both inputs are required, and savedStateHandle is checked first, so it is the one
         * reported when both are missing. Each call creates a new view-model component over the
         * same singleton and ActivityComponent2 parents.
         */
        @Override
        public CoopDialogBase build() {
            // Catches a builder whose setter was never called. The setters already reject null, so
            // an unset field is the only way this fails.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonComponent, applicationComponent, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Builder for views attached straight to an activity. It carries no fragment parent, unlike
     * ViewWithFragmentComponentBuilderImpl.
     */
    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private View view;

        private final SingletonComponentImpl singletonComponent;

        private final ActivityComponent2 applicationComponent;

        private final ActivityComponent activityComponent;

        private ViewComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                ActivityComponent2 applicationComponent, ActivityComponent activityComponent) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The view must have been set, or this throws. Each call returns a new
         * HelpItemViewComponentImpl, so building twice gives two components over the same parents.
         */
        @Override
        public CoopViewBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new HelpItemViewComponentImpl(singletonComponent, applicationComponent, activityComponent, view);
        }
    }

    /**
     * Builder for views hosted inside a fragment. It needs the full parent chain down to the
     * fragment component plus the view itself.
     */
    private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
        private View view;

        private final SingletonComponentImpl singletonComponent;

        private final ActivityComponent2 applicationComponent;

        private final ActivityComponent activityComponent;

        private final FragmentComponentImpl fragmentComponent;

        private ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                ActivityComponent2 applicationComponent, ActivityComponent activityComponent,
                FragmentComponentImpl fragmentComponent) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }

        @Override
        public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Same requirement as the plain view builder: view must be set first.
         */
        @Override
        public CoopWorkerBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(singletonComponent, applicationComponent, activityComponent, fragmentComponent, view);
        }
    }

    /**
     * One builder per fragment. It carries the singleton, ActivityComponent2 and ActivityComponent
     * parents, and adds the Fragment at build time.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;

        private final SingletonComponentImpl singletonComponent;

        private final ActivityComponent2 applicationComponent;

        private final ActivityComponent activityComponent;

        private FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                ActivityComponent2 applicationComponent, ActivityComponent activityComponent) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        /**
         * Throws unless fragment() was called. A new FragmentComponentImpl is created on every
         * call, with nothing cached on the builder.
         */
        @Override
        public CoopFragmentBase build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Argument order follows the field order of this builder: singleton,
            // ActivityComponent2, ActivityComponent, then the fragment.
            return new FragmentComponentImpl(singletonComponent, applicationComponent, activityComponent, fragment);
        }
    }

    /**
     * Per-activity builder. It is created with the singleton and ActivityComponent2 parents, so
     * every activity built from one ActivityComponent2 shares that parent.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;

        private final SingletonComponentImpl singletonComponent;

        private final ActivityComponent2 applicationComponent;

        private ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                ActivityComponent2 applicationComponent) {
            this.singletonComponent = singletonComponent;
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Throws unless activity() was called with a non-null Activity.
         */
        @Override
        public CoopActivityBase build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Passes the activity alongside both parents. The same ActivityComponent2 is reused
            // for every activity built from this builder.
            return new ActivityComponent(singletonComponent, applicationComponent, activity);
        }
    }

    /**
     * Builds the ActivityComponent2 level from the singleton component alone. No input is needed,
     * so build() has no requirement checks.
     */
    private static final class ApplicationComponentBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        private ApplicationComponentBuilder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        /**
         * Every call yields a fresh ActivityComponent2. Callers that need one shared instance must
         * keep the result themselves.
         */
        @Override
        public CoopActivityHiltBase build() {
            return new ActivityComponent2(singletonComponent);
        }
    }

    /**
     * Root builder for the whole graph. Only the application context module is mandatory. The
     * other five modules fall back to defaults in build2().
     */
    public static final class AppComponentBuilder {
        private AppModule appModule;

        private ApplicationContextModule applicationContextModule;

        private NetworkModule networkModule;

        private RepositoryModule repositoryModule;

        private CacheModule cacheModule;

        private SessionModule sessionModule;

        /**
         * Modules left unset get a fresh instance from their no-argument constructor. The
         * application context module has no such default, and the check throws if it was never
         * set. Because that check sits after appModule is filled, a failed build leaves appModule
         * assigned on this builder, and a retry reuses it.
         */
        public CoopComponentBase build2() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Throws if setApplicationContextModule was never called. The modules defaulted above
            // are not affected by this check.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            if (sessionModule == null) {
                this.sessionModule = new SessionModule();
            }
            // Module order here must match the SingletonComponentImpl constructor: app,
            // application context, network, repository, cache, session.
            return new SingletonComponentImpl(appModule, applicationContextModule, networkModule, repositoryModule, cacheModule, sessionModule);
        }

        /**
         * Private, so the builder can only be obtained through AppComponent itself.
         */
        private AppComponentBuilder() {
        }

        /**
         * Null is rejected immediately. This is the one module build2() cannot default, so it must
         * be called before build2().
         */
        public AppComponentBuilder setApplicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }
    }
}
