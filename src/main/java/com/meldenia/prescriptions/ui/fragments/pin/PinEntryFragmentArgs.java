/*
 * Reads the navigation arguments for the PIN entry screen from a Bundle into a map holding one
 * boolean, doesNotFinishActivity. fromBundle is the only way to build an instance, and it always
 * stores the key, falling back to false when the Bundle lacks it. The getter, equals, hashCode and
 * toString all read that single stored value.
 */
package com.meldenia.prescriptions.ui.fragments.pin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PinEntryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PinEntryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PinEntryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PinEntryFragmentArgs __result = new PinEntryFragmentArgs();
    bundle.setClassLoader(PinEntryFragmentArgs.class.getClassLoader());
    // A missing key is stored as false, so an empty Bundle yields doesNotFinishActivity=false.
    if (bundle.containsKey("doesNotFinishActivity")) {
      boolean doesNotFinishActivity = bundle.getBoolean("doesNotFinishActivity");
      __result.arguments.put("doesNotFinishActivity", doesNotFinishActivity);
    } else {
      __result.arguments.put("doesNotFinishActivity", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getDoesNotFinishActivity() {
    // The stored Boolean is unboxed; fromBundle always puts the key, so this never unboxes null.
    return (boolean) arguments.get("doesNotFinishActivity");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PinEntryFragmentArgs that = (PinEntryFragmentArgs) object;
    // Both instances come from fromBundle and so both hold the key; this test therefore never
    // decides the result.
    if (arguments.containsKey("doesNotFinishActivity") != that.arguments.containsKey("doesNotFinishActivity")) {
      return false;
    }
    if (getDoesNotFinishActivity() != that.getDoesNotFinishActivity()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // 31 * 1 + 1 gives 32 for true and 31 + 0 gives 31 for false, matching equals.
    result = 31 * result + (getDoesNotFinishActivity() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "PinEntryFragmentArgs{"
        + "doesNotFinishActivity=" + getDoesNotFinishActivity()
        + "}";
  }
}
