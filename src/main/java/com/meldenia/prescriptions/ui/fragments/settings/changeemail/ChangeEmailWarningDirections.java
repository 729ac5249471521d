/*
 * Creates the navigation action from the change-email warning screen to the mobile verification
 * step, carrying a User. The factory hands the user to a private constructor that throws on null,
 * and getArguments writes it into a Bundle using whichever of Parcelable or Serializable User
 * implements. equals, hashCode and toString combine the user with the action id.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.model.user.User;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeEmailWarningDirections {
  @NonNull
  public static ActionChangeEmailWarningToVerifyMobile actionChangeEmailWarningToVerifyMobileFragment(
      @NonNull User user) {
    return new ActionChangeEmailWarningToVerifyMobile(user);
  }

  @SuppressWarnings("unused")
  public static class ActionChangeEmailWarningToVerifyMobile implements NavDirections {

    private final HashMap arguments = new HashMap();

    private ActionChangeEmailWarningToVerifyMobile(@NonNull User user) {
      // A null user is rejected here, so every action carries a User.
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public User getUser() {
      return (User) arguments.get("user");
    }

    @Override
    public int getActionId() {
      return ViewIds.ACTION_CHANGE_EMAIL_WARNING_TO_VERIFY_MOBILE;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user")) {
        User user = (User) arguments.get("user");
        // Parcelable is tried first, so a User implementing both interfaces is stored with
        // putParcelable; a null value also takes this branch, where Parcelable.class.cast(null)
        // returns null.
        if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
          __result.putParcelable("user", Parcelable.class.cast(user));
        } else if (Serializable.class.isAssignableFrom(User.class)) {
          __result.putSerializable("user", Serializable.class.cast(user));
        } else {
          // Reached only when User implements neither interface, in which case every call throws.
          throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
      ActionChangeEmailWarningToVerifyMobile that = (ActionChangeEmailWarningToVerifyMobile) object;
      if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
        return false;
      }
      if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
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
      // The result is 31*(31 + the user's hash) plus the action id.
      result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChangeEmailWarningFragmentToChangeEmailVerifyMobileFragment(actionId=" + getActionId() + "){"
          + "user=" + getUser()
          + "}";
    }
  }
}
