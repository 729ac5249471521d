/*
 * Extracts the required User argument for the enter-email step of the change-email flow from a
 * navigation Bundle. fromBundle checks at runtime that User is Parcelable or Serializable, then
 * reads and stores the value if it is non-null; every other outcome throws. getUser, equals,
 * hashCode and toString then work from that one stored User.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.meldenia.prescriptions.model.user.User;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeEmailEnterEmailArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChangeEmailEnterEmailArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeEmailEnterEmailArgs fromBundle(@NonNull Bundle bundle) {
    ChangeEmailEnterEmailArgs __result = new ChangeEmailEnterEmailArgs();
    bundle.setClassLoader(ChangeEmailEnterEmailArgs.class.getClassLoader());
    if (bundle.containsKey("user")) {
      // Decided by the interfaces User declares, not by the value, so for a given build this check
      // either always or never passes.
      if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
        // Bundle.get returns whatever object is stored under the key; the cast throws
        // ClassCastException if it is not a User.
        User user = (User) bundle.get("user");
        if (user == null) {
          throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("user", user);
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public User getUser() {
    return (User) arguments.get("user");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChangeEmailEnterEmailArgs that = (ChangeEmailEnterEmailArgs) object;
    // Both sides built by fromBundle always hold the key, so equality reduces to User.equals.
    if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
      return false;
    }
    if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Equals 31 plus the User's hash code, so equal Users must hash alike for equal arguments to
    // hash alike.
    result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeEmailEnterEmailFragmentArgs{"
        + "user=" + getUser()
        + "}";
  }
}
