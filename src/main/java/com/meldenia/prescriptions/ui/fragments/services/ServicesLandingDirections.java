/*
 * Builds the navigation actions that leave the services landing screen, each carrying the
 * arguments its destination needs. A caller uses one of the three static factory methods, which
 * checks its arguments for null and stores them by name in a private map. The navigation component
 * then asks the returned object for its action id and for a Bundle built from that map. The Bundle
 * keys are the same strings as the map keys, so a destination reading them must use those names.
 * The category action carries a service summary and a service type; the pharmacy and date actions
 * both carry a service summary and a booking pharmacies request.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.model.services.GetBookingPharmaciesRequest;
import com.meldenia.prescriptions.model.services.PharmacyServiceTypeDTO;
import com.meldenia.prescriptions.model.services.ServiceSummary;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and the nested action types; it keeps no state of its own.
 */
public class ServicesLandingDirections {
  /**
   * Returns the category selector action, whose id comes from ViewIds.actionToCategorySelector;
   * passing null for either argument throws IllegalArgumentException from the constructor, so the
   * failure shows up here rather than at navigation time.
   */
  @NonNull
  public static ActionServicesLandingFragmentToServicesCategorySelectorFragment actionServicesLandingFragmentToServiceTypeSelectorFragment(
      @NonNull ServiceSummary serviceSummary, @NonNull PharmacyServiceTypeDTO serviceTypeDTO) {
    return new ActionServicesLandingFragmentToServicesCategorySelectorFragment(serviceSummary, serviceTypeDTO);
  }

  /**
   * The date selector and pharmacy selector actions take the same two arguments and report
   * different action ids, so choosing the wrong factory sends the same data to the other screen
   * without any error.
   */
  @NonNull
  public static ActionServicesLandingFragmentToServicesDateSelectorFragment actionServicesLandingFragmentToServicesDateSelectorFragment(
      @NonNull ServiceSummary serviceSummary, @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
    return new ActionServicesLandingFragmentToServicesDateSelectorFragment(serviceSummary, getBookingPharmaciesRequest);
  }

  /**
   * Same null checks as the date action; the resulting Bundle has identical keys, so only
   * getActionId tells the two apart.
   */
  @NonNull
  public static ActionServicesLandingFragmentToServicesPharmacySelectorFragment actionServicesLandingFragmentToServicesPharmacySelectorFragment(
      @NonNull ServiceSummary serviceSummary, @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
    return new ActionServicesLandingFragmentToServicesPharmacySelectorFragment(serviceSummary, getBookingPharmaciesRequest);
  }

  /**
   * Action for the category selector; because the constructor is private, instances come only from
   * the outer factory, and nothing changes the stored arguments afterwards.
   */
  public static class ActionServicesLandingFragmentToServicesCategorySelectorFragment implements NavDirections {
    /**
     * Maps each argument name to its value; only the constructor writes to it, so after
     * construction it always holds both keys with non-null values.
     */
    private final HashMap arguments = new HashMap();

