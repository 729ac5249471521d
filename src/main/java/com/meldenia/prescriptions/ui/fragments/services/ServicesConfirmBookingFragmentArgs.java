/*
 * Reads the two required navigation arguments of the confirm-booking screen from a Bundle: a
 * ServiceSummary and a GetBookingPharmaciesRequest. fromBundle is the only way to build an
 * instance, since the constructor is private. It throws rather than return a partial result, so
 * every instance holds both values non-null. equals, hashCode and toString all read the same two
 * map entries through the getters.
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

public class ServicesConfirmBookingFragmentArgs implements NavArgs {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ServicesConfirmBookingFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ServicesConfirmBookingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ServicesConfirmBookingFragmentArgs __result = new ServicesConfirmBookingFragmentArgs();
        // Set before any value is read, so the Bundle unparcels the app's argument classes with
        // this class's loader.
        bundle.setClassLoader(ServicesConfirmBookingFragmentArgs.class.getClassLoader());
        // Failure order for each key: a missing key throws IllegalArgumentException, an
        // unsupported type throws UnsupportedOperationException, and a null value throws
        // IllegalArgumentException.
        if (bundle.containsKey("serviceSummary")) {
            // Tests the declared class, not the stored object, so this branch is fixed for a given
            // ServiceSummary type.
            if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || Serializable.class.isAssignableFrom(ServiceSummary.class)) {
                @SuppressWarnings("unchecked")
                ServiceSummary serviceSummary = (ServiceSummary) bundle.get("serviceSummary");
                if (serviceSummary == null) {
                    throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("serviceSummary", serviceSummary);
            } else {
                throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"serviceSummary\" is missing and does not have an android:defaultValue");
        }
        // The request gets the same checks after serviceSummary, so a bundle lacking both keys
        // reports serviceSummary.
        if (bundle.containsKey("getBookingPharmaciesRequest")) {
            if (Parcelable.class.isAssignableFrom(GetBookingPharmaciesRequest.class) || Serializable.class.isAssignableFrom(GetBookingPharmaciesRequest.class)) {
                @SuppressWarnings("unchecked")
                GetBookingPharmaciesRequest getBookingPharmaciesRequest = (GetBookingPharmaciesRequest) bundle.get("getBookingPharmaciesRequest");
                if (getBookingPharmaciesRequest == null) {
                    throw new IllegalArgumentException("Argument \"getBookingPharmaciesRequest\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("getBookingPharmaciesRequest", getBookingPharmaciesRequest);
            } else {
                throw new UnsupportedOperationException(GetBookingPharmaciesRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        ServicesConfirmBookingFragmentArgs that = (ServicesConfirmBookingFragmentArgs) object;
        // Key presence is compared before values, because get on an absent key also yields null
        // and the value test alone could not tell the two apart.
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
        // Each value adds to the running total under the usual 31 multiplier, with null counting
        // as 0; two null values would give 31*(31*1+0)+0 = 961.
        result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
        result = 31 * result + (getBookingPharmaciesRequest() != null ? getBookingPharmaciesRequest().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ServicesConfirmBookingFragmentArgs{"
                + "serviceSummary=" + getServiceSummary()
                + ", getBookingPharmaciesRequest=" + getBookingPharmaciesRequest()
                + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GetBookingPharmaciesRequest getBookingPharmaciesRequest() {
        // Never null on an instance from fromBundle, which rejects missing and null values.
        return (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
        return (ServiceSummary) arguments.get("serviceSummary");
    }
}
