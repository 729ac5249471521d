/*
 * Reads the verify-email screen's required "newEmail" string out of its navigation bundle into a
 * typed holder. fromBundle is the only way to build one, and it throws IllegalArgumentException
 * both when the key is absent and when it maps to null. As a result, getNewEmail on any instance
 * returns a non-null string.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Reads the required new email argument of the change-email verify-email screen.
 */
public class ChangeEmailVerifyEmailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChangeEmailVerifyEmailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeEmailVerifyEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeEmailVerifyEmailFragmentArgs __result = new ChangeEmailVerifyEmailFragmentArgs();
    bundle.setClassLoader(ChangeEmailVerifyEmailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("newEmail")) {
      // getString returns null both for a stored null and for a non-string value under this key,
      // and the check below rejects either case.
      String newEmail = bundle.getString("newEmail");
      if (newEmail == null) {
        throw new IllegalArgumentException("Argument \"newEmail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newEmail", newEmail);
    } else {
      throw new IllegalArgumentException("Required argument \"newEmail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNewEmail() {
    return (String) arguments.get("newEmail");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    // Compares only the stored email strings, so two holders read from different bundles that hold
    // the same email are equal.
    return arguments.equals(((ChangeEmailVerifyEmailFragmentArgs) object).arguments);
  }

  @Override
  public int hashCode() {
    return arguments.hashCode();
  }

  @Override
  public String toString() {
    return "ChangeEmailVerifyEmailFragmentArgs" + arguments;
  }
}
