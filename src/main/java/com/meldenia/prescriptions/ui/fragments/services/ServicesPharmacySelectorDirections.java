/*
 * Builds the three navigation actions that lead away from the pharmacy selector: to the address
 * selector, the date selector and the join-waitlist screen. Each static factory returns a
 * NavDirections object that checks and stores its arguments in a private map at construction.
 * getActionId supplies the ViewIds action, and getArguments writes the map into a new Bundle,
 * under the same key names the destination Args classes read back. The three differ in which
 * arguments they carry and which may be null.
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

public class ServicesPharmacySelectorDirections {
  /**
   * Only serviceSummary is checked for null; pharmaciesRequest may be null and is then kept as a
   * null map entry.
   */
  @NonNull
  public static ToAddressSelectorFragment toAddressSelectorFragment(
      @NonNull ServiceSummary serviceSummary, GetBookingPharmaciesRequest pharmaciesRequest) {
    return new ToAddressSelectorFragment(serviceSummary, pharmaciesRequest);
  }

  /**
   * Both arguments must be non-null; the constructor throws IllegalArgumentException for either.
   */
  @NonNull
  public static ToDateSelectorFragment toDateSelectorFragment(
      @NonNull ServiceSummary serviceSummary,
      @NonNull GetBookingPharmaciesRequest pharmaciesRequest) {
    return new ToDateSelectorFragment(serviceSummary, pharmaciesRequest);
  }

  /**
   * Carries only the service summary; no pharmacies request travels to the waitlist screen.
   */
  @NonNull
  public static ToJoinWaitlistFragment toJoinWaitlistFragment(
      @NonNull ServiceSummary serviceSummary) {
    return new ToJoinWaitlistFragment(serviceSummary);
  }

  /**
   * Action toward the address selector; unlike the date action it accepts a null pharmacies
   * request.
   */
  public static class ToAddressSelectorFragment implements NavDirections {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAddressSelectorFragment(@NonNull ServiceSummary serviceSummary,
        GetBookingPharmaciesRequest pharmaciesRequest) {
      // Checked before anything is stored, so a rejected call leaves no half-built action.
      if (serviceSummary == null) {
        throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serviceSummary", serviceSummary);
      // Stored even when null, so containsKey stays true and getArguments still writes the key.
      this.arguments.put("getBookingPharmaciesRequest", pharmaciesRequest);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ViewIds.actionServicesPharmacySelectorFragmentToAddressSelectorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle on every call, so changes a caller makes to it never reach this action's map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
        // A null value takes this branch whatever the class, so a null entry is written as a null
        // Parcelable under its key.
        if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || serviceSummary == null) {
          __outBundle.putParcelable("serviceSummary", (Parcelable) Parcelable.class.cast(serviceSummary));
        } else if (Serializable.class.isAssignableFrom(ServiceSummary.class)) {
          // Fallback used only when the declared class is Serializable but not Parcelable.
          __outBundle.putSerializable("serviceSummary", (Serializable) Serializable.class.cast(serviceSummary));
        } else {
          throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("getBookingPharmaciesRequest")) {
        GetBookingPharmaciesRequest getBookingPharmaciesRequest = (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
        // With a null request from the factory, this branch writes a null under
        // "getBookingPharmaciesRequest", and the receiving Args class then rejects it as null.
        if (Parcelable.class.isAssignableFrom(GetBookingPharmaciesRequest.class) || getBookingPharmaciesRequest == null) {
          __outBundle.putParcelable("getBookingPharmaciesRequest", (Parcelable) Parcelable.class.cast(getBookingPharmaciesRequest));
        } else if (Serializable.class.isAssignableFrom(GetBookingPharmaciesRequest.class)) {
          __outBundle.putSerializable("getBookingPharmaciesRequest", (Serializable) Serializable.class.cast(getBookingPharmaciesRequest));
        } else {
          throw new UnsupportedOperationException(GetBookingPharmaciesRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
      return (ServiceSummary) arguments.get("serviceSummary");
    }

    @SuppressWarnings("unchecked")
    public GetBookingPharmaciesRequest getGetBookingPharmaciesRequest() {
      // May return null, because the constructor accepts a null request.
      return (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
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
      ToAddressSelectorFragment that = (ToAddressSelectorFragment) object;
      // Presence of each key is compared before its value, so an absent key and a null value are
      // not treated alike.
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
      // The action id is compared too, so two actions with equal arguments but different targets
      // are unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds in summary, then request, then action id: starting from 1, the steps give 31+h1,
      // then 31*(31+h1)+h2, then that times 31 plus the action id, with null values counting as 0.
      result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
      result = 31 * result + (getGetBookingPharmaciesRequest() != null ? getGetBookingPharmaciesRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the action and its id, followed by both argument values.
      return "ActionServicesPharmacySelectorFragmentToAddressSelectorFragment(actionId=" + getActionId() + "){"
          + "serviceSummary=" + getServiceSummary()
          + ", getBookingPharmaciesRequest=" + getGetBookingPharmaciesRequest()
          + "}";
    }
  }

  /**
   * Action toward the date selector; both arguments are required non-null, matching what the
   * destination reads back.
   */
  public static class ToDateSelectorFragment implements NavDirections {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToDateSelectorFragment(@NonNull ServiceSummary serviceSummary,
        @NonNull GetBookingPharmaciesRequest pharmaciesRequest) {
      // serviceSummary is checked and stored before the request is checked, so a null summary is
      // reported first when both are null.
      if (serviceSummary == null) {
        throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serviceSummary", serviceSummary);
      if (pharmaciesRequest == null) {
        throw new IllegalArgumentException("Argument \"getBookingPharmaciesRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("getBookingPharmaciesRequest", pharmaciesRequest);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The id links this object to the date-selector action; equals and hashCode include it.
      return ViewIds.actionServicesPharmacySelectorFragmentToServicesDateSelectorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
        // Both values are known non-null here, so the branch depends only on the declared class of
        // each.
        if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || serviceSummary == null) {
          __outBundle.putParcelable("serviceSummary", (Parcelable) Parcelable.class.cast(serviceSummary));
        } else if (Serializable.class.isAssignableFrom(ServiceSummary.class)) {
          __outBundle.putSerializable("serviceSummary", (Serializable) Serializable.class.cast(serviceSummary));
        } else {
          throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("getBookingPharmaciesRequest")) {
        GetBookingPharmaciesRequest getBookingPharmaciesRequest = (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
        if (Parcelable.class.isAssignableFrom(GetBookingPharmaciesRequest.class) || getBookingPharmaciesRequest == null) {
          __outBundle.putParcelable("getBookingPharmaciesRequest", (Parcelable) Parcelable.class.cast(getBookingPharmaciesRequest));
        } else if (Serializable.class.isAssignableFrom(GetBookingPharmaciesRequest.class)) {
          __outBundle.putSerializable("getBookingPharmaciesRequest", (Serializable) Serializable.class.cast(getBookingPharmaciesRequest));
        } else {
          throw new UnsupportedOperationException(GetBookingPharmaciesRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
      return (ServiceSummary) arguments.get("serviceSummary");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GetBookingPharmaciesRequest getGetBookingPharmaciesRequest() {
      // Non-null for every instance, as the constructor rejects a null request.
      return (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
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
      ToDateSelectorFragment that = (ToDateSelectorFragment) object;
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
      // Compared last, after both arguments match, so equality also needs the same target action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same folding as the address action: 1, then 31+h1, then 31*(31+h1)+h2, then times 31 plus
      // the action id.
      result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
      result = 31 * result + (getGetBookingPharmaciesRequest() != null ? getGetBookingPharmaciesRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the date-selector action ahead of both argument values.
      return "ActionServicesPharmacySelectorFragmentToServicesDateSelectorFragment(actionId=" + getActionId() + "){"
          + "serviceSummary=" + getServiceSummary()
          + ", getBookingPharmaciesRequest=" + getGetBookingPharmaciesRequest()
          + "}";
    }
  }

  /**
   * Action toward the join-waitlist screen; it holds a single required argument.
   */
  public static class ToJoinWaitlistFragment implements NavDirections {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToJoinWaitlistFragment(@NonNull ServiceSummary serviceSummary) {
      if (serviceSummary == null) {
        throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
      }
      // The only entry in the map, so getArguments writes just this key.
      this.arguments.put("serviceSummary", serviceSummary);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ViewIds.actionServicesPharmacySelectorFragmentToServicesJoinWaitlistFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The resulting Bundle holds at most the "serviceSummary" key.
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
        if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || serviceSummary == null) {
          __outBundle.putParcelable("serviceSummary", (Parcelable) Parcelable.class.cast(serviceSummary));
        } else if (Serializable.class.isAssignableFrom(ServiceSummary.class)) {
          __outBundle.putSerializable("serviceSummary", (Serializable) Serializable.class.cast(serviceSummary));
        } else {
          throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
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
      ToJoinWaitlistFragment that = (ToJoinWaitlistFragment) object;
      if (arguments.containsKey("serviceSummary") != that.arguments.containsKey("serviceSummary")) {
        return false;
      }
      if (getServiceSummary() != null ? !getServiceSummary().equals(that.getServiceSummary()) : that.getServiceSummary() != null) {
        return false;
      }
      // Two waitlist actions are equal only when both summary and action id match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With one argument the hash is 31*(31*1+h)+actionId, where h is the summary's hash or 0
      // when null.
      result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and the summary, the only argument this action carries.
      return "ActionServicesPharmacySelectorFragmentToServicesJoinWaitlistFragment(actionId=" + getActionId() + "){"
          + "serviceSummary=" + getServiceSummary()
          + "}";
    }
  }
}
