/*
 * Reads the services landing screen's single optional flag from a navigation Bundle. fromBundle is
 * the only way to get an instance, because the constructor is private. It copies
 * shouldNavigateToSettings into a private map, storing false when the Bundle lacks the key, and
 * getShouldNavigateToSettings reads the value back.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ServicesLandingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ServicesLandingFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ServicesLandingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ServicesLandingFragmentArgs __result = new ServicesLandingFragmentArgs();
    bundle.setClassLoader(ServicesLandingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("shouldNavigateToSettings")) {
      boolean shouldNavigateToSettings;
      shouldNavigateToSettings = bundle.getBoolean("shouldNavigateToSettings");
      __result.arguments.put("shouldNavigateToSettings", shouldNavigateToSettings);
    } else {
      // Storing false here means the map always has the key, so the unboxing cast in the getter
      // never meets null.
      __result.arguments.put("shouldNavigateToSettings", false);
    }
    return __result;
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
    ServicesLandingFragmentArgs that = (ServicesLandingFragmentArgs)object;
    // Both instances come from fromBundle, which always stores the key, so only the boolean values
    // decide equality.
    if (arguments.containsKey("shouldNavigateToSettings") != that.arguments.containsKey("shouldNavigateToSettings")) {
      return false;
    }
    if (getShouldNavigateToSettings() != that.getShouldNavigateToSettings()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    String __result = "ServicesLandingFragmentArgs{";
    __result += "shouldNavigateToSettings=" + getShouldNavigateToSettings();
    return __result += "}";
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Gives 32 when the flag is true and 31 when it is false.
    __result = 31 * __result + (getShouldNavigateToSettings() ? 1 : 0);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShouldNavigateToSettings() {
    return (boolean) arguments.get("shouldNavigateToSettings");
  }
}
