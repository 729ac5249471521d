/*
 * Holds the two actions out of the verify-mobile screen: one to the no-code screen carrying the
 * new number, and one to the contact details screen with no arguments. Each factory builds a fresh
 * instance. The number action rejects null and writes its value under "newNumber", the key the
 * no-code screen's arguments class reads. Equality for both actions is the argument map plus the
 * action id.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.meldenia.prescriptions.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the change-mobile verify-mobile screen.
 */
public class ChangeMobileVerifyMobileFragmentDirections {
  @NonNull
  public static ActionChangeMobileVerifyMobileFragmentToChangeMobileNoCodeFragment actionChangeMobileVerifyMobileFragmentToChangeMobileNoCodeFragment(@NonNull String newNumber) {
    return new ActionChangeMobileVerifyMobileFragmentToChangeMobileNoCodeFragment(newNumber);
  }

  @NonNull
  public static ActionChangeMobileVerifyMobileFragmentToContactDetailsFragment actionChangeMobileVerifyMobileFragmentToContactDetailsFragment() {
    return new ActionChangeMobileVerifyMobileFragmentToContactDetailsFragment();
  }

  public static class ActionChangeMobileVerifyMobileFragmentToChangeMobileNoCodeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChangeMobileVerifyMobileFragmentToChangeMobileNoCodeFragment(@NonNull String newNumber) {
      // Rejecting null here guarantees that getArguments always has a String to write.
      if (newNumber == null) {
        throw new IllegalArgumentException("Argument \"newNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newNumber", newNumber);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNewNumber() {
      return (String) arguments.get("newNumber");
    }

    @Override
    public int getActionId() {
      return R.id.action_change_mobile_verify_mobile_fragment_to_change_mobile_no_code_fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always present, because the constructor is the only place the key is set and it always
      // sets it.
      if (arguments.containsKey("newNumber")) {
        String newNumber = (String) arguments.get("newNumber");
        __result.putString("newNumber", newNumber);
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
      ActionChangeMobileVerifyMobileFragmentToChangeMobileNoCodeFragment that = (ActionChangeMobileVerifyMobileFragmentToChangeMobileNoCodeFragment) object;
      // Compares the stored number and the action id, so two actions built from the same number
      // are equal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionChangeMobileVerifyMobileFragmentToChangeMobileNoCodeFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  public static class ActionChangeMobileVerifyMobileFragmentToContactDetailsFragment implements NavDirections {
    /**
     * Nothing ever writes to this map, so it is always empty and equality falls to the action id
     * alone.
     */
    private final HashMap arguments = new HashMap();

    private ActionChangeMobileVerifyMobileFragmentToContactDetailsFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.action_change_mobile_verify_mobile_fragment_to_contact_details_fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always empty: the contact details screen receives no arguments through this action.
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
      ActionChangeMobileVerifyMobileFragmentToContactDetailsFragment that = (ActionChangeMobileVerifyMobileFragmentToContactDetailsFragment) object;
      // Any two instances are equal, since both maps are empty and both have the same action id.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // An empty map hashes to 0, so this returns 31 * 0 + id, which is just the action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionChangeMobileVerifyMobileFragmentToContactDetailsFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }
}
