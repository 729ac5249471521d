/*
 * Holds the one action from the warning screen to the verify-email screen, carrying the User. The
 * factory passes the User to a private constructor that rejects null. getArguments then writes it
 * into a new Bundle under "user", the key the verify-email arguments class reads, as a Parcelable
 * when User is one and otherwise as a Serializable.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.model.user.User;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions that leave the change-mobile warning screen.
 */
public class ChangeMobileWarningFragmentDirections {
  @NonNull
  public static ActionChangeMobileWarningFragmentToVerifyEmailFragment actionChangeMobileWarningFragmentToVerifyEmailFragment(@NonNull User user) {
    return new ActionChangeMobileWarningFragmentToVerifyEmailFragment(user);
  }

  public static class ActionChangeMobileWarningFragmentToVerifyEmailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChangeMobileWarningFragmentToVerifyEmailFragment(@NonNull User user) {
      // Checked here so a null User fails at the call site, not later when the target screen reads
      // its arguments.
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public User getUser() {
      return (User) arguments.get("user");
    }

    @Override
    public int getActionId() {
      return R.id.action_change_mobile_warning_fragment_to_verify_email_fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user")) {
        User user = (User) arguments.get("user");
        // Since the constructor forbids null, only User's type picks the branch; the last else
        // throws only if User is neither Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
          __result.putParcelable("user", Parcelable.class.cast(user));
        } else if (Serializable.class.isAssignableFrom(User.class)) {
          __result.putSerializable("user", Serializable.class.cast(user));
        } else {
          throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
      ActionChangeMobileWarningFragmentToVerifyEmailFragment that = (ActionChangeMobileWarningFragmentToVerifyEmailFragment) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // For a map hash of 2 and an action id of 9 the result is 31 * 2 + 9 = 71.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionChangeMobileWarningFragmentToVerifyEmailFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }
}
