/*
 * Reads the two navigation arguments of the address selector screen out of a Bundle and exposes
 * them through typed getters. The constructor is private, so fromBundle is the only way to build
 * an instance. It fills the arguments map, which the getters, equals, hashCode and toString then
 * read. Both keys must be present and the service summary must be non-null, or fromBundle throws
 * before returning anything.
 */
package com.meldenia.prescriptions.ui.fragments.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.meldenia.prescriptions.model.services.GetBookingPharmaciesRequest;
import com.meldenia.prescriptions.model.services.ServiceSummary;

import java.io.Serializable;
import java.util.HashMap;

public class AddressSelectorFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument names; a raw HashMap, so each getter casts its value back. Filled only
     * inside fromBundle.
     */
    private final HashMap arguments = new HashMap();

    private AddressSelectorFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static AddressSelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddressSelectorFragmentArgs __result = new AddressSelectorFragmentArgs();
        // The class loader is set before any read so the bundle can unmarshal the app's own
        // ServiceSummary and GetBookingPharmaciesRequest classes rather than relying on the
        // framework's loader.
        bundle.setClassLoader(AddressSelectorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("serviceSummary")) {
            // Decided by the declared type, not the value: if ServiceSummary is neither Parcelable
            // nor Serializable, every call rejects the argument with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || Serializable.class.isAssignableFrom(ServiceSummary.class)) {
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
        if (bundle.containsKey("getBookingPharmaciesRequest")) {
            if (Parcelable.class.isAssignableFrom(GetBookingPharmaciesRequest.class) || Serializable.class.isAssignableFrom(GetBookingPharmaciesRequest.class)) {
                GetBookingPharmaciesRequest getBookingPharmaciesRequest = (GetBookingPharmaciesRequest) bundle.get("getBookingPharmaciesRequest");
                // Unlike serviceSummary, this value has no null check, so a null stored under the
                // key is kept and later returned by getBookingPharmaciesRequest.
                __result.arguments.put("getBookingPharmaciesRequest",getBookingPharmaciesRequest);
            } else {
                throw new UnsupportedOperationException(GetBookingPharmaciesRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"getBookingPharmaciesRequest\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public GetBookingPharmaciesRequest getBookingPharmaciesRequest() {
        return (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
        return (ServiceSummary) arguments.get("serviceSummary");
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
        AddressSelectorFragmentArgs that = (AddressSelectorFragmentArgs) object;
        // Key presence is compared before the values so that a stored null and an absent key are
        // not treated as equal.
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
        // Combines the two values as 961 + 31 * h(serviceSummary) + h(request) in wrapping int
        // arithmetic, with null counting as 0; for example, hashes 2 and 5 give 961 + 62 + 5 =
        // 1028. Instances that are equal under equals get equal hashes because both methods use
        // the same two values.
        int result = 1;
        result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
        result = 31 * result + (getBookingPharmaciesRequest() != null ? getBookingPharmaciesRequest().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddressSelectorFragmentArgs{" +
                "serviceSummary=" + getServiceSummary() +
                ", getBookingPharmaciesRequest=" + getBookingPharmaciesRequest() +
                "}";
    }
}
