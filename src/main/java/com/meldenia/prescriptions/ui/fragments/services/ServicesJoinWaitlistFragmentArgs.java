/*
 * Holds the one required navigation argument of the join-waitlist destination, a ServiceSummary
 * read from a Bundle. The constructor is private, so fromBundle is the only way to obtain an
 * instance. It rejects a missing key or a null value, so every instance carries a summary. equals,
 * hashCode and toString are all based on that single value.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.meldenia.prescriptions.model.services.ServiceSummary;

import java.io.Serializable;
import java.util.HashMap;

public class ServicesJoinWaitlistFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ServicesJoinWaitlistFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ServicesJoinWaitlistFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ServicesJoinWaitlistFragmentArgs __result = new ServicesJoinWaitlistFragmentArgs();
    // Sets this class's loader on the bundle so stored app objects can be unmarshalled before the
    // read.
    bundle.setClassLoader(ServicesJoinWaitlistFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("serviceSummary")) {
      // The check runs on the declared class and fails before reading if ServiceSummary is neither
      // Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(ServiceSummary.class) && !Serializable.class.isAssignableFrom(ServiceSummary.class)) {
        throw new UnsupportedOperationException(ServiceSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ServiceSummary serviceSummary = (ServiceSummary) bundle.get("serviceSummary");
      // A present key mapped to null is treated as an error, just like an absent key.
      if (serviceSummary == null) {
        throw new IllegalArgumentException("Argument \"serviceSummary\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serviceSummary", serviceSummary);
    } else {
      // There is no default value, so the destination cannot be built without this argument.
      throw new IllegalArgumentException("Required argument \"serviceSummary\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ServiceSummary getServiceSummary() {
    return (ServiceSummary) arguments.get("serviceSummary");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ServicesJoinWaitlistFragmentArgs that = (ServicesJoinWaitlistFragmentArgs) object;
    // Because fromBundle always stores the key, presence matches for every instance. The real
    // comparison is the null-safe value equality below.
    if (arguments.containsKey("serviceSummary") != that.arguments.containsKey("serviceSummary")) {
      return false;
    }
    if (getServiceSummary() != null ? !getServiceSummary().equals(that.getServiceSummary()) : that.getServiceSummary() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With summary hash a the result is 31*1 + a = 31 + a, using 0 when the summary is null.
    result = 31 * result + (getServiceSummary() != null ? getServiceSummary().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ServicesJoinWaitlistFragmentArgs{"
        + "serviceSummary=" + getServiceSummary()
        + "}";
  }
}
