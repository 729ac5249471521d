/*
 * Static helpers that each assign one dependency, an AuthController or a DeepLinkHandler, straight
 * into a DeepLinkLoadingFragment field, so those fields must be visible within this package.
 */
package com.meldenia.prescriptions.ui.fragments;

import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.deeplink.DeepLinkHandler;

public final class DeepLinkLoadingFragmentMembersInjector {
    public static void injectAuthController(
            DeepLinkLoadingFragment instance, AuthController authController) {
        instance.authController = authController;
    }

    public static void injectDeepLinkHandler(
            DeepLinkLoadingFragment instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }
}
