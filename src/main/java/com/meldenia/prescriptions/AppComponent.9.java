package com.meldenia.prescriptions;

import androidx.fragment.app.Fragment;
import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;
import com.meldenia.prescriptions.engine.repository.ServicesRepository;
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder;
import com.meldenia.prescriptions.ui.fragments.address.AddressPostcodeSelectionFragment;
import com.meldenia.prescriptions.ui.fragments.address.AddressSearchFragment;
import com.meldenia.prescriptions.ui.fragments.address.AddressSelectorFragment;
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;
import com.meldenia.prescriptions.ui.fragments.base.BaseFragmentInjectionHelper;
import com.meldenia.prescriptions.ui.fragments.bottomsheets.RatingFacesBottomSheetFieldSetter;
import com.meldenia.prescriptions.ui.fragments.bottomsheets.RatingFacesBottomSheetFragment;
import com.meldenia.prescriptions.ui.fragments.home.HomeOrdersFragment;
import com.meldenia.prescriptions.ui.fragments.home.HomeProfilesFragment;
import com.meldenia.prescriptions.ui.fragments.home.MedicationFragment;
import com.meldenia.prescriptions.ui.fragments.home.SomethingMissingFragment;
import com.meldenia.prescriptions.ui.fragments.login.DimecOnboardingFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginBaseFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginBasicUserNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginBasicUserWelcomeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginEmailFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginEmailNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneFragmentSetters;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginVerifyPhoneFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginWelcomeFragment;
import com.meldenia.prescriptions.ui.fragments.login.NHSLoginContinueFragment;
import com.meldenia.prescriptions.ui.fragments.login.NHSLoginModalLandingFragment;
import com.meldenia.prescriptions.ui.fragments.login.LoginVerifyPhoneMembersInjector;
import com.meldenia.prescriptions.ui.fragments.login.LoginWelcomeMembersInjector;
import com.meldenia.prescriptions.ui.fragments.login.LoginPhoneNoCodeFragmentSetters;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationRejectApprovedFragment;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsConfirmationRejectFragment;
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrdersDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.pin.PinVerifyFragment;
import com.meldenia.prescriptions.ui.fragments.register.BasicRegisterDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.register.BasicRegisterIntroFragment;
import com.meldenia.prescriptions.ui.fragments.register.BasicRegisterVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterEmailFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterEmailNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterEmailStillNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyLocalPharmacyFragment;
import com.meldenia.prescriptions.ui.fragments.register.RegisterVerifyLocalPharmacyFragmentNoMatch;
import com.meldenia.prescriptions.ui.fragments.reminders.OrderReminderManagementFragment;
import com.meldenia.prescriptions.ui.fragments.request.RequestNotificationPromptFragment;
import com.meldenia.prescriptions.ui.fragments.request.RequestSummaryFragment;
import com.meldenia.prescriptions.ui.fragments.request.collection.CollectionPostcodeEntryFragment;
import com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionQuestionFragment;
import com.meldenia.prescriptions.ui.fragments.request.exemption.ExemptionSelectFragment;
import com.meldenia.prescriptions.ui.fragments.request.payment.AddCardFragment;
import com.meldenia.prescriptions.ui.fragments.request.payment.CardPickerFragment;
import com.meldenia.prescriptions.ui.fragments.request.placed.OrderReminderFragment;
import com.meldenia.prescriptions.ui.fragments.services.BookingsFragment;
import com.meldenia.prescriptions.ui.fragments.services.BookingsFragmentRepositoryBinder;
import com.meldenia.prescriptions.ui.fragments.services.ServicesConfirmBasicDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.services.ServicesPharmacySelectorFragment;
import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFieldInjector;
import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.ContactDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.MainSettingsFieldInjector;
import com.meldenia.prescriptions.ui.fragments.settings.MainSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.NHSSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.NotificationPermissionsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailVerifyEmailFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailVerifyMobileFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changeemail.ChangeEmailWarningFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileMobileNoCodeFragment;
import com.meldenia.prescriptions.ui.fragments.settings.changemobile.ChangeMobileWarningFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionProfileListFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSavedFragment;
import com.meldenia.prescriptions.ui.fragments.settings.exemption.ExemptionSelectSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientDetailsFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientLinkageFragment;
import com.meldenia.prescriptions.ui.fragments.settings.linkedpatient.LinkedPatientSuccessFragment;
import com.meldenia.prescriptions.ui.fragments.settings.paymentmethod.CardSettingsFragment;
import com.meldenia.prescriptions.ui.fragments.welcome.landing.LandingFragment;
import com.meldenia.prescriptions.ui.util.LoadingHandler;
import com.meldenia.prescriptions.ui.util.TabStateHolder;
import com.meldenia.prescriptions.utils.PriceCalculator;
import com.meldenia.prescriptions.utils.SessionHelper;

