/*
 * Builds the NavDirections values that lead away from the deep link loading screen, each pairing
 * an action id from ViewIds with a Bundle of arguments. The static factories are the entry points:
 * one argument-free action to the home medications screen, and three action classes that store
 * their arguments in a private map, check the required ones in the constructor, and turn them into
 * a Bundle only when getArguments is called. equals and hashCode cover both the stored arguments
 * and the action id, so two directions match only when destination and arguments agree.
 */
package com.meldenia.prescriptions.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.model.services.GetBookingPharmaciesRequest;
import com.meldenia.prescriptions.model.services.PharmacyServiceTypeDTO;
import com.meldenia.prescriptions.model.services.ServiceSummary;

import java.io.Serializable;
import java.util.HashMap;

public class DeepLinkLoadingFragmentDirections {
  @NonNull
  public static NavDirections actionDeepLinkLoadingFragmentToHomeMedicationsFragment() {
    return new ActionOnlyNavDirections(ViewIds.actionDeepLinkLoadingFragmentWithoutArguments);
  }

  @NonNull
  public static ActionDeepLinkLoadingFragmentToServicesCategorySelectorFragment actionToServicesCategorySelector(
      @NonNull ServiceSummary serviceSummary, @NonNull PharmacyServiceTypeDTO serviceTypeDTO) {
    // Both arguments are required; a null in either one makes the constructor throw
    // IllegalArgumentException before any navigation happens.
    return new ActionDeepLinkLoadingFragmentToServicesCategorySelectorFragment(serviceSummary, serviceTypeDTO);
  }

  @NonNull
  public static ActionDeepLinkLoadingFragmentToServicesLandingFragment actionDeepLinkLoadingFragmentToServicesLandingFragment() {
    // Gives the same result as actionToServicesLanding: a fresh builder whose settings flag reads
    // false until it is set.
    return actionToServicesLanding();
  }

  @NonNull
  public static ActionDeepLinkLoadingFragmentToServicesLandingFragment actionToServicesLanding(
      ) {
    return new ActionDeepLinkLoadingFragmentToServicesLandingFragment();
  }

  @NonNull
  public static ActionDeepLinkLoadingFragmentToServicesPharmacySelectorFragment actionToServicesPharmacySelector(
      @NonNull ServiceSummary serviceSummary,
      @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
    // Both arguments are required and are checked in the order they are stored.
    return new ActionDeepLinkLoadingFragmentToServicesPharmacySelectorFragment(serviceSummary, getBookingPharmaciesRequest);
  }

