/*
 * Static setters write an injected RequestBuilder and GooglePayWrapperFactory directly into a
 * RequestActivity's package-visible fields.
 */
package com.meldenia.prescriptions.ui.activities;

import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapperFactory;
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder;

/**
 * Sets the injected fields of a {@link RequestActivity}.
 */
public final class RequestActivityFields {
    /**
     * Overwrites any builder already set.
     */
    public static void setBuilder(final RequestActivity activity,
                                  final RequestBuilder builder) {
        activity.builder = builder;
    }

    /**
     * Writes only the googlePayWrapperFactory field; no other state on the activity changes.
     */
    public static void setPaymentHandler(
            final RequestActivity activity,
            final GooglePayWrapperFactory googlePayWrapperFactory) {
        activity.googlePayWrapperFactory = googlePayWrapperFactory;
    }
}
