/*
 * Builds the NavDirections objects for two navigation actions from the verify-email screen: one
 * with no arguments, and one carrying a new email string. Each static factory creates an action
 * object whose private map holds its arguments. The navigation library reads getActionId to choose
 * the action and getArguments to fill the destination's bundle. Equality, hashing and toString all
 * come from the action id plus that map, so two actions built with the same email compare equal.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.meldenia.prescriptions.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the change-email verify-email screen.
 */
public class ChangeEmailDirections {
  /**
   * Returns a fresh instance on each call; the action takes no arguments, so every instance equals
   * every other.
   */
  @NonNull
  public static ActionChangeEmailVerifyEmailFragmentToContactDetailsFragment actionChangeEmailVerifyEmailFragmentToContactDetailsFragment() {
    return new ActionChangeEmailVerifyEmailFragmentToContactDetailsFragment();
  }

  @NonNull
  public static ActionChangeEmailVerifyEmailFragmentToChangeEmailEnterEmailNoCodeFragment actionChangeEmailVerifyEmailFragmentToChangeEmailEnterEmailNoCodeFragment(@NonNull String newEmail) {
    return new ActionChangeEmailVerifyEmailFragmentToChangeEmailEnterEmailNoCodeFragment(newEmail);
  }

  public static class ActionChangeEmailVerifyEmailFragmentToContactDetailsFragment implements NavDirections {
    /**
     * Never filled, so equals and hashCode reduce to comparing and hashing the action id alone.
     */
    private final HashMap arguments = new HashMap();

    private ActionChangeEmailVerifyEmailFragmentToContactDetailsFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.action_change_email_verify_email_fragment_to_contact_details_fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // An empty Bundle is returned on every call, so the destination receives no arguments from
      // this action.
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
      ActionChangeEmailVerifyEmailFragmentToContactDetailsFragment that = (ActionChangeEmailVerifyEmailFragmentToContactDetailsFragment) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // With an empty map the map hash is 0, so this returns 31 * 0 + the action id, which is
      // exactly the resource id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionChangeEmailVerifyEmailFragmentToContactDetailsFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  public static class ActionChangeEmailVerifyEmailFragmentToChangeEmailEnterEmailNoCodeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null at runtime even though the parameter is annotated, since the annotation alone
     * does not stop a caller from passing null.
     */
    private ActionChangeEmailVerifyEmailFragmentToChangeEmailEnterEmailNoCodeFragment(@NonNull String newEmail) {
      if (newEmail == null) {
        throw new IllegalArgumentException("Argument \"newEmail\" is marked as non-null but was passed a null value.");
      }
      // Stored under "newEmail", the same key getArguments writes into the bundle; the
      // destination's argument reader must look up this exact key.
      this.arguments.put("newEmail", newEmail);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNewEmail() {
      return (String) arguments.get("newEmail");
    }

    @Override
    public int getActionId() {
      return R.id.action_change_email_verify_email_fragment_to_change_email_enter_email_no_code_fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // For instances made by the factory the key is always present, because the constructor puts
      // it unconditionally; the value goes into the bundle as a plain string.
      if (arguments.containsKey("newEmail")) {
        String newEmail = (String) arguments.get("newEmail");
        __result.putString("newEmail", newEmail);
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
      ActionChangeEmailVerifyEmailFragmentToChangeEmailEnterEmailNoCodeFragment that = (ActionChangeEmailVerifyEmailFragmentToChangeEmailEnterEmailNoCodeFragment) object;
      // Two actions are equal only when the stored emails are equal strings and the ids match, so
      // emails that differ only in letter case are not equal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionChangeEmailVerifyEmailFragmentToChangeEmailEnterEmailNoCodeFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }
}
