/*
 * Reads the single required newEmail string argument from a navigation Bundle for a change-email
 * screen. fromBundle is the only way to create an instance, and it either stores a non-null string
 * or throws, so getNewEmail returns non-null for every instance. Equality and hashing use that
 * string alone.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChangeEmailEmailNoCodeArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChangeEmailEmailNoCodeArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeEmailEmailNoCodeArgs fromBundle(@NonNull Bundle bundle) {
    ChangeEmailEmailNoCodeArgs __result = new ChangeEmailEmailNoCodeArgs();
    // Set before any read so stored values are unparcelled with this app's class loader.
    bundle.setClassLoader(ChangeEmailEmailNoCodeArgs.class.getClassLoader());
    // A missing key and a key holding null both throw IllegalArgumentException, with different
    // messages.
    if (bundle.containsKey("newEmail")) {
      String newEmail;
      newEmail = bundle.getString("newEmail");
      if (newEmail == null) {
        throw new IllegalArgumentException("Argument \"newEmail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newEmail", newEmail);
    } else {
      throw new IllegalArgumentException("Required argument \"newEmail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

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
    ChangeEmailEmailNoCodeArgs that = (ChangeEmailEmailNoCodeArgs) object;
    // Instances from fromBundle always hold the key, so equality comes down to comparing the
    // strings.
    if (arguments.containsKey("newEmail") != that.arguments.containsKey("newEmail")) {
      return false;
    }
    if (getNewEmail() != null ? !getNewEmail().equals(that.getNewEmail()) : that.getNewEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For newEmail "x" this gives 31 + 120 = 151.
    result = 31 * result + (getNewEmail() != null ? getNewEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeEmailEmailNoCodeFragmentArgs{"
        + "newEmail=" + getNewEmail()
        + "}";
  }
}
