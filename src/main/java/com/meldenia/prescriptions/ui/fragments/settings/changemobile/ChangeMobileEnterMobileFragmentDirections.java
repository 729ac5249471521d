/*
 * Builds the single navigation action from the enter-mobile screen to the verify-mobile screen,
 * carrying the new number. The static factory forwards to a private constructor that rejects null
 * and stores the number. getArguments then copies it into a fresh Bundle under "newNumber", which
 * is the key the verify-mobile arguments class reads back.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.meldenia.prescriptions.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the enter-mobile screen.
 */
public class ChangeMobileEnterMobileFragmentDirections {
  @NonNull
  public static ActionChangeMobileEnterMobileFragmentToVerifyMobileFragment actionChangeMobileEnterMobileFragmentToVerifyMobileFragment(@NonNull String newNumber) {
    return new ActionChangeMobileEnterMobileFragmentToVerifyMobileFragment(newNumber);
  }

  public static class ActionChangeMobileEnterMobileFragmentToVerifyMobileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChangeMobileEnterMobileFragmentToVerifyMobileFragment(@NonNull String newNumber) {
      // Checked at run time as well, because the annotation alone does not stop a caller from
      // passing null.
      if (newNumber == null) {
        throw new IllegalArgumentException("Argument \"newNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newNumber", newNumber);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNewNumber() {
      return (String) arguments.get("newNumber");
    }

    @Override
    public int getActionId() {
      return R.id.action_change_mobile_enter_mobile_fragment_to_verify_mobile_fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the constructor stores the key; each call builds a new Bundle rather
      // than reusing one.
      if (arguments.containsKey("newNumber")) {
        String newNumber = (String) arguments.get("newNumber");
        __result.putString("newNumber", newNumber);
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
      ActionChangeMobileEnterMobileFragmentToVerifyMobileFragment that = (ActionChangeMobileEnterMobileFragmentToVerifyMobileFragment) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Combines both parts of equality: a map hash of 7 and an action id of 100 give 31 * 7 + 100
      // = 317.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionChangeMobileEnterMobileFragmentToVerifyMobileFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }
}
