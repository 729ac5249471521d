/*
 * Builds the navigation action from the payment challenge screen to the order reminder screen.
 * toOrderReminder stores the order ID, which may be null, and the action reports a fixed resource
 * ID. getArguments copies the stored values into a fresh Bundle and fills in isRequestFlow as true
 * when it was never set. Only the private constructor writes to the map, so as shown isRequestFlow
 * always takes its default.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.R;

import java.util.HashMap;

public class PaymentChallengeFragmentDirections {
  @NonNull
  public static ActionToOrderReminderFragment toOrderReminder(String orderID) {
    return new ActionToOrderReminderFragment(orderID);
  }

  public static class ActionToOrderReminderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // orderID is always present because the constructor puts it, even when it is null; a null
      // value goes into the bundle as null.
      if (arguments.containsKey("orderID")) {
        String orderID = (String) arguments.get("orderID");
        __outBundle.putString("orderID", orderID);
      }
      if (arguments.containsKey("isRequestFlow")) {
        boolean isRequestFlow = (boolean) arguments.get("isRequestFlow");
        __outBundle.putBoolean("isRequestFlow", isRequestFlow);
      } else {
        // This default matches isRequestFlow(), so the bundle and the getter agree when the flag
        // was never set.
        __outBundle.putBoolean("isRequestFlow", true);
      }
      return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToOrderReminderFragment that = (ActionToOrderReminderFragment) object;
      if (arguments.containsKey("orderID") != that.arguments.containsKey("orderID")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("isRequestFlow") != that.arguments.containsKey("isRequestFlow")) {
        return false;
      }
      if (isRequestFlow() != that.isRequestFlow()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (isRequestFlow() ? 1 : 0);
      // The action ID joins the hash because equals also compares it. Example: a null order ID and
      // the default flag give 31 * (31 * 31 + 1) = 29822, plus the action ID.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentChallengeFragmentToOrderReminderFragment(actionId=" + getActionId() + "){"
          + "orderID=" + getOrderId()
          + ", isRequestFlow=" + isRequestFlow()
          + "}";
    }

    /**
     * The constructor is private, so actions are created only through toOrderReminder.
     */
    private ActionToOrderReminderFragment(String orderID) {
            this.arguments.put("orderID", orderID);
    }

    @Override
    public int getActionId() {
      return R.id.action_paymentChallengeFragment_to_orderReminderFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean isRequestFlow() {
      return arguments.containsKey("isRequestFlow") ? (boolean) arguments.get("isRequestFlow") : true;
    }

    @SuppressWarnings("unchecked")
    public String getOrderId() {
      return (String) arguments.get("orderID");
    }
  }
}
