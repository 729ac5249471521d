/*
 * Builds a NavDirections action with id ViewIds.actionHomeOrdersDetailsToOrderReminderFragment2
 * that carries an orderID and an isRequestFlow flag. The static factory passes orderID to the
 * private constructor, which rejects null and stores it in a key-value map; getArguments, equals,
 * hashCode and toString all read that map through the two getters or directly.
 */
package com.meldenia.prescriptions.ui.fragments.orderDetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;

import java.util.HashMap;

public class OrdersDetailsFragmentDirections {
  @NonNull
  public static OrdersDetailsToOrderReminderAction actionHomeOrdersDetailsToCreateReminderFragment2(@NonNull String orderID) {
    return new OrdersDetailsToOrderReminderAction(orderID);
  }

  public static class OrdersDetailsToOrderReminderAction implements NavDirections {
    /**
     * Holds at most the keys orderID and isRequestFlow; a missing key means the argument was never
     * set.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private OrdersDetailsToOrderReminderAction(@NonNull String orderID) {
      if (orderID == null) {
        // @NonNull is only an annotation, so this runtime check is what stops a null orderID.
        throw new IllegalArgumentException("Argument \"orderID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderID", orderID);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderID")) {
        String orderID = (String) arguments.get("orderID");
        __result.putString("orderID", orderID);
      }
      // No method in this class stores isRequestFlow, so this branch falls to the else and the
      // bundle gets false.
      if (arguments.containsKey("isRequestFlow")) {
        boolean isRequestFlow = (boolean) arguments.get("isRequestFlow");
        __result.putBoolean("isRequestFlow", isRequestFlow);
      } else {
        __result.putBoolean("isRequestFlow", false);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrdersDetailsToOrderReminderAction that = (OrdersDetailsToOrderReminderAction) object;
      // Compares key presence before values, so an unset isRequestFlow and one set to false would
      // differ even though both getters return false.
      if (arguments.containsKey("orderID") != that.arguments.containsKey("orderID")) {
        return false;
      }
      if (getOrderID() != null ? !getOrderID().equals(that.getOrderID()) : that.getOrderID() != null) {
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
      // Worked example: orderID "A" hashes to 65, giving 31 + 65 = 96, then 31 * 96 + 0 = 2976 for
      // isRequestFlow false, then 92256 plus the action id.
      int result = 1;
      result = 31 * result + (getOrderID() != null ? getOrderID().hashCode() : 0);
      result = 31 * result + (isRequestFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeOrdersDetailsToOrderReminderFragment2(actionId=" + getActionId() + "){"
          + "orderID=" + getOrderID()
          + ", isRequestFlow=" + isRequestFlow()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewIds.actionHomeOrdersDetailsToOrderReminderFragment2;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean isRequestFlow() {
      // An absent key reads as false, matching the default getArguments writes.
      return arguments.containsKey("isRequestFlow") && (boolean) arguments.get("isRequestFlow");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getOrderID() {
      return (String) arguments.get("orderID");
    }
  }
}
