/*
 * Describes the navigation action from the notification prompt screen to the order reminder screen
 * for the AndroidX Navigation component. The static factory wraps the order ID in an action object
 * whose arguments live in a private map. getArguments turns that map into a Bundle and fills
 * isRequestFlow with true when the map has no entry for it. getActionId names the navigation
 * action. equals, hashCode and toString all work off the same getters, so two actions with equal
 * arguments compare equal.
 */
package com.meldenia.prescriptions.ui.fragments.request;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.R;

import java.util.HashMap;

public class RequestNotificationPromptFragmentDirections {
  @NonNull
  public static ActionNotificationPromptToOrderReminder actionRequestNotificationPromptFragmentToOrderReminderFragment(
      String orderID) {
    return new ActionNotificationPromptToOrderReminder(orderID);
  }

  public static class ActionNotificationPromptToOrderReminder implements NavDirections {
    /**
     * Keys are the argument names. Only the constructor writes to this map here, putting orderID,
     * which may be null.
     */
    private final HashMap arguments = new HashMap();

    private ActionNotificationPromptToOrderReminder(String orderID) {
        this.arguments.put("orderID", orderID);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderID")) {
        String orderID = (String) arguments.get("orderID");
        __result.putString("orderID", orderID);
      }
      // For example, orderID "A1" with no isRequestFlow entry yields a bundle holding orderID="A1"
      // and isRequestFlow=true.
      if (arguments.containsKey("isRequestFlow")) {
        boolean isRequestFlow = (boolean) arguments.get("isRequestFlow");
        __result.putBoolean("isRequestFlow", isRequestFlow);
      } else {
        __result.putBoolean("isRequestFlow", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_requestNotificationPromptFragment_to_orderReminderFragment;
    }

    @SuppressWarnings("unchecked")
    public String getOrderID() {
      return (String) arguments.get("orderID");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRequestFlow() {
      return arguments.containsKey("isRequestFlow") ? (boolean) arguments.get("isRequestFlow") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNotificationPromptToOrderReminder that = (ActionNotificationPromptToOrderReminder) object;
      // Key presence is compared as well as values, so a missing orderID and an explicit null
      // orderID are told apart.
      if (arguments.containsKey("orderID") != that.arguments.containsKey("orderID")) {
        return false;
      }
      if (getOrderID() != null ? !getOrderID().equals(that.getOrderID()) : that.getOrderID() != null) {
        return false;
      }
      if (arguments.containsKey("isRequestFlow") != that.arguments.containsKey("isRequestFlow")) {
        return false;
      }
      if (getIsRequestFlow() != that.getIsRequestFlow()) {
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
      // With a null orderID and isRequestFlow true, 1 becomes 31, then 31*31+1 = 962, then 962*31
      // plus the action ID.
      result = 31 * result + (getOrderID() != null ? getOrderID().hashCode() : 0);
      result = 31 * result + (getIsRequestFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRequestNotificationPromptFragmentToOrderReminderFragment(actionId=" + getActionId() + "){"
          + "orderID=" + getOrderID()
          + ", isRequestFlow=" + getIsRequestFlow()
          + "}";
    }
  }
}
