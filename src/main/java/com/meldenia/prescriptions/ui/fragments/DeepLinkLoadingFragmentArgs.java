/*
 * Reads the deep link loading screen's navigation arguments from a Bundle and keeps them in a
 * private map keyed by argument name. The single argument, deepLinkValue, is required and
 * non-null, so fromBundle either returns a filled instance or throws; equals, hashCode and
 * toString all read the value through getDeepLinkValue.
 */
package com.meldenia.prescriptions.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeepLinkLoadingFragmentArgs implements NavArgs {
  /**
   * Only fromBundle writes this map, because the constructor is private, so every instance holds
   * exactly the one deepLinkValue entry.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private DeepLinkLoadingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DeepLinkLoadingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeepLinkLoadingFragmentArgs __result = new DeepLinkLoadingFragmentArgs();
    bundle.setClassLoader(DeepLinkLoadingFragmentArgs.class.getClassLoader());
    // An absent key and a key mapped to null both throw IllegalArgumentException, with different
    // messages; there is no default value to fall back on.
    if (bundle.containsKey("deepLinkValue")) {
      String deepLinkValue;
      deepLinkValue = bundle.getString("deepLinkValue");
      if (deepLinkValue == null) {
        throw new IllegalArgumentException("Argument \"deepLinkValue\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("deepLinkValue", deepLinkValue);
    } else {
      throw new IllegalArgumentException("Required argument \"deepLinkValue\" is missing and does not have an android:defaultValue");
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
    DeepLinkLoadingFragmentArgs that = (DeepLinkLoadingFragmentArgs) object;
    if (arguments.containsKey("deepLinkValue") != that.arguments.containsKey("deepLinkValue")) {
      return false;
    }
    if (getDeepLinkValue() != null ? !getDeepLinkValue().equals(that.getDeepLinkValue()) : that.getDeepLinkValue() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "DeepLinkLoadingFragmentArgs{"
        + "deepLinkValue=" + getDeepLinkValue()
        + "}";
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDeepLinkValue() {
    return (String) arguments.get("deepLinkValue");
  }

  @Override
  public int hashCode() {
    // For a value whose hashCode is 5, the result is 31 * 1 + 5 = 36.
    return 31 * 1
        + (getDeepLinkValue() != null ? getDeepLinkValue().hashCode() : 0);
  }
}
