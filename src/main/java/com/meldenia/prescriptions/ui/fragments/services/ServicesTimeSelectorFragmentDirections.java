/*
 * The static factory checks both values, and the action keeps them in a map keyed by argument
 * name. When navigation calls getArguments, each value is written to a new Bundle as Parcelable or
 * Serializable according to its declared class, under the keys that
 * ServicesTimeSelectorFragmentArgs.fromBundle reads. getActionId names the navigation action, and
 * equals and hashCode cover both values and the action id.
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

/**
 * Navigation from the time selector to booking confirmation. Each call builds a new action that
 * carries both arguments.
 */
public class ServicesTimeSelectorFragmentDirections {
  /**
   * Always returns a new action; nothing is cached between calls.
   */
  @NonNull
  public static ActionToConfirmBooking actionToConfirmBooking(
      @NonNull ServiceSummary serviceSummary,
      @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
    // Both arguments are required. A null fails here, at the call site, rather than when the
    // destination reads its arguments.
    return new ActionToConfirmBooking(serviceSummary, getBookingPharmaciesRequest);
  }

  /**
   * Built only through actionToConfirmBooking, since the constructor is private.
   */
  public static class ActionToConfirmBooking implements NavDirections {
    /**
     * Keyed by argument name. The same strings become the bundle keys in getArguments, so a
     * renamed key must change in both places.
     */
    private final HashMap arguments = new HashMap();

    /**
     * serviceSummary is checked and stored before the request is checked, so a null request throws
     * from a half-filled object that the caller never receives.
     */
    private ActionToConfirmBooking(@NonNull ServiceSummary serviceSummary,
        @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
      // Each value is checked before it is stored, so no stored entry is ever null.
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
      // A type that is neither Parcelable nor Serializable fails here, when the action is
      // navigated, not when it is built.
      Bundle __result = new Bundle();
      // Each call fills a new Bundle, so edits to one returned Bundle do not reach the action or
      // later calls.
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
        // A null value always takes the parcelable path and lands in the bundle as a null entry
        // under the same key.
        if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || serviceSummary == null) {
          // Class.cast passes null through, so the null case needs no separate cast.
          __result.putParcelable("serviceSummary", Parcelable.class.cast(serviceSummary));
        } else if (Serializable.class.isAssignableFrom(ServiceSummary.class)) {
          // Reached only when the declared class is Serializable but not Parcelable.
          __result.putSerializable("serviceSummary", Serializable.class.cast(serviceSummary));
        } else {
          throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Written under the same key the map uses, which is the key fromBundle reads on the
      // receiving side.
      if (arguments.containsKey("getBookingPharmaciesRequest")) {
        GetBookingPharmaciesRequest getBookingPharmaciesRequest = (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
        if (Parcelable.class.isAssignableFrom(GetBookingPharmaciesRequest.class) || getBookingPharmaciesRequest == null) {
          __result.putParcelable("getBookingPharmaciesRequest", Parcelable.class.cast(getBookingPharmaciesRequest));
        } else if (Serializable.class.isAssignableFrom(GetBookingPharmaciesRequest.class)) {
          // putSerializable stores the value here; fromBundle reads both kinds with the same
          // untyped get.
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
      // The id is the same for every instance, and it is also part of equals and hashCode.
      return ViewIds.action_services_time_selector_fragment_to_services_confirm_booking_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
      // Never null, since the constructor refuses null values.
      return (ServiceSummary) arguments.get("serviceSummary");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GetBookingPharmaciesRequest getGetBookingPharmaciesRequest() {
      // The getter name repeats Get because the argument name itself starts with get.
      return (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so only another ActionToConfirmBooking can compare
      // equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToConfirmBooking that = (ActionToConfirmBooking) object;
      // Key presence is compared before values, so an absent entry never equals a present null
      // entry.
      if (arguments.containsKey("serviceSummary") != that.arguments.containsKey("serviceSummary")) {
        return false;
      }
      // Value equality of the two models decides; the two actions need not hold the same object.
      if (getServiceSummary() != null ? !getServiceSummary().equals(that.getServiceSummary()) : that.getServiceSummary() != null) {
        return false;
      }
      if (arguments.containsKey("getBookingPharmaciesRequest") != that.arguments.containsKey("getBookingPharmaciesRequest")) {
        return false;
      }
      // The same null rule applies here: a null matches only a null.
      if (getGetBookingPharmaciesRequest() != null ? !getGetBookingPharmaciesRequest().equals(that.getGetBookingPharmaciesRequest()) : that.getGetBookingPharmaciesRequest() != null) {
        return false;
      }
      // Equal arguments with different action IDs are different navigations.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fields in the same order as equals. With hashes 5 and 7 and action id 100:
      // 31*1+5=36, 31*36+7=1123, 31*1123+100=34913.
      result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
      result = 31 * result + (getGetBookingPharmaciesRequest() != null ? getGetBookingPharmaciesRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // This label is for logs only and differs from the class name.
      return "ActionServicesTimeSelectorFragmentToServicesConfirmBookingFragment(actionId=" + getActionId() + "){"
          + "serviceSummary=" + getServiceSummary()
          + ", getBookingPharmaciesRequest=" + getGetBookingPharmaciesRequest()
          + "}";
    }
  }
}
