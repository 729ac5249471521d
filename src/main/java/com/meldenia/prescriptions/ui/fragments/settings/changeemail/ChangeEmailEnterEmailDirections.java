/*
 * Creates the navigation action from the enter-email step to the verify-email step, carrying the
 * new address as a string. The static factory passes the string to a private constructor that
 * rejects null, so every action holds a non-null newEmail. getArguments copies it into a Bundle
 * under the same key, and equals and hashCode combine it with the action id.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;

import java.util.HashMap;

public class ChangeEmailEnterEmailDirections {
  @NonNull
  public static ActionChangeEmailEnterEmailToVerifyEmail actionChangeEmailEnterEmailFragmentToChangeEmailVerifyEmailFragment(@NonNull String newEmail) {
    return new ActionChangeEmailEnterEmailToVerifyEmail(newEmail);
  }

  @SuppressWarnings("unused")
  public static class ActionChangeEmailEnterEmailToVerifyEmail implements NavDirections {

    private final HashMap arguments = new HashMap();

    private ActionChangeEmailEnterEmailToVerifyEmail(@NonNull String newEmail) {
      // Checked at runtime because the @NonNull annotation alone does not stop a Java caller from
      // passing null.
      if (newEmail == null) {
        throw new IllegalArgumentException("Argument \"newEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newEmail", newEmail);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNewEmail() {
      return (String) arguments.get("newEmail");
    }

    @Override
    public int getActionId() {
      return ViewIds.ACTION_CHANGE_EMAIL_ENTER_EMAIL_TO_VERIFY_EMAIL;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for actions made by the factory, so the Bundle always carries newEmail.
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
      ActionChangeEmailEnterEmailToVerifyEmail that = (ActionChangeEmailEnterEmailToVerifyEmail) object;
      if (arguments.containsKey("newEmail") != that.arguments.containsKey("newEmail")) {
        return false;
      }
      // Null-tolerant string comparison; two actions are equal only when both the address and the
      // action id match.
      if (getNewEmail() != null ? !getNewEmail().equals(that.getNewEmail()) : that.getNewEmail() != null) {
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
      // For newEmail "x" this is 31*(31+120) plus the action id, so 4681 plus
      // ViewIds.ACTION_CHANGE_EMAIL_ENTER_EMAIL_TO_VERIFY_EMAIL.
      result = 31 * result + (getNewEmail() != null ? getNewEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChangeEmailEnterEmailFragmentToChangeEmailVerifyEmailFragment(actionId=" + getActionId() + "){"
          + "newEmail=" + getNewEmail()
          + "}";
    }
  }
}
