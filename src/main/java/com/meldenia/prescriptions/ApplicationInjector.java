/*
 * Static setters that each write their argument straight into one field of the given
 * BaseApplication, replacing any earlier value. The class keeps no state of its own, so the calls
 * are independent and can run in any order.
 */
package com.meldenia.prescriptions;

import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider;
import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.deeplink.DeepLinkRepository;
import com.meldenia.prescriptions.engine.production.ProductionEngine;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;

public final class ApplicationInjector {
    /**
     * No null check is made, so a null fragment throws NullPointerException here and in every
     * other setter.
     */
    public static void setAnalytics(final BaseApplication fragment, final AnalyticsProvider provider) {
        fragment.analyticsProvider = provider;
    }

    public static void setAuthController(final BaseApplication fragment, final AuthController authController) {
        fragment.authController = authController;
    }

    /**
     * The repository is stored in the field named deepLinkListener.
     */
    public static void setDeepLinkRouter(final BaseApplication fragment, final DeepLinkRepository deepLinkListener) {
        fragment.deepLinkListener = deepLinkListener;
    }

    public static void setProductionManager(final BaseApplication fragment, final ProductionEngine productionEngine) {
        fragment.engine = productionEngine;
    }

    public static void setDataRepository(final BaseApplication fragment, final FeatureFlagRepository dataRepository) {
        fragment.featureFlagRepository = dataRepository;
    }
}
