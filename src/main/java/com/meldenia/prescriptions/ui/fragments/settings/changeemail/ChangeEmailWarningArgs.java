/*
 * Parses the required User argument for the change-email warning screen from a navigation Bundle.
 * Instances come only from fromBundle, which throws IllegalArgumentException for a missing key or
 * a null value and UnsupportedOperationException when User is neither Parcelable nor Serializable.
 * Once built, an instance holds exactly one User, on which equality, hashing and the text form
 * depend.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.meldenia.prescriptions.model.user.User;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeEmailWarningArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChangeEmailWarningArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeEmailWarningArgs fromBundle(@NonNull Bundle bundle) {
    ChangeEmailWarningArgs __result = new ChangeEmailWarningArgs();
    // Needed so a Parcelable User can be rebuilt with a class loader that knows the User class.
    bundle.setClassLoader(ChangeEmailWarningArgs.class.getClassLoader());
    if (bundle.containsKey("user")) {
      // Depends only on User's type, so a build where User implements neither interface fails on
      // every call.
      if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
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
    ChangeEmailWarningArgs that = (ChangeEmailWarningArgs) object;
    // Instances from fromBundle always contain the key, so this check passes and User.equals
    // decides the result.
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
    // The result is 31 plus the User's hash code.
    result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeEmailWarningFragmentArgs{"
        + "user=" + getUser()
        + "}";
  }
}