public final class AppComponent {

  // Fragment-scoped component: hands each fragment type its dependencies.
  private static final class FragmentComponentImpl extends FragmentComponent {
    /**
     * Source of every provider and factory used below; its get() calls decide whether instances
     * are shared across fragments.
     */
    private final SingletonComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Used only to forward a(); the inject methods shown here never read it.
     */
    private final ActivityComponentImpl activityComponent;

    /**
     * Sets fields on the fragment it is given and returns that same instance; it never creates a
     * fragment.
     */
    private LoginEmailNoCodeFragment injectLoginEmailNoCodeFragment(
        LoginEmailNoCodeFragment instance) {
      // Every BaseFragment-based method here starts with these same three setters, and the rating
      // sheet is the only type without them. A new fragment method that leaves them out runs with
      // those base fields unset.
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      // Analytics and named analytics both come from analyticsAggregator, but each get() is a
      // separate call. Whether both fields end up holding one object depends on how that provider
      // is scoped.
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    private SomethingMissingFragment injectSomethingMissingFragment(
        SomethingMissingFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    /**
     * Only the three base fields are set for this type.
     */
    private LoginBaseFragment injectLoginBaseFragment(LoginBaseFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    private LoginPhoneFragment injectLoginPhoneFragment(LoginPhoneFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      // The phone login commands are fetched at each injection rather than held in this component.
      // The no-code phone fragment gets the same pair through its own setter class, so a change to
      // one list belongs in the other.
      LoginPhoneFragmentSetters.injectSignupMobileCommand(instance, appComponent.createSignupMobileCommand());
      LoginPhoneFragmentSetters.injectSigninMobileCommand(instance, appComponent.createSigninMobileCommand());
      return instance;
    }

    private BaseSettingsFragment injectBaseSettingsFragment(
        BaseSettingsFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      // The cast throws ClassCastException at injection time if medicationTabsState yields
      // anything that is not a TabStateHolder.
      BaseSettingsFieldInjector.injectTabStateHolder(instance, (TabStateHolder) appComponent.medicationTabsState.get());
      return instance;
    }

    private LoginPhoneNoCodeFragment injectLoginPhoneNoCodeFragment(
        LoginPhoneNoCodeFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      // This mirrors the command pair in injectLoginPhoneFragment, set through
      // LoginPhoneNoCodeFragmentSetters instead.
      LoginPhoneNoCodeFragmentSetters.injectSignupMobileCommand(instance, appComponent.createSignupMobileCommand());
      LoginPhoneNoCodeFragmentSetters.injectSigninMobileCommand(instance, appComponent.createSigninMobileCommand());
      return instance;
    }

    private BasicRegisterDetailsFragment injectBasicRegisterDetailsFragment(
        BasicRegisterDetailsFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    private LoginVerifyEmailFragment injectLoginVerifyEmailFragment(
        LoginVerifyEmailFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    private BasicRegisterIntroFragment injectBasicRegisterIntroFragment(
        BasicRegisterIntroFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    private LoginVerifyPhoneFragment injectLoginVerifyPhoneFragment(
        LoginVerifyPhoneFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      // The verify-phone command is obtained from the singleton component on each injection. The
      // AuthController comes from the shared productionAuthController provider.
      LoginVerifyPhoneMembersInjector.injectAuthController(instance, (AuthController) appComponent.productionAuthController.get());
      LoginVerifyPhoneMembersInjector.injectVerifyPhoneCommand(instance, appComponent.createVerifyPhoneCommand());
      return instance;
    }

    private BasicRegisterVerifyEmailFragment injectBasicRegisterVerifyEmailFragment(
        BasicRegisterVerifyEmailFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      return instance;
    }

    private LoginWelcomeFragment injectLoginWelcomeFragment(
        LoginWelcomeFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      // The feature flag repository comes from the singleton component's provider, the same source
      // createLoadingHandler passes to LoadingHandler.
      LoginWelcomeMembersInjector.injectFeatureFlagRepository(instance, (FeatureFlagRepository) appComponent.featureFlagRepository.get());
      return instance;
    }

    private BookingsFragment injectBookingsFragment(
        BookingsFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      // Each BookingsFragment gets its own ServicesRepository.Impl, built by
      // createServicesRepository below.
      BookingsFragmentRepositoryBinder.injectServicesRepository(instance, createServicesRepository());
      return instance;
    }

    private MainSettingsFragment injectMainSettingsFragment(
        MainSettingsFragment instance) {
      BaseFragmentInjectionHelper.injectIntercomApi(instance, appComponent.intercomApi.get());
      BaseFragmentInjectionHelper.injectAnalytics(instance, appComponent.analyticsAggregator.get());
      BaseFragmentInjectionHelper.injectNamedAnalyticsProvider(instance, appComponent.analyticsAggregator.get());
      // This repeats the BaseSettingsFragment step rather than calling injectBaseSettingsFragment.
      // A field added to base settings injection has to be added to both methods, or main settings
      // will run without it.
      BaseSettingsFieldInjector.injectTabStateHolder(instance, (TabStateHolder) appComponent.medicationTabsState.get());
      // This reads from the same productionAuthController provider that LoginVerifyPhoneFragment
      // uses. The cast throws ClassCastException during injection if that provider yields
      // something that is not an AuthController.
      MainSettingsFieldInjector.injectAuthController(instance, (AuthController) appComponent.productionAuthController.get());
      return instance;
    }

    /**
     * This keeps references to the enclosing singleton, activity-retained and activity components.
     * Dependencies are resolved through them when an inject method runs, not when the component is
     * built.
     */
    private FragmentComponentImpl(SingletonComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragment) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    private RatingFacesBottomSheetFragment injectRatingFacesBottomSheetFragment(
        RatingFacesBottomSheetFragment instance) {
      // This sheet receives only the Intercom API, through its own setter class rather than
      // BaseFragmentInjectionHelper. No analytics field is set for it.
      RatingFacesBottomSheetFieldSetter.injectIntercomApi(instance, appComponent.intercomApi.get());
      return instance;
    }

    /**
     * This builds a new Impl on every call. The instances differ, but all wrap what servicesCache
     * provides, so anything kept in that cache is what separate bookings fragments have in common.
     */
    private ServicesRepository.Impl createServicesRepository() {
      return new ServicesRepository.Impl(appComponent.servicesCache.get());
    }

    /**
     * Each call gives a new SessionHelper. The session store and session tracker come from their
     * factory methods, and the engine comes from its provider.
     */
    private SessionHelper createSessionHelper() {
      return new SessionHelper(appComponent.createSessionStore(), appComponent.engine.get(), appComponent.createSessionTracker());
    }

    /**
     * Each call gives a new LoadingHandler with its own PriceCalculator. The other nine arguments
     * come from the singleton component's providers and use-case factories.
     */
    private LoadingHandler createLoadingHandler() {
      return new LoadingHandler(appComponent.appConfigSource.get(), appComponent.requestBuilder.get(), appComponent.createProductionPreviousOrderHandler(), appComponent.createOneClickUseCase(), appComponent.createGetGPNotesSupportedUseCase(), appComponent.createGetGPNotesMandatoryUseCase(), appComponent.createExemptionUseCase(), appComponent.featureFlagRepository.get(), new PriceCalculator(), appComponent.createGetDrugWarningsUseCase());
    }

    /**
     * Each public overload only forwards to its private inject method, and the returned instance
     * is dropped.
     */
    @Override
    public void inject(LoginVerifyPhoneFragment fragment) {
      injectLoginVerifyPhoneFragment(fragment);
    }

    @Override
    public void inject(OrderDetailsConfirmationRejectApprovedFragment fragment) {
      injectOrderDetailsConfirmationRejectApprovedFragment(fragment);
    }

    @Override
    public void inject(LandingFragment fragment) {
      injectLandingFragment(fragment);
    }

    @Override
    public void inject(ChangeEmailVerifyMobileFragment fragment) {
      injectChangeEmailVerifyMobileFragment(fragment);
    }

    @Override
    public void inject(OrderDetailsConfirmationRejectFragment fragment) {
      injectOrderDetailsConfirmationRejectFragment(fragment);
    }

    @Override
    public void inject(LoginEmailFragment fragment) {
      injectLoginEmailFragment(fragment);
    }

    @Override
    public void inject(LoginBasicUserNoCodeFragment fragment) {
      injectLoginBasicUserNoCodeFragment(fragment);
    }

    @Override
    public void inject(LinkedPatientDetailsFragment fragment) {
      injectLinkedPatientDetailsFragment(fragment);
    }

    @Override
    public void inject(ExemptionSelectSettingsFragment fragment) {
      injectExemptionSelectSettings(fragment);
    }

    @Override
    public void inject(OrderReminderFragment fragment) {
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

    @Override
    public void inject(NHSLoginContinueFragment fragment) {
      injectNHSLoginContinueFragment(fragment);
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
    public void inject(NHSLoginModalLandingFragment fragment) {
      injectNHSLoginModalLanding(fragment);
    }

    @Override
    public void inject(HomeProfilesFragment fragment) {
      injectHomeProfiles(fragment);
    }

    @Override
    public void inject(LinkedPatientLinkageFragment fragment) {
      injectLinkedPatientLinkageFragment(fragment);
    }

    @Override
    public void inject(LoginVerifyEmailFragment fragment) {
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
    public void inject(OrdersDetailsFragment fragment) {
      injectOrdersDetailsFragment(fragment);
    }

    @Override
    public void inject(MedicationFragment fragment) {
      injectMedication(fragment);
    }

    @Override
    public void inject(AddCardFragment fragment) {
      injectAddCardFragment(fragment);
    }

    @Override
    public void inject(ExemptionQuestionFragment fragment) {
      injectExemptionQuestion(fragment);
    }

    @Override
    public void inject(RegisterEmailNoCodeFragment fragment) {
      injectRegisterEmailNoCode(fragment);
    }

    @Override
    public void inject(NHSSettingsFragment fragment) {
      injectNHSSettingsFragment(fragment);
    }

    @Override
    public void inject(ChangeEmailWarningFragment fragment) {
      injectChangeEmailWarningFragment(fragment);
    }

    /**
     * Static dispatch applies here too. A MainSettingsFragment passed in as BaseSettingsFragment
     * gets the tab state holder but no AuthController.
     */
    @Override
    public void inject(BaseSettingsFragment fragment) {
      injectBaseSettingsFragment(fragment);
    }

    @Override
    public void inject(BasicRegisterVerifyEmailFragment fragment) {
      injectBasicRegisterVerifyEmailFragment(fragment);
    }

    @Override
    public void inject(LoginEmailNoCodeFragment fragment) {
      injectLoginEmailNoCodeFragment(fragment);
    }

    @Override
    public void inject(RegisterVerifyLocalPharmacyFragment fragment) {
      injectVerifyLocalPharmacy(fragment);
    }

    @Override
    public void inject(RegisterEmailFragment fragment) {
      injectRegisterEmail(fragment);
    }

    @Override
    public void inject(RatingFacesBottomSheetFragment fragment) {
      injectRatingFacesBottomSheetFragment(fragment);
    }

    @Override
    public void inject(OrderReminderManagementFragment fragment) {
      injectOrderReminderManagementFragment(fragment);
    }

    @Override
    public void inject(LoginBasicUserWelcomeFragment fragment) {
      injectLoginBasicUserWelcomeFragment(fragment);
    }

    @Override
    public void inject(DimecOnboardingFragment fragment) {
      injectDimecOnboarding(fragment);
    }

    /**
     * Java picks an inject overload from the static type of the argument. A fragment held in a
     * BaseFragment variable lands here and gets only what injectBaseFragment sets, never the extra
     * fields its own type's method would add.
     */
    @Override
    public void inject(BaseFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void inject(LinkedPatientSuccessFragment fragment) {
      injectLinkedPatientSuccessFragment(fragment);
    }

    @Override
    public void inject(CardSettingsFragment fragment) {
      injectCardSettings(fragment);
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
    public void inject(HomeOrdersFragment fragment) {
      injectHomeOrders(fragment);
    }

    @Override
    public void inject(RequestNotificationPromptFragment fragment) {
      injectRequestNotificationPromptFragment(fragment);
    }

    @Override
    public void inject(PinVerifyFragment fragment) {
      injectPinVerifyFragment(fragment);
    }

    @Override
    public void inject(AddressPostcodeSelectionFragment fragment) {
      injectAddressPostcodeSelectionFragment(fragment);
    }

    @Override
    public void inject(RegisterEmailStillNoCodeFragment fragment) {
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

    @Override
    public void inject(CardPickerFragment fragment) {
      injectCardPicker(fragment);
    }

    @Override
    public void inject(BasicRegisterIntroFragment fragment) {
      injectBasicRegisterIntroFragment(fragment);
    }

    // Uses the hosting activity component's factory.
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory a() {
      // Nothing is built at fragment level for this. Every fragment under one activity component
      // gets whatever that activity component returns.
      return activityComponent.a();
    }

    @Override
    public void inject(ExemptionProfileListFragment fragment) {
      injectExemptionProfileList(fragment);
    }

    @Override
    public void inject(AddressSelectorFragment fragment) {
      injectAddressSelectorFragment(fragment);
    }

    @Override
    public void inject(RegisterVerifyLocalPharmacyFragmentNoMatch fragment) {
      injectVerifyLocalPharmacyNoMatch(fragment);
    }

    @Override
    public void inject(ChangeMobileWarningFragment fragment) {
      injectChangeMobileWarningFragment(fragment);
    }

    @Override
    public void inject(AddressSearchFragment fragment) {
      injectAddressSearchFragment(fragment);
    }
  }
}
