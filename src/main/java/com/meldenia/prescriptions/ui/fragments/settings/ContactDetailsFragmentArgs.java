/*
 * Turns a navigation Bundle into a fixed pair of booleans. fromBundle is the only way to build an
 * instance, and it always stores both keys, so the two getters never unbox a missing value.
 * Equality and hashing use the stored map alone.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Reads the optional "was changed" flags of the contact details screen; both default to false.
 */
public class ContactDetailsFragmentArgs implements NavArgs {
  /**
   * Keyed by the bundle key names and holding Boolean values only; it is filled once by fromBundle
   * and never changed afterwards.
   */
  private final HashMap arguments = new HashMap();

  private ContactDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ContactDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ContactDetailsFragmentArgs __result = new ContactDetailsFragmentArgs();
    // Sets this app's class loader on the bundle before any read, so values that need unparcelling
    // resolve against the app's classes.
    bundle.setClassLoader(ContactDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("wasEmailChanged")) {
      boolean wasEmailChanged = bundle.getBoolean("wasEmailChanged");
      __result.arguments.put("wasEmailChanged", wasEmailChanged);
    } else {
      __result.arguments.put("wasEmailChanged", false);
    }
    if (bundle.containsKey("wasPhoneNumberChanged")) {
      boolean wasPhoneNumberChanged = bundle.getBoolean("wasPhoneNumberChanged");
      __result.arguments.put("wasPhoneNumberChanged", wasPhoneNumberChanged);
    } else {
      __result.arguments.put("wasPhoneNumberChanged", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isWasEmailChanged() {
    // Unboxing cannot hit null because fromBundle always put a Boolean under this key, for example
    // false when the bundle lacked it.
    return (Boolean) arguments.get("wasEmailChanged");
  }

  @SuppressWarnings("unchecked")
  public boolean isWasPhoneNumberChanged() {
    return (Boolean) arguments.get("wasPhoneNumberChanged");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return arguments.equals(((ContactDetailsFragmentArgs) object).arguments);
  }

  @Override
  public int hashCode() {
    return arguments.hashCode();
  }

  @Override
  public String toString() {
    return "ContactDetailsFragmentArgs" + arguments;
  }
}
