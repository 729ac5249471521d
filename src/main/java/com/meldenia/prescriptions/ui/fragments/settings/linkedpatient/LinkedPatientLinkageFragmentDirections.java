/*
 * Builds the navigation action from the linkage screen to the success screen, carrying the linked
 * patient and the date of birth. The static factory passes both values to a private constructor,
 * which rejects null and stores them in an arguments map. getArguments packs them into a Bundle
 * under the keys linkedPatientInfo and dateOfBirth, which
 * LinkedPatientSuccessFragmentArgs.fromBundle reads back. getActionId names the navigation
 * destination. equals, hashCode and toString cover both arguments and the action id.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.model.services.Date;

import java.io.Serializable;
import java.util.HashMap;

import org.openapitools.client.models.LinkedPatientInfo;

public class LinkedPatientLinkageFragmentDirections {
  /**
   * The only way to build an ActionToSuccess, because its constructor is private; both arguments
   * are required.
   */
  @NonNull
  public static ActionToSuccess actionLinkedPatientLinkageFragmentToSuccess(@NonNull LinkedPatientInfo linkedPatientInfo,
      @NonNull Date dateOfBirth) {
    return new ActionToSuccess(linkedPatientInfo, dateOfBirth);
  }

  public static class ActionToSuccess implements NavDirections {
    /**
     * Raw map keyed by argument name. The string keys must match those read in getArguments, the
     * getters and the success screen's fromBundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionToSuccess(@NonNull LinkedPatientInfo linkedPatientInfo,
        @NonNull Date dateOfBirth) {
      // Each check runs before the value is stored, so a null argument throws
      // IllegalArgumentException and no action is built.
      if (linkedPatientInfo == null) {
        throw new IllegalArgumentException("Argument \"linkedPatientInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("linkedPatientInfo", linkedPatientInfo);
      if (dateOfBirth == null) {
        throw new IllegalArgumentException("Argument \"dateOfBirth\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dateOfBirth", dateOfBirth);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle on each call; only keys present in the map are written.
      Bundle __result = new Bundle();
      if (arguments.containsKey("linkedPatientInfo")) {
        LinkedPatientInfo linkedPatientInfo = (LinkedPatientInfo) arguments.get("linkedPatientInfo");
        // Chooses the Bundle method from the declared class, checked at run time: putParcelable if
        // LinkedPatientInfo implements Parcelable, else putSerializable if it implements
        // Serializable, otherwise it throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(LinkedPatientInfo.class) || linkedPatientInfo == null) {
          __result.putParcelable("linkedPatientInfo", (Parcelable) Parcelable.class.cast(linkedPatientInfo));
        } else if (Serializable.class.isAssignableFrom(LinkedPatientInfo.class)) {
          __result.putSerializable("linkedPatientInfo", (Serializable) Serializable.class.cast(linkedPatientInfo));
        } else {
          throw new UnsupportedOperationException(LinkedPatientInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("dateOfBirth")) {
        Date dateOfBirth = (Date) arguments.get("dateOfBirth");
        // Same Parcelable-then-Serializable choice for Date, checked against the Date class from
        // the services model package.
        if (Parcelable.class.isAssignableFrom(Date.class) || dateOfBirth == null) {
          __result.putParcelable("dateOfBirth", (Parcelable) Parcelable.class.cast(dateOfBirth));
        } else if (Serializable.class.isAssignableFrom(Date.class)) {
          __result.putSerializable("dateOfBirth", (Serializable) Serializable.class.cast(dateOfBirth));
        } else {
          throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id NavController uses to find the action to the success fragment.
      return ViewIds.action_linkedPatientLinkageFragment_to_linkedPatientSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LinkedPatientInfo getLinkedPatientInfo() {
      return (LinkedPatientInfo) arguments.get("linkedPatientInfo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Date getDateOfBirth() {
      return (Date) arguments.get("dateOfBirth");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSuccess that = (ActionToSuccess) object;
      // Presence of each key is compared first, then its value with a null-aware equals, and
      // finally the action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-based combination. With hash codes 1 and 2 for the arguments and action id 3:
      // 31*1+1=32, 31*32+2=994, 31*994+3=30817.
      int result = 1;
      result = 31 * result + (getLinkedPatientInfo() != null ? getLinkedPatientInfo().hashCode() : 0);
      result = 31 * result + (getDateOfBirth() != null ? getDateOfBirth().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLinkedPatientLinkageFragmentToLinkedPatientSuccessFragment(actionId=" + getActionId() + "){"
          + "linkedPatientInfo=" + getLinkedPatientInfo()
          + ", dateOfBirth=" + getDateOfBirth()
          + "}";
    }
  }
}
