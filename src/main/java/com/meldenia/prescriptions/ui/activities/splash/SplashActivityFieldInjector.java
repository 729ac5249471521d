/*
 * Static setters for SplashActivity, each assigning one argument to one package-visible field with
 * no checks, so the call order does not matter and a null argument leaves that field null. Ten
 * dependencies are covered, from analytics and authentication to several use cases.
 */
package com.meldenia.prescriptions.ui.activities.splash;

import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider;
import com.meldenia.prescriptions.engine.api.CheckoutFlow;
import com.meldenia.prescriptions.engine.api.SessionStore;
import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.intercom.IntercomApi;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;
import com.meldenia.prescriptions.engine.usecase.GetCurrentMessagesUseCase;
import com.meldenia.prescriptions.engine.usecase.InitNotificationChannelsUseCase;
import com.meldenia.prescriptions.engine.usecase.OrderUseCase;
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase;

public final class SplashActivityFieldInjector {
    public static void setAnalyticsTracker(SplashActivity activity, AnalyticsProvider analyticsTracker) {
        activity.analytics = analyticsTracker;
    }
    public static void setAuthController(SplashActivity activity, AuthController authController) {
        activity.authController = authController;
    }
    /**
     * The FeatureFlagRepository passed as userRepository goes into featureFlagRepository.
     */
    public static void setUserRepository(SplashActivity activity, FeatureFlagRepository userRepository) {
        activity.featureFlagRepository = userRepository;
    }
    /**
     * Stores the CheckoutFlow argument in firebaseWrapper.
     */
    public static void setApiService(SplashActivity activity, CheckoutFlow apiService) {
        activity.firebaseWrapper = apiService;
    }
    public static void setGetCurrentMessagesUseCase(SplashActivity activity, GetCurrentMessagesUseCase getCurrentMessagesUseCase) {
        activity.getCurrentMessagesUseCase = getCurrentMessagesUseCase;
    }
    /**
     * Stores the IntercomApi in the intercomAPI field.
     */
    public static void setIntercomManager(SplashActivity activity, IntercomApi intercomManager) {
        activity.intercomAPI = intercomManager;
    }
    /**
     * Stores the SignupAndProfileUseCase in startupUseCase.
     */
    public static void setLoadSessionUseCase(SplashActivity activity, SignupAndProfileUseCase loadSessionUseCase) {
        activity.startupUseCase = loadSessionUseCase;
    }
    /**
     * Stores the OrderUseCase in openOrderFromNotificationUseCase.
     */
    public static void setGetNotificationsUseCase(SplashActivity activity, OrderUseCase getNotificationsUseCase) {
        activity.openOrderFromNotificationUseCase = getNotificationsUseCase;
    }
    /**
     * Stores the SessionStore passed as apiConfig in the apiService field.
     */
    public static void setApiConfig(SplashActivity activity, SessionStore apiConfig) {
        activity.apiService = apiConfig;
    }
    /**
     * Stores the InitNotificationChannelsUseCase in setupNotificationChannelsUseCase.
     */
    public static void setCheckAppVersionUseCase(SplashActivity activity, InitNotificationChannelsUseCase checkAppVersionUseCase) {
        activity.setupNotificationChannelsUseCase = checkAppVersionUseCase;
    }
}
