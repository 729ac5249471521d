/*
 * Reads the success screen's navigation arguments, the linked patient and the date of birth, out
 * of a Bundle. fromBundle checks that each key is present, that its declared type is Parcelable or
 * Serializable and that its value is non-null, then copies it into a private map. The getters read
 * from that map, and equals, hashCode and toString compare or print both values. The key names
 * match those written by the linkage screen's ActionToSuccess.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.meldenia.prescriptions.model.services.Date;

import java.io.Serializable;
import java.util.HashMap;

import org.openapitools.client.models.LinkedPatientInfo;

public class LinkedPatientSuccessFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle, which either stores both values or throws.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private so that instances come only from fromBundle.
   */
  private LinkedPatientSuccessFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LinkedPatientSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LinkedPatientSuccessFragmentArgs __result = new LinkedPatientSuccessFragmentArgs();
    // Points the Bundle at this app's class loader so it can rebuild LinkedPatientInfo and Date
    // when reading them back.
    bundle.setClassLoader(LinkedPatientSuccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("linkedPatientInfo")) {
      // Run-time check on the declared class; a type that is neither Parcelable nor Serializable
      // throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(LinkedPatientInfo.class) || Serializable.class.isAssignableFrom(LinkedPatientInfo.class)) {
        LinkedPatientInfo linkedPatientInfo = (LinkedPatientInfo) bundle.get("linkedPatientInfo");
        if (linkedPatientInfo == null) {
          throw new IllegalArgumentException("Argument \"linkedPatientInfo\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("linkedPatientInfo", linkedPatientInfo);
      } else {
        throw new UnsupportedOperationException(LinkedPatientInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key throws IllegalArgumentException, since there is no default to fall back on;
      // the date of birth is handled the same way below.
      throw new IllegalArgumentException("Required argument \"linkedPatientInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("dateOfBirth")) {
      if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
        Date dateOfBirth = (Date) bundle.get("dateOfBirth");
        if (dateOfBirth == null) {
          throw new IllegalArgumentException("Argument \"dateOfBirth\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("dateOfBirth", dateOfBirth);
      } else {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"dateOfBirth\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Date getDateOfBirth() {
    // Cast from the map without a check; fromBundle has already rejected null, so a built instance
    // always holds a Date here.
    return (Date) arguments.get("dateOfBirth");
  }

  @NonNull
  public LinkedPatientInfo getLinkedPatientInfo() {
    return (LinkedPatientInfo) arguments.get("linkedPatientInfo");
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
    LinkedPatientSuccessFragmentArgs that = (LinkedPatientSuccessFragmentArgs) object;
    // Same structure as the directions class's equals, but with no action id, since arguments
    // alone define equality.
    if (arguments.containsKey("linkedPatientInfo") != that.arguments.containsKey("linkedPatientInfo")) {
      return false;
    }
    if (getLinkedPatientInfo() != null ? !getLinkedPatientInfo().equals(that.getLinkedPatientInfo()) : that.getLinkedPatientInfo() != null) {
      return false;
    }
    if (arguments.containsKey("dateOfBirth") != that.arguments.containsKey("dateOfBirth")) {
      return false;
    }
    if (getDateOfBirth() != null ? !getDateOfBirth().equals(that.getDateOfBirth()) : that.getDateOfBirth() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Two-step 31-based hash. With argument hash codes 1 and 2: 31*1+1=32, then 31*32+2=994.
    result = 31 * result + (getLinkedPatientInfo() != null ? getLinkedPatientInfo().hashCode() : 0);
    result = 31 * result + (getDateOfBirth() != null ? getDateOfBirth().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LinkedPatientSuccessFragmentArgs{"
        + "linkedPatientInfo=" + getLinkedPatientInfo()
        + ", dateOfBirth=" + getDateOfBirth()
        + "}";
  }
}
