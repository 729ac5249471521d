/*
 * fromBundle is the only way to get an instance. It checks the two keys in turn, rejects a missing
 * key, a null value or a model type that cannot travel in a Bundle, and stores the values in a
 * map. The getters cast the values back out of that map, and equals, hashCode and toString all
 * work through the getters.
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

/**
 * Reads the time-selector screen's arguments back out of a Bundle. Both keys are required, and
 * neither value may be null.
 */
public class ServicesTimeSelectorFragmentArgs implements NavArgs {
  /**
   * A raw map from argument name to value; the names are the same strings as the Bundle keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only fromBundle creates instances, so every instance holds both arguments.
   */
  private ServicesTimeSelectorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ServicesTimeSelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The instance starts with an empty map and gains each argument only after that argument's
    // checks pass; any throw discards it.
    ServicesTimeSelectorFragmentArgs __result = new ServicesTimeSelectorFragmentArgs();
    // The class loader is set before any value is read so the model classes can be unmarshalled
    // from the Bundle.
    bundle.setClassLoader(ServicesTimeSelectorFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null are separate IllegalArgumentException cases. The type
    // check runs first and throws UnsupportedOperationException instead.
    if (bundle.containsKey("serviceSummary")) {
      // This checks the declared class, not the stored value, so it gives the same answer on every
      // call.
      if (!Parcelable.class.isAssignableFrom(ServiceSummary.class) && !Serializable.class.isAssignableFrom(ServiceSummary.class)) {
        throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get is untyped, so a value of some other type stored under this key fails here with
      // ClassCastException.
      ServiceSummary serviceSummary = (ServiceSummary) bundle.get("serviceSummary");
      if (serviceSummary == null) {
        throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serviceSummary", serviceSummary);
    } else {
      throw new IllegalArgumentException("Required argument \"serviceSummary\" is missing and does not have an android:defaultValue");
    }
    // The second key is checked only after the first succeeds, so a Bundle missing both keys
    // reports serviceSummary.
    if (bundle.containsKey("getBookingPharmaciesRequest")) {
      if (!Parcelable.class.isAssignableFrom(GetBookingPharmaciesRequest.class) && !Serializable.class.isAssignableFrom(GetBookingPharmaciesRequest.class)) {
        throw new UnsupportedOperationException(GetBookingPharmaciesRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Parcelable and Serializable values are both read by the same untyped get.
      GetBookingPharmaciesRequest getBookingPharmaciesRequest = (GetBookingPharmaciesRequest) bundle.get("getBookingPharmaciesRequest");
      if (getBookingPharmaciesRequest == null) {
        throw new IllegalArgumentException("Argument \"getBookingPharmaciesRequest\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("getBookingPharmaciesRequest", getBookingPharmaciesRequest);
    } else {
      throw new IllegalArgumentException("Required argument \"getBookingPharmaciesRequest\" is missing and does not have an android:defaultValue");
    }
    // Reached only with both keys stored.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ServiceSummary getServiceSummary() {
    // Never null on an instance from fromBundle, which refuses null and missing values.
    return (ServiceSummary) arguments.get("serviceSummary");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GetBookingPharmaciesRequest getBookingPharmaciesRequest() {
    // Named after the argument getBookingPharmaciesRequest itself, without the extra get prefix
    // the Directions getter has.
    return (GetBookingPharmaciesRequest) arguments.get("getBookingPharmaciesRequest");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals one of this
    // class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ServicesTimeSelectorFragmentArgs that = (ServicesTimeSelectorFragmentArgs) object;
    // Key presence is compared before the values so that an absent key is not treated as equal to
    // a null value.
    if (arguments.containsKey("serviceSummary") != that.arguments.containsKey("serviceSummary")) {
      return false;
    }
    // A null on one side equals only a null on the other; otherwise the value class's equals
    // decides.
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
    // Starting at 1 keeps a zero hash from vanishing: with both values null the result is
    // 31*(31*1+0)+0 = 961.
    int result = 1;
    // Uses the same fields in the same order as equals. For example, with hash codes 7 and 3:
    // (1*31+7)*31+3 = 1181.
    result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
    result = 31 * result + (getBookingPharmaciesRequest() != null ? getBookingPharmaciesRequest().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Log output labels this as ServicesTimeSelectorFragmentArgs, not by the class name.
    return "ServicesTimeSelectorFragmentArgs{"
        + "serviceSummary=" + getServiceSummary()
        + ", getBookingPharmaciesRequest=" + getBookingPharmaciesRequest()
        + "}";
  }
}