    private ActionServicesLandingFragmentToServicesCategorySelectorFragment(
        @NonNull ServiceSummary serviceSummary, @NonNull PharmacyServiceTypeDTO serviceTypeDTO) {
      // Each argument is checked just before it is stored; if the second one is null, the
      // exception leaves the constructor and the partly filled object is never returned.
      if (serviceSummary == null) {
          throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serviceSummary", serviceSummary);
      if (serviceTypeDTO == null) {
          throw new IllegalArgumentException("Argument \"serviceTypeDTO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serviceTypeDTO", serviceTypeDTO);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so keys a caller adds to the returned Bundle do not
      // change this action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
        // The storage form depends on the declared class, not the runtime object: a Parcelable
        // type is written with putParcelable, otherwise a Serializable type with putSerializable,
        // otherwise the call throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || serviceSummary == null) {
          __result.putParcelable("serviceSummary", (Parcelable) Parcelable.class.cast(serviceSummary));
        } else if (Serializable.class.isAssignableFrom(ServiceSummary.class)) {
          __result.putSerializable("serviceSummary", (Serializable) Serializable.class.cast(serviceSummary));
        } else {
          throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The service type goes through the same Parcelable, then Serializable, then exception
      // choice under its own key; if this step throws, the Bundle that already holds the summary
      // is discarded with it.
      if (arguments.containsKey("serviceTypeDTO")) {
        PharmacyServiceTypeDTO serviceTypeDTO = (PharmacyServiceTypeDTO) arguments.get("serviceTypeDTO");
        if (Parcelable.class.isAssignableFrom(PharmacyServiceTypeDTO.class) || serviceTypeDTO == null) {
          __result.putParcelable("serviceTypeDTO", (Parcelable) Parcelable.class.cast(serviceTypeDTO));
        } else if (Serializable.class.isAssignableFrom(PharmacyServiceTypeDTO.class)) {
          __result.putSerializable("serviceTypeDTO", (Serializable) Serializable.class.cast(serviceTypeDTO));
        } else {
          throw new UnsupportedOperationException(PharmacyServiceTypeDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController uses this id to find which destination to open; the id also takes part in
      // equals, hashCode and toString.
      return ViewIds.actionToCategorySelector;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
      // The @NonNull promise holds because the constructor refuses null and nothing removes the
      // key.
      return (ServiceSummary) arguments.get("serviceSummary");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PharmacyServiceTypeDTO getServiceTypeDTO() {
      return (PharmacyServiceTypeDTO) arguments.get("serviceTypeDTO");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Both instances come from the same constructor, which stores both keys, so the presence
      // checks always agree and the result depends on equals of each value and on the action id.
      ActionServicesLandingFragmentToServicesCategorySelectorFragment that = (ActionServicesLandingFragmentToServicesCategorySelectorFragment)object;
      if (arguments.containsKey("serviceSummary") != that.arguments.containsKey("serviceSummary")) {
        return false;
      }
      if (getServiceSummary() != null ? !getServiceSummary().equals(that.getServiceSummary()) : that.getServiceSummary() != null) {
        return false;
      }
      if (arguments.containsKey("serviceTypeDTO") != that.arguments.containsKey("serviceTypeDTO")) {
        return false;
      }
      if (getServiceTypeDTO() != null ? !getServiceTypeDTO().equals(that.getServiceTypeDTO()) : that.getServiceTypeDTO() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Combines the hashes with a multiplier of 31, starting from 1: with value hashes 1 and 2
      // and an action id of 3 it gives ((1*31+1)*31+2)*31+3 = 30817; large hashes wrap around in
      // int arithmetic without error.
      __result = 31 * __result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
      __result = 31 * __result + (getServiceTypeDTO() != null ? getServiceTypeDTO().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Produces text of the form
      // ActionServicesLandingFragmentToServicesCategorySelectorFragment(actionId=<id>){serviceSummary=<summary>,
      // serviceTypeDTO=<type>}, with each value rendered by its own toString.
      String __result = "ActionServicesLandingFragmentToServicesCategorySelectorFragment(actionId=" + getActionId() + "){";
      __result += "serviceSummary=" + getServiceSummary();
      __result += ", ";
      __result += "serviceTypeDTO=" + getServiceTypeDTO();
      return __result += "}";
    }
  }

  /**
   * Pharmacy selector action; its two arguments are checked for null and stored exactly as in the
   * date selector action.
   */
  public static class ActionServicesLandingFragmentToServicesPharmacySelectorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionServicesLandingFragmentToServicesPharmacySelectorFragment(
        @NonNull ServiceSummary serviceSummary, @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
      if (serviceSummary == null) {
          throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serviceSummary", serviceSummary);
      if (getBookingPharmaciesRequest == null) {
          throw new IllegalArgumentException("Argument \"getBookingPharmaciesRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("getBookingPharmaciesRequest", getBookingPharmaciesRequest);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes the summary and then the booking request, each under the same key it has in the
      // map, choosing the Parcelable or Serializable form by declared class.
      Bundle __result = new Bundle();
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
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
      // This id is what separates this action from the date selector one, since both produce
      // Bundles with the same keys.
      return ViewIds.actionToPharmacySelector;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
      return (ServiceSummary) arguments.get("serviceSummary");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GetBookingPharmaciesRequest getGetBookingPharmaciesRequest() {
      // Returns the same request instance that was passed to the factory, because the map holds
      // that reference directly.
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
      // Two pharmacy actions are equal when their summaries and requests are equal by equals and
      // their ids match; a date selector action with the same values is never equal, because
      // getClass differs.
      ActionServicesLandingFragmentToServicesPharmacySelectorFragment that = (ActionServicesLandingFragmentToServicesPharmacySelectorFragment)object;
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
      int __result = 1;
      __result = 31 * __result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
      // The request hash is folded in second, so exchanging the summary's and the request's hash
      // values changes the result.
      __result = 31 * __result + (getGetBookingPharmaciesRequest() != null ? getGetBookingPharmaciesRequest().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      String __result = "ActionServicesLandingFragmentToServicesPharmacySelectorFragment(actionId=" + getActionId() + "){";
      __result += "serviceSummary=" + getServiceSummary();
      __result += ", ";
      __result += "getBookingPharmaciesRequest=" + getGetBookingPharmaciesRequest();
      return __result += "}";
    }
  }

  /**
   * Date selector action; it matches the pharmacy action field for field and differs only in
   * getActionId.
   */
  public static class ActionServicesLandingFragmentToServicesDateSelectorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * A null argument throws IllegalArgumentException naming that argument, so the caller sees
     * which value was missing.
     */
    private ActionServicesLandingFragmentToServicesDateSelectorFragment(
        @NonNull ServiceSummary serviceSummary, @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
      if (serviceSummary == null) {
          throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serviceSummary", serviceSummary);
      if (getBookingPharmaciesRequest == null) {
          throw new IllegalArgumentException("Argument \"getBookingPharmaciesRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("getBookingPharmaciesRequest", getBookingPharmaciesRequest);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Same Bundle layout as the pharmacy action, with the keys serviceSummary and
      // getBookingPharmaciesRequest.
      Bundle __result = new Bundle();
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
        if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || serviceSummary == null) {
          __result.putParcelable("serviceSummary", (Parcelable) Parcelable.class.cast(serviceSummary));
        } else if (Serializable.class.isAssignableFrom(ServiceSummary.class)) {
          __result.putSerializable("serviceSummary", (Serializable) Serializable.class.cast(serviceSummary));
        } else {
          throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("getBookingPharmaciesRequest")) {
        // This throws UnsupportedOperationException only if GetBookingPharmaciesRequest is neither
        // Parcelable nor Serializable; that is a property of the class, so it would fail on every
        // call, not just for some inputs.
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
      // If this returned the pharmacy id, the date and pharmacy actions would navigate to the same
      // place with the same data.
      return ViewIds.actionToDateSelector;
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
      // Compares the summary, then the request, then the id, and returns false at the first
      // difference; a null on one side but not the other counts as different.
      ActionServicesLandingFragmentToServicesDateSelectorFragment that = (ActionServicesLandingFragmentToServicesDateSelectorFragment)object;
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
      // Uses the same formula as the other two actions; actions that are equal by equals get equal
      // hashes, because both methods read the same three values.
      int __result = 1;
      __result = 31 * __result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
      __result = 31 * __result + (getGetBookingPharmaciesRequest() != null ? getGetBookingPharmaciesRequest().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // The text starts with the class name and action id, then lists both arguments in the order
      // they were stored.
      String __result = "ActionServicesLandingFragmentToServicesDateSelectorFragment(actionId=" + getActionId() + "){";
      __result += "serviceSummary=" + getServiceSummary();
      __result += ", ";
      __result += "getBookingPharmaciesRequest=" + getGetBookingPharmaciesRequest();
      return __result += "}";
    }
  }
}
