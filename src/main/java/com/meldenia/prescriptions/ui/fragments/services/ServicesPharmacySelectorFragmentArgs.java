/*
 * Turns the Bundle handed to the pharmacy selector into a typed holder for its two required
 * arguments, a ServiceSummary and a GetBookingPharmaciesRequest. fromBundle fills a private map
 * after checking each key's presence, type support and non-null value, and throws on the first
 * failure. The getters then cast the map entries back, and equals, hashCode and toString read
 * through them.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.meldenia.prescriptions.model.services.GetBookingPharmaciesRequest;
import com.meldenia.prescriptions.model.services.ServiceSummary;

import java.io.Serializable;
import java.util.HashMap;

public class ServicesPharmacySelectorFragmentArgs implements NavArgs {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ServicesPharmacySelectorFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ServicesPharmacySelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ServicesPharmacySelectorFragmentArgs __result = new ServicesPharmacySelectorFragmentArgs();
        // The loader is set before any get, so custom classes inside the bundle can be
        // unparcelled.
        bundle.setClassLoader(ServicesPharmacySelectorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("serviceSummary")) {
            // Rejects the declared class before reading the value when it is neither Parcelable
            // nor Serializable, throwing UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(ServiceSummary.class) && !Serializable.class.isAssignableFrom(ServiceSummary.class)) {
                throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            @SuppressWarnings("unchecked")
            ServiceSummary serviceSummary;
            // Bundle.get returns null both for a stored null and for an absent key, but
            // containsKey above already rules out absence.
            serviceSummary = (ServiceSummary)bundle.get("serviceSummary");
            // A present key holding null is still rejected, so both arguments end up non-null.
            if (serviceSummary == null) {
                throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("serviceSummary", serviceSummary);
        } else {
            throw new IllegalArgumentException("Required argument \"serviceSummary\" is missing and does not have an android:defaultValue");
        }
        // Checked only after serviceSummary passed, so the first problem found is the one
        // reported.
        if (bundle.containsKey("getBookingPharmaciesRequest")) {
            if (!Parcelable.class.isAssignableFrom(GetBookingPharmaciesRequest.class) && !Serializable.class.isAssignableFrom(GetBookingPharmaciesRequest.class)) {
                throw new UnsupportedOperationException(GetBookingPharmaciesRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            @SuppressWarnings("unchecked")
            GetBookingPharmaciesRequest getBookingPharmaciesRequest;
            getBookingPharmaciesRequest = (GetBookingPharmaciesRequest)bundle.get("getBookingPharmaciesRequest");
            if (getBookingPharmaciesRequest == null) {
                throw new IllegalArgumentException("Argument \"getBookingPharmaciesRequest\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("getBookingPharmaciesRequest", getBookingPharmaciesRequest);
        } else {
            throw new IllegalArgumentException("Required argument \"getBookingPharmaciesRequest\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ServicesPharmacySelectorFragmentArgs that = (ServicesPharmacySelectorFragmentArgs)object;
        // Presence is compared before the value test, since a missing entry also reads as null.
        if (arguments.containsKey("serviceSummary") != that.arguments.containsKey("serviceSummary")) {
            return false;
        }
        if (getServiceSummary() != null ? !getServiceSummary().equals(that.getServiceSummary()) : that.getServiceSummary() != null) {
            return false;
        }
        if (arguments.containsKey("getBookingPharmaciesRequest") != that.arguments.containsKey("getBookingPharmaciesRequest")) {
            return false;
        }
        if (getBookingPharmaciesRequest() != null ? !getBookingPharmaciesRequest().equals(that.getBookingPharmaciesRequest()) : that.getBookingPharmaciesRequest() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each value is folded in with factor 31 and null counts as 0; for example h1 = 2 and h2 =
        // 5 give 31*(31*1+2)+5 = 1028.
        result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
        result = 31 * result + (getBookingPharmaciesRequest() != null ? getBookingPharmaciesRequest().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ServicesPharmacySelectorFragmentArgs{"
            + "serviceSummary=" + getServiceSummary()
            + ", getBookingPharmaciesRequest=" + getBookingPharmaciesRequest()
            + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GetBookingPharmaciesRequest getBookingPharmaciesRequest() {
        // Cast from the raw map; non-null on any instance fromBundle returns.
        return (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
        // Same guarantee as the request getter: fromBundle stores serviceSummary only when
        // non-null.
        return (ServiceSummary) arguments.get("serviceSummary");
    }
}
