/*
 * Builds the four NavDirections that leave the main settings screen. Two take no arguments and
 * lead to reminder management and contact details. The other two carry an optional linked patient
 * id and flags to the exemption screens. Each action object stores its arguments in a map set once
 * by its private constructor, reports a fixed action id from R, and copies the map into a new
 * Bundle on every getArguments call. Nullable arguments are stored as given, so a null patient id
 * or exemption reaches the Bundle as null rather than being left out.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.engine.api.UserExemption;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions that leave the main settings screen.
 */
public class MainSettingsFragmentDirections {
  @NonNull
  public static ActionMainSettingsFragmentToReminderManagementFragment actionMainSettingsFragmentToReminderManagementFragment() {
    return new ActionMainSettingsFragmentToReminderManagementFragment();
  }

  @NonNull
  public static ActionMainSettingsFragmentToContactDetailsFragment actionMainSettingsFragmentToContactDetailsFragment() {
    return new ActionMainSettingsFragmentToContactDetailsFragment();
  }

  /**
   * Takes all four values in order. There is no overload with defaults, so every call site
   * supplies both booleans.
   */
  @NonNull
  public static ActionMainSettingsFragmentToExemptionSettingsFragment actionMainSettingsFragmentToExemptionSettingsFragment(@Nullable String linkedPatientId, @Nullable UserExemption exemption, boolean isFromBanner, boolean isEdit) {
    return new ActionMainSettingsFragmentToExemptionSettingsFragment(linkedPatientId, exemption, isFromBanner, isEdit);
  }

  @NonNull
  public static ActionMainSettingsFragmentToExemptionSelectSettingsFragment actionMainSettingsFragmentToExemptionSelectSettingsFragment(@Nullable String linkedPatientId, boolean isFromSettings) {
    return new ActionMainSettingsFragmentToExemptionSelectSettingsFragment(linkedPatientId, isFromSettings);
  }

  public static class ActionMainSettingsFragmentToReminderManagementFragment implements NavDirections {
    /**
     * Stays empty for the life of the action, so equals compares action ids alone and toString
     * ends with an empty map.
     */
    private final HashMap arguments = new HashMap();

