/*
 * Reads and holds the payment challenge screen's navigation arguments, of which there is one: a
 * required, non-null redirect URL. fromBundle is the only way to build an instance, and it
 * validates the bundle. The getter, equals, hashCode and toString all read that single value from
 * the map.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentChallengeFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private PaymentChallengeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaymentChallengeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentChallengeFragmentArgs __result = new PaymentChallengeFragmentArgs();
    // The class loader is set before reading, so the bundle can unpack values of this app's
    // classes if it was parceled.
    bundle.setClassLoader(PaymentChallengeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("redirectUrl")) {
      String redirectUrl;
      redirectUrl = bundle.getString("redirectUrl");
      // A key present with a null value is rejected just like a missing key, so getRedirectUrl
      // never returns null on an instance built by fromBundle.
      if (redirectUrl == null) {
        throw new IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("redirectUrl", redirectUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"redirectUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentChallengeFragmentArgs that = (PaymentChallengeFragmentArgs) object;
    if (values.containsKey("redirectUrl") != that.values.containsKey("redirectUrl")) {
      return false;
    }
    if (getRedirectUrl() != null ? !getRedirectUrl().equals(that.getRedirectUrl()) : that.getRedirectUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a redirect URL s hashes to 31 * 1 + s.hashCode().
    result = 31 * result + (getRedirectUrl() != null ? getRedirectUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentChallengeFragmentArgs{"
        + "redirectUrl=" + getRedirectUrl()
        + "}";
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRedirectUrl() {
    return (String) values.get("redirectUrl");
  }
}
