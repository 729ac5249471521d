/*
 * Builds the navigation action from the date selector to the time selector, passing a
 * ServiceSummary and a GetBookingPharmaciesRequest. Instances come only from the static factory,
 * since the nested class's constructor is private. That constructor refuses nulls and records both
 * values in a name-keyed map. getArguments turns the map into a Bundle, using Parcelable storage
 * when the type allows it and Serializable otherwise. getActionId names the graph action. Equality
 * and hashing combine both arguments with that id.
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

public class ServicesDateSelectorFragmentDirections {
  @NonNull
  public static ActionToTimeSelector actionServicesDateSelectorFragmentToServicesTimeSelectorFragment(@NonNull ServiceSummary serviceSummary,
      @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
    return new ActionToTimeSelector(serviceSummary, getBookingPharmaciesRequest);
  }

  public static class ActionToTimeSelector implements NavDirections {
    /**
     * Argument names double as Bundle keys when getArguments copies the values out.
     */
    private final HashMap arguments = new HashMap();

    private ActionToTimeSelector(@NonNull ServiceSummary serviceSummary,
        @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
      // The summary is validated and stored before the request is checked. A null request
      // therefore still throws, and no instance is returned.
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
      // Only present keys are copied. Because the constructor always stores both arguments, the
      // resulting Bundle always holds two entries.
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
        // Parcelable is tried first. The null condition cannot hold for instances from the
        // constructor, which throws on null arguments.
        if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || serviceSummary == null) {
          __result.putParcelable("serviceSummary", Parcelable.class.cast(serviceSummary));
        } else if (Serializable.class.isAssignableFrom(ServiceSummary.class)) {
          __result.putSerializable("serviceSummary", Serializable.class.cast(serviceSummary));
        } else {
          // Failure surfaces only when the Bundle is requested, if the type implements neither
          // interface.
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
      // A fixed id shared by every instance of this class. It selects the graph action and
      // participates in equals and hashCode.
      return ViewIds.action_services_date_selector_fragment_to_services_time_selector_fragment;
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
      ActionToTimeSelector that = (ActionToTimeSelector) object;
      // For each argument, presence is compared and then null-safe equality. The constant action
      // id is compared at the end.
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
      // The action id is mixed in last. For argument hashes a and b this gives 29791 + 961a + 31b
      // + id, with int overflow wrapping.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionServicesDateSelectorFragmentToServicesTimeSelectorFragment(actionId=" + getActionId() + "){"
          + "serviceSummary=" + getServiceSummary()
          + ", getBookingPharmaciesRequest=" + getGetBookingPharmaciesRequest()
          + "}";
    }
  }
}
