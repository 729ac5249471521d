/*
 * Wraps the inflated no-code step and exposes two description texts and a loading-capable resend
 * button. inflate loads the layout and passes the NestedScrollView root to bind. Bind finds the
 * three children in a fixed order and builds the holder. Calling bind alone suits a view that is
 * already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;

/**
 * Holds the description texts and the resend button of the "no code received" step.
 */
public final class ChangeMobileMobileNoCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView settingsChangeEmailPhoneNoCodeDescription;

  @NonNull
  public final LoadableButton settingsChangeEmailPhoneNoCodeResend;

  private ChangeMobileMobileNoCodeBinding(@NonNull NestedScrollView rootView, @NonNull TextView descriptionText, @NonNull TextView settingsChangeEmailPhoneNoCodeDescription, @NonNull LoadableButton settingsChangeEmailPhoneNoCodeResend) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.settingsChangeEmailPhoneNoCodeDescription = settingsChangeEmailPhoneNoCodeDescription;
    this.settingsChangeEmailPhoneNoCodeResend = settingsChangeEmailPhoneNoCodeResend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeMobileMobileNoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeMobileMobileNoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params at inflate time. When attachToParent is true, addView
    // attaches the root, and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.change_mobile_mobile_no_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeMobileMobileNoCodeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path needs no separate branch for each view.
    // If only the resend button is missing, id is settingsChangeEmailPhoneNoCodeResend when the
    // block is left.
    int id;
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.settingsChangeEmailPhoneNoCodeDescription;
      TextView settingsChangeEmailPhoneNoCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsChangeEmailPhoneNoCodeDescription == null) {
        break missingId;
      }

      id = R.id.settingsChangeEmailPhoneNoCodeResend;
      LoadableButton settingsChangeEmailPhoneNoCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (settingsChangeEmailPhoneNoCodeResend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new ChangeMobileMobileNoCodeBinding((NestedScrollView) rootView, descriptionText, settingsChangeEmailPhoneNoCodeDescription, settingsChangeEmailPhoneNoCodeResend);
    }
    // The message shows the full resource name rather than the raw number, so a missing view can
    // be traced to its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
