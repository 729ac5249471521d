/*
 * Reads and holds the order reminder screen's navigation arguments: a required orderID key and an
 * optional isRequestFlow flag. fromBundle is the only way to build an instance, and it always
 * stores both keys. The getters, equals, hashCode and toString therefore read a fully populated
 * map.
 */
package com.meldenia.prescriptions.ui.fragments.request.placed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderReminderFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private OrderReminderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OrderReminderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderReminderFragmentArgs __result = new OrderReminderFragmentArgs();
    bundle.setClassLoader(OrderReminderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderID")) {
      String orderID;
      // Only the key's presence is required. A null value is accepted and stored, so getOrderId
      // can return null.
      orderID = bundle.getString("orderID");
      __result.values.put("orderID", orderID);
    } else {
      throw new IllegalArgumentException("Required argument \"orderID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isRequestFlow")) {
      boolean isRequestFlow = bundle.getBoolean("isRequestFlow");
      __result.values.put("isRequestFlow", isRequestFlow);
    } else {
      // A missing flag defaults to true, the same default that PaymentChallengeFragmentDirections
      // writes into its bundle.
      __result.values.put("isRequestFlow", true);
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
    OrderReminderFragmentArgs that = (OrderReminderFragmentArgs) object;
    if (values.containsKey("orderID") != that.values.containsKey("orderID")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (values.containsKey("isRequestFlow") != that.values.containsKey("isRequestFlow")) {
      return false;
    }
    if (isRequestFlow() != that.isRequestFlow()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    // Example: a null order ID with the flag true hashes to 31 * (31 * 1 + 0) + 1 = 962.
    result = 31 * result + (isRequestFlow() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderReminderFragmentArgs{"
        + "orderID=" + getOrderId()
        + ", isRequestFlow=" + isRequestFlow()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public boolean isRequestFlow() {
    // The cast unboxes without a null check. fromBundle always stores a Boolean under this key, so
    // the map never lacks it.
    return (boolean) values.get("isRequestFlow");
  }

  @SuppressWarnings("unchecked")
  public String getOrderId() {
    return (String) values.get("orderID");
  }
}
