/*
 * Reads and holds the two required navigation arguments of a destination: a ServiceSummary and a
 * PharmacyServiceTypeDTO taken from a Bundle. The constructor is private, so fromBundle is the
 * only way to build an instance. It fills the map key by key and throws if either key is absent or
 * holds null, so every returned object holds both values. The getters read back from that map, and
 * equals, hashCode and toString work over both values.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.meldenia.prescriptions.model.services.PharmacyServiceTypeDTO;
import com.meldenia.prescriptions.model.services.ServiceSummary;

import java.io.Serializable;
import java.util.HashMap;

public class ServicesCategorySelectorFragmentArgs implements NavArgs {
  /**
   * Keyed by the same names the Bundle uses. It is filled only inside fromBundle and never changed
   * afterwards.
   */
  private final HashMap arguments = new HashMap();

  private ServicesCategorySelectorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ServicesCategorySelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ServicesCategorySelectorFragmentArgs __result = new ServicesCategorySelectorFragmentArgs();
    // Points the bundle at this class's loader before any read, so unmarshalling stored objects
    // can find app classes such as ServiceSummary.
    bundle.setClassLoader(ServicesCategorySelectorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("serviceSummary")) {
      // The check is made on the declared class rather than on the value. It throws before reading
      // when ServiceSummary is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(ServiceSummary.class) && !Serializable.class.isAssignableFrom(ServiceSummary.class)) {
        throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ServiceSummary serviceSummary = (ServiceSummary) bundle.get("serviceSummary");
      // A key that is present but maps to null is rejected, just as a missing key is.
      if (serviceSummary == null) {
        throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serviceSummary", serviceSummary);
    } else {
      // No default value exists, so a missing key is an error rather than an unset entry.
      throw new IllegalArgumentException("Required argument \"serviceSummary\" is missing and does not have an android:defaultValue");
    }
    // Checked only after serviceSummary has passed, so a bundle missing both keys reports
    // serviceSummary.
    if (bundle.containsKey("serviceTypeDTO")) {
      if (!Parcelable.class.isAssignableFrom(PharmacyServiceTypeDTO.class) && !Serializable.class.isAssignableFrom(PharmacyServiceTypeDTO.class)) {
        throw new UnsupportedOperationException(PharmacyServiceTypeDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      PharmacyServiceTypeDTO serviceTypeDTO = (PharmacyServiceTypeDTO) bundle.get("serviceTypeDTO");
      if (serviceTypeDTO == null) {
        throw new IllegalArgumentException("Argument \"serviceTypeDTO\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serviceTypeDTO", serviceTypeDTO);
    } else {
      throw new IllegalArgumentException("Required argument \"serviceTypeDTO\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ServiceSummary getServiceSummary() {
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
    ServicesCategorySelectorFragmentArgs that = (ServicesCategorySelectorFragmentArgs) object;
    // Key presence is compared before values, and values use null-safe equals. Because fromBundle
    // always stores both keys, the presence checks agree for every instance it returns.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each step multiplies by 31 and adds a field hash, with 0 for null. With hashes a and b the
    // result is 31*(31*1 + a) + b = 961 + 31a + b, wrapping on int overflow.
    result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
    result = 31 * result + (getServiceTypeDTO() != null ? getServiceTypeDTO().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ServicesCategorySelectorFragmentArgs{"
        + "serviceSummary=" + getServiceSummary()
        + ", serviceTypeDTO=" + getServiceTypeDTO()
        + "}";
  }
}