    private ActionMainSettingsFragmentToReminderManagementFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.action_main_settings_fragment_to_reminder_management_fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Returns a new empty Bundle on each call, so a caller that adds entries to it does not
      // affect later navigations.
      Bundle __result = new Bundle();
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
      ActionMainSettingsFragmentToReminderManagementFragment that = (ActionMainSettingsFragmentToReminderManagementFragment) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // The map hash is 0 for an empty map, so this evaluates to 31 * 0 + id, which is just the
      // action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionMainSettingsFragmentToReminderManagementFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Same shape as the reminder action; any two instances are equal, since the map is always empty
   * and the id is fixed.
   */
  public static class ActionMainSettingsFragmentToContactDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainSettingsFragmentToContactDetailsFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.action_main_settings_fragment_to_contact_details_fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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
      ActionMainSettingsFragmentToContactDetailsFragment that = (ActionMainSettingsFragmentToContactDetailsFragment) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionMainSettingsFragmentToContactDetailsFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  public static class ActionMainSettingsFragmentToExemptionSettingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainSettingsFragmentToExemptionSettingsFragment(@Nullable String linkedPatientId, @Nullable UserExemption exemption, boolean isFromBanner, boolean isEdit) {
      // Every key is put even when its value is null or false. As a result getArguments always
      // writes all four, and the boolean getters never unbox null.
      this.arguments.put("linkedPatientId", linkedPatientId);
      this.arguments.put("exemption", exemption);
      this.arguments.put("isFromBanner", isFromBanner);
      this.arguments.put("isEdit", isEdit);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLinkedPatientId() {
      // Null here means the caller passed null; the key itself is always present.
      return (String) arguments.get("linkedPatientId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public UserExemption getExemption() {
      return (UserExemption) arguments.get("exemption");
    }

    @SuppressWarnings("unchecked")
    public boolean isIsFromBanner() {
      // The constructor boxed a primitive boolean under this key, so the unboxing cast cannot
      // throw NullPointerException.
      return (Boolean) arguments.get("isFromBanner");
    }

    @SuppressWarnings("unchecked")
    public boolean isIsEdit() {
      return (Boolean) arguments.get("isEdit");
    }

    @Override
    public int getActionId() {
      return R.id.action_main_settings_fragment_to_exemption_settings_fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("linkedPatientId")) {
        String linkedPatientId = (String) arguments.get("linkedPatientId");
        // A null id is written as a null string entry under the key, not omitted, so the receiving
        // screen sees the key present with a null value.
        __result.putString("linkedPatientId", linkedPatientId);
      }
      if (arguments.containsKey("exemption")) {
        UserExemption exemption = (UserExemption) arguments.get("exemption");
        // A null exemption takes the first branch whatever UserExemption implements, because
        // Parcelable.class.cast(null) returns null without a type check. A non-null one is stored
        // as Parcelable or Serializable according to its class, or throws
        // UnsupportedOperationException if it is neither.
        if (Parcelable.class.isAssignableFrom(UserExemption.class) || exemption == null) {
          __result.putParcelable("exemption", Parcelable.class.cast(exemption));
        } else if (Serializable.class.isAssignableFrom(UserExemption.class)) {
          __result.putSerializable("exemption", Serializable.class.cast(exemption));
        } else {
          throw new UnsupportedOperationException(UserExemption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Always present, so both flags are written; for example, (null, null, true, false) yields
      // isFromBanner=true and isEdit=false in the Bundle.
      if (arguments.containsKey("isFromBanner")) {
        boolean isFromBanner = (Boolean) arguments.get("isFromBanner");
        __result.putBoolean("isFromBanner", isFromBanner);
      }
      if (arguments.containsKey("isEdit")) {
        boolean isEdit = (Boolean) arguments.get("isEdit");
        __result.putBoolean("isEdit", isEdit);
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
      ActionMainSettingsFragmentToExemptionSettingsFragment that = (ActionMainSettingsFragmentToExemptionSettingsFragment) object;
      // Compares all four stored values plus the action id; a UserExemption compares through its
      // own equals.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionMainSettingsFragmentToExemptionSettingsFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  public static class ActionMainSettingsFragmentToExemptionSelectSettingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Unlike the exemption settings action, this one carries no exemption and uses the key
     * isFromSettings rather than isFromBanner or isEdit.
     */
    private ActionMainSettingsFragmentToExemptionSelectSettingsFragment(@Nullable String linkedPatientId, boolean isFromSettings) {
      this.arguments.put("linkedPatientId", linkedPatientId);
      this.arguments.put("isFromSettings", isFromSettings);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLinkedPatientId() {
      return (String) arguments.get("linkedPatientId");
    }

    @SuppressWarnings("unchecked")
    public boolean isIsFromSettings() {
      // Cannot unbox null, because the constructor always stored a boxed primitive under this key.
      return (Boolean) arguments.get("isFromSettings");
    }

    @Override
    public int getActionId() {
      return R.id.action_main_settings_fragment_to_exemption_select_settings_fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("linkedPatientId")) {
        String linkedPatientId = (String) arguments.get("linkedPatientId");
        // Written even when null, as in the exemption settings action.
        __result.putString("linkedPatientId", linkedPatientId);
      }
      if (arguments.containsKey("isFromSettings")) {
        boolean isFromSettings = (Boolean) arguments.get("isFromSettings");
        // Always written, so a receiver reading isFromSettings finds the value passed to the
        // factory; for example, actionMainSettingsFragmentToExemptionSelectSettingsFragment(null,
        // true) gives true.
        __result.putBoolean("isFromSettings", isFromSettings);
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
      ActionMainSettingsFragmentToExemptionSelectSettingsFragment that = (ActionMainSettingsFragmentToExemptionSelectSettingsFragment) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Mixes the two-entry map hash with the action id, so equal actions hash alike.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionMainSettingsFragmentToExemptionSelectSettingsFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }
}