  /**
   * Direction to the services category selector; once construction succeeds, the map always holds
   * both arguments.
   */
  public static class ActionDeepLinkLoadingFragmentToServicesCategorySelectorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDeepLinkLoadingFragmentToServicesCategorySelectorFragment(
        @NonNull ServiceSummary serviceSummary, @NonNull PharmacyServiceTypeDTO serviceTypeDTO) {
      if (serviceSummary == null) {
        throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
      }
      // Each value is checked and then stored in turn, so a null serviceTypeDTO throws after
      // serviceSummary is stored, but the partly filled object is never returned.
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
        // Picks the Bundle write by the declared type, not by the runtime value: a Parcelable type
        // uses putParcelable, which also accepts null; a Serializable type uses putSerializable;
        // any other type throws UnsupportedOperationException when getArguments is called, not at
        // construction.
        if (Parcelable.class.isAssignableFrom(ServiceSummary.class) || serviceSummary == null) {
          __result.putParcelable("serviceSummary", (Parcelable) Parcelable.class.cast(serviceSummary));
        } else if (Serializable.class.isAssignableFrom(ServiceSummary.class)) {
          __result.putSerializable("serviceSummary", (Serializable) Serializable.class.cast(serviceSummary));
        } else {
          throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeepLinkLoadingFragmentToServicesCategorySelectorFragment that = (ActionDeepLinkLoadingFragmentToServicesCategorySelectorFragment) object;
      // Presence is compared before the values, so an entry missing on one side cannot match a
      // null value on the other.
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Folds in each argument in the same order equals compares them: with a summary hash of 2, a
      // type hash of 3 and an action id of 7, the steps are 31 + 2 = 33, 33 * 31 + 3 = 1026 and
      // 1026 * 31 + 7 = 31813. Large hashes wrap silently on int overflow.
      result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
      result = 31 * result + (getServiceTypeDTO() != null ? getServiceTypeDTO().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionDeepLinkLoadingFragmentToServicesCategorySelectorFragment(actionId=" + getActionId() + "){"
          + "serviceSummary=" + getServiceSummary()
          + ", serviceTypeDTO=" + getServiceTypeDTO()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewIds.actionDeepLinkLoadingFragmentToServicesCategorySelectorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
      // The cast reads the raw map; the constructor's null checks are what back the @NonNull
      // contract here.
      return (ServiceSummary) arguments.get("serviceSummary");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PharmacyServiceTypeDTO getServiceTypeDTO() {
      return (PharmacyServiceTypeDTO) arguments.get("serviceTypeDTO");
    }
  }

  /**
   * Direction to the services landing screen, carrying one optional flag,
   * shouldNavigateToSettings, that is set after construction.
   */
  public static class ActionDeepLinkLoadingFragmentToServicesLandingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDeepLinkLoadingFragmentToServicesLandingFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDeepLinkLoadingFragmentToServicesLandingFragment setShouldNavigateToSettings(
        boolean shouldNavigateToSettings) {
      // Returns this so calls can be chained:
      // actionToServicesLanding().setShouldNavigateToSettings(true) yields a Bundle with the flag
      // true. The boolean is boxed when stored in the map.
      this.arguments.put("shouldNavigateToSettings", shouldNavigateToSettings);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always written, and false is used when the flag was never set, so the
      // destination always finds it.
      if (arguments.containsKey("shouldNavigateToSettings")) {
        boolean shouldNavigateToSettings = (boolean) arguments.get("shouldNavigateToSettings");
        __result.putBoolean("shouldNavigateToSettings", shouldNavigateToSettings);
      } else {
        __result.putBoolean("shouldNavigateToSettings", false);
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
      ActionDeepLinkLoadingFragmentToServicesLandingFragment that = (ActionDeepLinkLoadingFragmentToServicesLandingFragment) object;
      // Presence counts, so an object with the flag explicitly set to false is not equal to one
      // where it was never set, even though both put false into the Bundle.
      if (arguments.containsKey("shouldNavigateToSettings") != that.arguments.containsKey("shouldNavigateToSettings")) {
        return false;
      }
      if (getShouldNavigateToSettings() != that.getShouldNavigateToSettings()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Uses 1 or 0 for the flag: with the flag true and an action id of 7, the result is (31 + 1)
      // * 31 + 7 = 999. Presence is ignored here, so the explicit-false and the unset objects hash
      // alike.
      result = 31 * result + (getShouldNavigateToSettings() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionDeepLinkLoadingFragmentToServicesLandingFragment(actionId=" + getActionId() + "){"
          + "shouldNavigateToSettings=" + getShouldNavigateToSettings()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewIds.actionDeepLinkLoadingFragmentToServicesLandingFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldNavigateToSettings() {
      // When the key is absent, get returns null, and Boolean.TRUE.equals turns that into false
      // instead of unboxing null.
      return Boolean.TRUE.equals(arguments.get("shouldNavigateToSettings"));
    }
  }

  /**
   * Direction to the services pharmacy selector, carrying a service summary and a booking
   * pharmacies request, both required and checked in the constructor.
   */
  public static class ActionDeepLinkLoadingFragmentToServicesPharmacySelectorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDeepLinkLoadingFragmentToServicesPharmacySelectorFragment(
        @NonNull ServiceSummary serviceSummary,
        @NonNull GetBookingPharmaciesRequest getBookingPharmaciesRequest) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("serviceSummary")) {
        ServiceSummary serviceSummary = (ServiceSummary) arguments.get("serviceSummary");
        // Uses the same type-based choice as the category selector: Parcelable, otherwise
        // Serializable, otherwise UnsupportedOperationException at getArguments time.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeepLinkLoadingFragmentToServicesPharmacySelectorFragment that = (ActionDeepLinkLoadingFragmentToServicesPharmacySelectorFragment) object;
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
      // With a summary hash of 2, a request hash of 4 and an action id of 7, the result is (33 *
      // 31 + 4) * 31 + 7 = 31844.
      result = 31 * result + (getGetBookingPharmaciesRequest() != null ? getGetBookingPharmaciesRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionDeepLinkLoadingFragmentToServicesPharmacySelectorFragment(actionId=" + getActionId() + "){"
          + "serviceSummary=" + getServiceSummary()
          + ", getBookingPharmaciesRequest=" + getGetBookingPharmaciesRequest()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewIds.actionDeepLinkLoadingFragmentToServicesPharmacySelectorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceSummary getServiceSummary() {
      return (ServiceSummary) arguments.get("serviceSummary");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GetBookingPharmaciesRequest getGetBookingPharmaciesRequest() {
      // Relies on the constructor's null check for its @NonNull result.
      return (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
    }
  }

}
