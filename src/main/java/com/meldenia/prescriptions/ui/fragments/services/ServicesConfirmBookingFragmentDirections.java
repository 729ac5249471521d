/*
 * Builds the navigation action from the confirm-booking screen to the basic-details screen,
 * carrying a ServiceSummary and a GetBookingPharmaciesRequest. actionToBasicDetails is the only
 * way to create the action. Its constructor rejects nulls and stores both values in a map keyed by
 * argument name. getArguments turns that map into a Bundle and getActionId names the graph action,
 * while equals, hashCode and toString read the same map plus the action id.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.model.services.GetBookingPharmaciesRequest;
import com.meldenia.prescriptions.model.services.ServiceSummary;

import java.io.Serializable;
import java.util.HashMap;

public class ServicesConfirmBookingFragmentDirections {
  /**
   * Static factory; both values are required, and a null one throws IllegalArgumentException
   * before the action exists.
   */
  @NonNull
  public static ActionServicesConfirmBookingFragmentToServicesConfirmBasicDetailsFragment actionToBasicDetails(
      @NonNull ServiceSummary serviceSummary, @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
    return new ActionServicesConfirmBookingFragmentToServicesConfirmBasicDetailsFragment(serviceSummary, getBookingPharmaciesRequest);
  }

  public static class ActionServicesConfirmBookingFragmentToServicesConfirmBasicDetailsFragment implements NavDirections {
    /**
     * Raw map from argument name to value; its keys are the same strings used as Bundle keys in
     * getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionServicesConfirmBookingFragmentToServicesConfirmBasicDetailsFragment(
        @NonNull ServiceSummary serviceSummary, @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
      // Each argument is checked just before it is stored, so a null summary throws before the
      // request is looked at.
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
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
        // The choice is made from the declared class, not the value: if ServiceSummary implements
        // Parcelable it goes in with putParcelable, else if it is Serializable it goes in with
        // putSerializable, otherwise UnsupportedOperationException is thrown when the Bundle is
        // built.
        if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || serviceSummary == null) {
          __result.putParcelable("serviceSummary", Parcelable.class.cast(serviceSummary));
        } else if (Serializable.class.isAssignableFrom(ServiceSummary.class)) {
          __result.putSerializable("serviceSummary", Serializable.class.cast(serviceSummary));
        } else {
          throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The same rule as above applies to the pharmacies request, under its own key.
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
      // Resource id of the action in the navigation graph; NavController uses it to find the
      // destination when navigating with these directions.
      return R.id.action_ServicesConfirmBookingFragment_to_ServicesConfirmBasicDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
      return (ServiceSummary) arguments.get("serviceSummary");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GetBookingPharmaciesRequest getBookingPharmaciesRequest() {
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
      ActionServicesConfirmBookingFragmentToServicesConfirmBasicDetailsFragment that = (ActionServicesConfirmBookingFragmentToServicesConfirmBasicDetailsFragment) object;
      // Two actions are equal only when the same keys are present, the values are equal by equals,
      // and the action ids match.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the usual 31-multiplier hash over both values and the action id, with int overflow
      // wrapping; for example, hashes 2 and 5 and id 7 give 31+2=33, then 31*33+5=1028, then
      // 31*1028+7=31875.
      result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
      result = 31 * result + (getBookingPharmaciesRequest() != null ? getBookingPharmaciesRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and both values through their own toString.
      return "ActionServicesConfirmBookingFragmentToServicesConfirmBasicDetailsFragment(actionId=" + getActionId() + "){"
          + "serviceSummary=" + getServiceSummary()
          + ", getBookingPharmaciesRequest=" + getBookingPharmaciesRequest()
          + "}";
    }
  }
}
