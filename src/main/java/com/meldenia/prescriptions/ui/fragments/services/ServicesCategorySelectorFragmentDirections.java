/*
 * Builds the navigation action from the category selector to the pharmacy selector, carrying a
 * ServiceSummary and a GetBookingPharmaciesRequest. The static factory is the only way to create
 * an ActionToPharmacySelector, because its constructor is private. The constructor rejects nulls
 * and stores both values in a map keyed by argument name. When the action is used for navigation,
 * getActionId supplies the target and getArguments converts the map into a Bundle, choosing
 * Parcelable or Serializable storage by type. equals and hashCode cover both values and the action
 * id.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.model.services.GetBookingPharmaciesRequest;
import com.meldenia.prescriptions.model.services.ServiceSummary;

import java.io.Serializable;
import java.util.HashMap;

public class ServicesCategorySelectorFragmentDirections {
  @NonNull
  public static ActionToPharmacySelector actionToPharmacySelector(
      @NonNull ServiceSummary serviceSummary,
      @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
    return new ActionToPharmacySelector(serviceSummary, getBookingPharmaciesRequest);
  }

  public static class ActionToPharmacySelector implements NavDirections {
    /**
     * Holds the arguments under the same names that getArguments later uses as Bundle keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionToPharmacySelector(@NonNull ServiceSummary serviceSummary,
        @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
      // Checks run in order, so a null serviceSummary throws before the request is examined. A
      // failed check leaves no instance behind.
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
      Bundle __result = new Bundle();
      // Entries are copied only when present. The constructor always stores both, so both always
      // reach the Bundle.
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
        // Parcelable storage is preferred. A null value would also take this branch, since casting
        // null succeeds, but the constructor rejects nulls, so instances never hold one.
        if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || serviceSummary == null) {
          __result.putParcelable("serviceSummary", Parcelable.class.cast(serviceSummary));
        } else if (Serializable.class.isAssignableFrom(ServiceSummary.class)) {
          __result.putSerializable("serviceSummary", Serializable.class.cast(serviceSummary));
        } else {
          // Thrown when the Bundle is built, not when the action is created, if the type supports
          // neither format.
          throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("getBookingPharmaciesRequest")) {
        GetBookingPharmaciesRequest getBookingPharmaciesRequest = (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
        if (Parcelable.class.isAssignableFrom(GetBookingPharmaciesRequest.class) || getBookingPharmaciesRequest == null) {
          __result.putParcelable("getBookingPharmaciesRequest", Parcelable.class.cast(getBookingPharmaciesRequest));
        } else if (Serializable.class.isAssignableFrom(GetBookingPharmaciesRequest.class)) {
          __result.putSerializable("getBookingPharmaciesRequest", Serializable.class.cast(getBookingPharmaciesRequest));
        } else {
          throw new UnsupportedOperationException(GetBookingPharmaciesRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The same constant for every instance. It is the destination link the navigation framework
      // follows, and it also feeds equals and hashCode.
      return ViewIds.action_services_category_selector_fragment_to_services_pharmacy_selector;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
      return (ServiceSummary) arguments.get("serviceSummary");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GetBookingPharmaciesRequest getGetBookingPharmaciesRequest() {
      return (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToPharmacySelector that = (ActionToPharmacySelector) object;
      // Presence, then null-safe value equality, is checked for each argument in turn. The action
      // id comparison comes last.
      if (arguments.containsKey("serviceSummary") != that.arguments.containsKey("serviceSummary")) {
        return false;
      }
      if (getServiceSummary() != null ? !getServiceSummary().equals(that.getServiceSummary()) : that.getServiceSummary() != null) {
        return false;
      }
      if (arguments.containsKey("getBookingPharmaciesRequest") != that.arguments.containsKey("getBookingPharmaciesRequest")) {
        return false;
      }
      if (getGetBookingPharmaciesRequest() != null ? !getGetBookingPharmaciesRequest().equals(that.getGetBookingPharmaciesRequest()) : that.getGetBookingPharmaciesRequest() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
      result = 31 * result + (getGetBookingPharmaciesRequest() != null ? getGetBookingPharmaciesRequest().hashCode() : 0);
      // The constant id is added as a third term. With argument hashes a and b the result is
      // 31*(961 + 31a + b) + id = 29791 + 961a + 31b + id, wrapping on overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionServicesCategorySelectorFragmentToServicesPharmacySelector(actionId=" + getActionId() + "){"
          + "serviceSummary=" + getServiceSummary()
          + ", getBookingPharmaciesRequest=" + getGetBookingPharmaciesRequest()
          + "}";
    }
  }
}
