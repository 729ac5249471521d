/*
 * Reads the new mobile number for the no-SMS-code screen from a Bundle. fromBundle requires a
 * non-null String under "newNumber", the key the verify-mobile screen's number action writes. It
 * stores the number in a private map and getNewNumber returns it; equality and hashing follow that
 * stored string.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Reads the required new number argument of the change-mobile "no SMS code" screen.
 */
public class ChangeMobileMobileNoCodeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChangeMobileMobileNoCodeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeMobileMobileNoCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeMobileMobileNoCodeFragmentArgs __result = new ChangeMobileMobileNoCodeFragmentArgs();
    bundle.setClassLoader(ChangeMobileMobileNoCodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("newNumber")) {
      // getString returns null both for a null value and for a value that is not a String, so
      // either case ends in the exception below.
      String newNumber = bundle.getString("newNumber");
      if (newNumber == null) {
        throw new IllegalArgumentException("Argument \"newNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newNumber", newNumber);
    } else {
      // A missing key fails at once, because the number has no default.
      throw new IllegalArgumentException("Required argument \"newNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNewNumber() {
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
    return arguments.equals(((ChangeMobileMobileNoCodeFragmentArgs) object).arguments);
  }

  @Override
  public int hashCode() {
    return arguments.hashCode();
  }

  @Override
  public String toString() {
    return "ChangeMobileMobileNoCodeFragmentArgs" + arguments;
  }
}
