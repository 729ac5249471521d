/*
 * Defines the two navigation actions that leave the request summary screen for the AndroidX
 * Navigation component. One goes to the payment challenge screen and carries a required redirect
 * URL. The other goes to the order reminder screen and carries an order ID and an isRequestFlow
 * flag. Each static factory builds an action object that keeps its arguments in a private map;
 * getArguments copies them into a Bundle for the destination, and getActionId picks the navigation
 * action. equals, hashCode and toString are all built on the getters, so actions with the same
 * arguments and action ID compare equal and hash alike.
 */
package com.meldenia.prescriptions.ui.fragments.request;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.R;

import java.util.HashMap;

public class RequestSummaryFragmentDirections {
  @NonNull
  public static ActionRequestSummaryToPaymentChallenge actionRequestSummaryFragmentToPaymentAuthenticationFragment(
      @NonNull String redirectUrl) {
    return new ActionRequestSummaryToPaymentChallenge(redirectUrl);
  }

  @NonNull
  public static ActionRequestSummaryToOrderReminder actionRequestSummaryFragmentToOrderReminderFragment(
      String orderID) {
    return new ActionRequestSummaryToOrderReminder(orderID);
  }

  public static class ActionRequestSummaryToPaymentChallenge implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRequestSummaryToPaymentChallenge(@NonNull String redirectUrl) {
      // Null is rejected here at runtime with IllegalArgumentException, not only by the
      // annotation, so a payment action always carries a URL.
      if (redirectUrl == null) {
        throw new IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.");
      }
        this.arguments.put("redirectUrl", redirectUrl);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores redirectUrl, so the bundle always holds it. There is no
      // default branch like the one the order reminder action has.
      if (arguments.containsKey("redirectUrl")) {
        String redirectUrl = (String) arguments.get("redirectUrl");
        __result.putString("redirectUrl", redirectUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_requestSummaryFragment_to_paymentChallengeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRedirectUrl() {
      return (String) arguments.get("redirectUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRequestSummaryToPaymentChallenge that = (ActionRequestSummaryToPaymentChallenge) object;
      // Compares key presence first, then the values with a null-tolerant check, then the action
      // ID.
      if (arguments.containsKey("redirectUrl") != that.arguments.containsKey("redirectUrl")) {
        return false;
      }
      if (getRedirectUrl() != null ? !getRedirectUrl().equals(that.getRedirectUrl()) : that.getRedirectUrl() != null) {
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
      // For example, a URL whose hashCode is h gives 31 + h, then that times 31 plus the action
      // ID; int overflow simply wraps.
      result = 31 * result + (getRedirectUrl() != null ? getRedirectUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRequestSummaryFragmentToPaymentChallengeFragment(actionId=" + getActionId() + "){"
          + "redirectUrl=" + getRedirectUrl()
          + "}";
    }
  }

  public static class ActionRequestSummaryToOrderReminder implements NavDirections {
    /**
     * Holds orderID as put by the constructor, with null allowed. isRequestFlow is read from this
     * map only if present.
     */
    private final HashMap arguments = new HashMap();

    private ActionRequestSummaryToOrderReminder(String orderID) {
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
      // A missing isRequestFlow falls back to true, matching getIsRequestFlow, so the destination
      // always receives the flag.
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
      return R.id.action_requestSummaryFragment_to_orderReminderFragment;
    }

    @SuppressWarnings("unchecked")
    public String getOrderID() {
      return (String) arguments.get("orderID");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRequestFlow() {
      // Gives the same result as a containsKey ternary: no entry gives true, otherwise the stored
      // boolean.
      return !arguments.containsKey("isRequestFlow") || (boolean) arguments.get("isRequestFlow");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRequestSummaryToOrderReminder that = (ActionRequestSummaryToOrderReminder) object;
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
      // With orderID "A1" (hash h) and isRequestFlow true, the result is 31 + h, then that times
      // 31 plus 1, then that times 31 plus the action ID.
      result = 31 * result + (getOrderID() != null ? getOrderID().hashCode() : 0);
      result = 31 * result + (getIsRequestFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the two fragments rather than this class, and includes only the action ID
      // and the arguments.
      return "ActionRequestSummaryFragmentToOrderReminderFragment(actionId=" + getActionId() + "){"
          + "orderID=" + getOrderID()
          + ", isRequestFlow=" + getIsRequestFlow()
          + "}";
    }
  }
}
