/*
 * Reads the verify-mobile screen's new number from its navigation Bundle, where the enter-mobile
 * action writes it under "newNumber". fromBundle demands that the key be present with a non-null
 * String and keeps it in a private map that getNewNumber returns from. Equality and hashing follow
 * the stored string.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Reads the required new number argument of the change-mobile verify-mobile screen.
 */
public class ChangeMobileVerifyMobileFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChangeMobileVerifyMobileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeMobileVerifyMobileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeMobileVerifyMobileFragmentArgs __result = new ChangeMobileVerifyMobileFragmentArgs();
    bundle.setClassLoader(ChangeMobileVerifyMobileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("newNumber")) {
      // A value under this key that is not a String also comes back as null from getString, so it
      // fails on the null check.
      String newNumber = bundle.getString("newNumber");
      if (newNumber == null) {
        throw new IllegalArgumentException("Argument \"newNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newNumber", newNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"newNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNewNumber() {
    // Never null for an instance from fromBundle, which is the only way one is made.
    return (String) arguments.get("newNumber");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return arguments.equals(((ChangeMobileVerifyMobileFragmentArgs) object).arguments);
  }

  @Override
  public int hashCode() {
    return arguments.hashCode();
  }

  @Override
  public String toString() {
    return "ChangeMobileVerifyMobileFragmentArgs" + arguments;
  }
}
