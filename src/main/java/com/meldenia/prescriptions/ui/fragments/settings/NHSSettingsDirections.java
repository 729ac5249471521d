/*
 * Builds the navigation action from the NHS settings screen to the contact-details screen,
 * carrying two boolean flags. actionToContactDetails is the only way to obtain an action, since
 * the constructor is private, and it starts with an empty argument map. The getters and
 * getArguments read any absent flag as false, so the destination always receives both keys, and
 * equals, hashCode and toString use the flags and the action id.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;

import java.util.HashMap;

public class NHSSettingsDirections {
  @NonNull
  public static ActionNHSSettingsToContactDetails actionToContactDetails(
      ) {
    return new ActionNHSSettingsToContactDetails();
  }

  @SuppressWarnings("unused")
  public static class ActionNHSSettingsToContactDetails implements NavDirections {

    /**
     * Raw map keyed by argument name; an absent key is read as false throughout this class.
     */
    private final HashMap arguments = new HashMap();

    private ActionNHSSettingsToContactDetails(
        ) {
    }

    /**
     * Boolean.TRUE.equals returns false for a missing key or a null value instead of failing on
     * unboxing.
     */
    public boolean getWasEmailChanged() {
      return Boolean.TRUE.equals(arguments.get("wasEmailChanged"));
    }

    public boolean getWasPhoneNumberChanged() {
      return Boolean.TRUE.equals(arguments.get("wasPhoneNumberChanged"));
    }

    @Override
    public int getActionId() {
      return ViewIds.ACTION_TO_CONTACT_DETAILS;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // With an empty map both else branches run, giving a Bundle with wasEmailChanged=false and
      // wasPhoneNumberChanged=false.
      Bundle __result = new Bundle();
      if (arguments.containsKey("wasEmailChanged")) {
        // Unboxing cast, which requires the stored value to be a non-null Boolean.
        boolean wasEmailChanged = (boolean) arguments.get("wasEmailChanged");
        __result.putBoolean("wasEmailChanged", wasEmailChanged);
      } else {
        __result.putBoolean("wasEmailChanged", false);
      }
      if (arguments.containsKey("wasPhoneNumberChanged")) {
        boolean wasPhoneNumberChanged = (boolean) arguments.get("wasPhoneNumberChanged");
        __result.putBoolean("wasPhoneNumberChanged", wasPhoneNumberChanged);
      } else {
        __result.putBoolean("wasPhoneNumberChanged", false);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNHSSettingsToContactDetails that = (ActionNHSSettingsToContactDetails) object;
      // Key presence is compared on its own, so an absent flag and an explicit false are unequal
      // although both getters return false.
      if (arguments.containsKey("wasEmailChanged") != that.arguments.containsKey("wasEmailChanged")) {
        return false;
      }
      if (getWasEmailChanged() != that.getWasEmailChanged()) {
        return false;
      }
      if (arguments.containsKey("wasPhoneNumberChanged") != that.arguments.containsKey("wasPhoneNumberChanged")) {
        return false;
      }
      if (getWasPhoneNumberChanged() != that.getWasPhoneNumberChanged()) {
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
      // With both flags false the result is 31*31*31 plus the action id, that is 29791 plus
      // ViewIds.ACTION_TO_CONTACT_DETAILS.
      result = 31 * result + (getWasEmailChanged() ? 1 : 0);
      result = 31 * result + (getWasPhoneNumberChanged() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNHSSettingsFragmentToContactDetailsFragment(actionId=" + getActionId() + "){"
          + "wasEmailChanged=" + getWasEmailChanged()
          + ", wasPhoneNumberChanged=" + getWasPhoneNumberChanged()
          + "}";
    }
  }
}
