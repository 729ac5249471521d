/*
 * Builds the navigation action from the address selector to the pharmacy selector, carrying a
 * service summary and a booking-pharmacies request. The static factory is the only entry point. It
 * hands both values to the private constructor, which rejects nulls and stores them in a map. A
 * NavDirections consumer such as NavController.navigate reads getActionId to find the destination
 * and getArguments for a Bundle. That Bundle's keys match the ones
 * AddressSelectorFragmentArgs.fromBundle reads back.
 */
package com.meldenia.prescriptions.ui.fragments.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.model.services.GetBookingPharmaciesRequest;
import com.meldenia.prescriptions.model.services.ServiceSummary;

import java.io.Serializable;
import java.util.HashMap;

public class AddressSelectorFragmentDirections {

    @NonNull
    public static ActionAddressPickerToPharmacySelector actionAddressPickerFragmentToPharmacySelectorFragment(@NonNull ServiceSummary serviceSummary, @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
        return new ActionAddressPickerToPharmacySelector(serviceSummary, getBookingPharmaciesRequest);
    }

    public static class ActionAddressPickerToPharmacySelector implements NavDirections {
        /**
         * Holds the two arguments under the same keys later used in the Bundle; written only by
         * the constructor.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionAddressPickerToPharmacySelector(@NonNull ServiceSummary serviceSummary, @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
            // Each value is checked before it is stored, so a successfully built action always
            // holds both keys with non-null values; a null request throws after serviceSummary was
            // already put, but that partly filled object is never returned.
            if (serviceSummary == null) {
                throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("serviceSummary", serviceSummary);
            if (getBookingPharmaciesRequest == null) {
                throw new IllegalArgumentException("Argument \"getBookingPharmaciesRequest\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("getBookingPharmaciesRequest", getBookingPharmaciesRequest);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so putting into or removing from the returned
            // Bundle does not change this action's own map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("serviceSummary")) {
                ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
                // Parcelable is chosen over Serializable when the type implements both, and the
                // type test is on the declared class, so every call takes the same branch. The
                // null test would send a null to putParcelable, storing null under the key, but
                // the constructor keeps that path from being reached through the factory.
                if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || serviceSummary == null) {
                    __result.putParcelable("serviceSummary", (Parcelable) Parcelable.class.cast(serviceSummary));
                } else if (Serializable.class.isAssignableFrom(ServiceSummary.class)) {
                    __result.putSerializable("serviceSummary", (Serializable) Serializable.class.cast(serviceSummary));
                } else {
                    throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("getBookingPharmaciesRequest")) {
                GetBookingPharmaciesRequest getBookingPharmaciesRequest = (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
                if (Parcelable.class.isAssignableFrom(GetBookingPharmaciesRequest.class) || getBookingPharmaciesRequest == null) {
                    __result.putParcelable("getBookingPharmaciesRequest", (Parcelable) Parcelable.class.cast(getBookingPharmaciesRequest));
                } else if (Serializable.class.isAssignableFrom(GetBookingPharmaciesRequest.class)) {
                    __result.putSerializable("getBookingPharmaciesRequest", (Serializable) Serializable.class.cast(getBookingPharmaciesRequest));
                } else {
                    throw new UnsupportedOperationException(GetBookingPharmaciesRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Constant resource ID naming this action in the navigation graph; the navigation
            // controller uses it to pick the destination.
            return com.meldenia.prescriptions.R.id.action_addressPicker_to_pharmacySelector;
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
            ActionAddressPickerToPharmacySelector that = (ActionAddressPickerToPharmacySelector) object;
            // Key presence is compared before the values so that a stored null and a missing key
            // do not match.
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
            // The action ID is compared too, so equality covers the destination as well as the
            // arguments.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same scheme as the Args class with the action ID folded in last: 29791 + 961 *
            // h(serviceSummary) + 31 * h(request) + actionId in wrapping int arithmetic. For
            // hashes 2 and 5 that is 29791 + 1922 + 155 + actionId = 31868 + actionId.
            int result = 1;
            result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
            result = 31 * result + (getBookingPharmaciesRequest() != null ? getBookingPharmaciesRequest().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GetBookingPharmaciesRequest getBookingPharmaciesRequest() {
            return (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ServiceSummary getServiceSummary() {
            return (ServiceSummary) arguments.get("serviceSummary");
        }

        @Override
        public String toString() {
            return "ActionAddressPickerFragmentToServicesPharmacySelectorFragment(actionId=" + getActionId() + "){" +
                    "serviceSummary=" + getServiceSummary() +
                    ", getBookingPharmaciesRequest=" + getBookingPharmaciesRequest() +
                    "}";
        }
    }
}
