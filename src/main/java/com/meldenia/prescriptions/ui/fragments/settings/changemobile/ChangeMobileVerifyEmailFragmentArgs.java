/*
 * Extracts the verify-email screen's required User from its navigation Bundle. fromBundle sets the
 * class loader and rejects an absent key or a null value with IllegalArgumentException. Otherwise
 * it keeps the User in a private map; getUser returns it, and equals, hashCode and toString work
 * from the same map.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.meldenia.prescriptions.model.user.User;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Reads the required User argument of the change-mobile verify-email screen.
 */
public class ChangeMobileVerifyEmailFragmentArgs implements NavArgs {
  /**
   * Holds exactly the "user" entry once built; the private constructor means no empty instance
   * escapes fromBundle.
   */
  private final HashMap arguments = new HashMap();

  private ChangeMobileVerifyEmailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeMobileVerifyEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeMobileVerifyEmailFragmentArgs __result = new ChangeMobileVerifyEmailFragmentArgs();
    bundle.setClassLoader(ChangeMobileVerifyEmailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("user")) {
      User user;
      // Depends only on User's declared interfaces, so either every read takes the cast or every
      // read throws.
      if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
        user = (User) bundle.get("user");
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user", user);
    } else {
      throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public User getUser() {
    // The cast cannot fail for instances from fromBundle, which stored a User under this key.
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
    return arguments.equals(((ChangeMobileVerifyEmailFragmentArgs) object).arguments);
  }

  @Override
  public int hashCode() {
    return arguments.hashCode();
  }

  @Override
  public String toString() {
    return "ChangeMobileVerifyEmailFragmentArgs" + arguments;
  }
}
