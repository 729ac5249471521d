/*
 * Creates the two navigation actions that leave the verify-mobile screen, each carrying one
 * required User. The factories pass the User to private constructors that reject null and store it
 * in a per-action map. getArguments later writes it into a Bundle as a Parcelable or a
 * Serializable, depending on what the User class implements. Equality and hashing combine that map
 * with the action id, and the two action classes never compare equal to each other, because equals
 * checks the exact class first.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.model.user.User;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions that leave the change-email verify-mobile screen.
 */
public class ChangeEmailVerifyMobileDirections {
  /**
   * Both factories accept the same User; the results differ only in class and in the action id
   * they report.
   */
  @NonNull
  public static ActionToEnterEmail actionToEnterEmail(@NonNull User user) {
    return new ActionToEnterEmail(user);
  }

  @NonNull
  public static ActionToMobileNoCode actionToMobileNoCode(@NonNull User user) {
    return new ActionToMobileNoCode(user);
  }

  public static class ActionToEnterEmail implements NavDirections {
    /**
     * Holds exactly one entry, "user", put there by the constructor; both the getter and
     * getArguments read from it.
     */
    private final HashMap arguments = new HashMap();

    private ActionToEnterEmail(@NonNull User user) {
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
      return R.id.action_to_enter_email;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user")) {
        User user = (User) arguments.get("user");
        // Parcelable is tried first, so a User that implements both interfaces is written with
        // putParcelable under the "user" key.
        if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
          __result.putParcelable("user", Parcelable.class.cast(user));
        } else if (Serializable.class.isAssignableFrom(User.class)) {
          __result.putSerializable("user", Serializable.class.cast(user));
        } else {
          // Thrown only when the bundle is built, not when the action is created, so a User that
          // implements neither interface fails at navigation rather than at construction.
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
      ActionToEnterEmail that = (ActionToEnterEmail) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Example: if the User's hashCode is h, the map's hash is "user".hashCode() ^ h, and the
      // result is 31 times that plus the action id, wrapping on int overflow.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionToEnterEmail(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  public static class ActionToMobileNoCode implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToMobileNoCode(@NonNull User user) {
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
      return R.id.action_to_mobile_no_code;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user")) {
        User user = (User) arguments.get("user");
        // Same serialization rule as ActionToEnterEmail; an args reader that uses bundle.get under
        // "user", as the readers here do, recovers the User whichever form was written.
        if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
          __result.putParcelable("user", Parcelable.class.cast(user));
        } else if (Serializable.class.isAssignableFrom(User.class)) {
          __result.putSerializable("user", Serializable.class.cast(user));
        } else {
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
      ActionToMobileNoCode that = (ActionToMobileNoCode) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionToMobileNoCode(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }
}
