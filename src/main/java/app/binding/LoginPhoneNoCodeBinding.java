/*
 * Wraps the no-code step of phone login: a scrolling layout with a description text, a
 * LoadableButton that resends the code and a text that acts as the change-number action. The
 * inflate overloads create the view tree and pass it to bind. bind resolves the three children in
 * a fixed order and returns a binding only if all of them exist.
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
 * Holds the description and the resend and change-number actions of the "no SMS code" step.
 */
public final class LoginPhoneNoCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView registerPhoneNoCodeDescription;

  @NonNull
  public final LoadableButton registerPhoneNoCodeResend;

  @NonNull
  public final TextView registerPhoneNoCodeChangeNumber;

  private LoginPhoneNoCodeBinding(@NonNull NestedScrollView rootView, @NonNull TextView registerPhoneNoCodeDescription, @NonNull LoadableButton registerPhoneNoCodeResend, @NonNull TextView registerPhoneNoCodeChangeNumber) {
    this.rootView = rootView;
    this.registerPhoneNoCodeDescription = registerPhoneNoCodeDescription;
    this.registerPhoneNoCodeResend = registerPhoneNoCodeResend;
    this.registerPhoneNoCodeChangeNumber = registerPhoneNoCodeChangeNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPhoneNoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPhoneNoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false for the inflater, so the call returns the inflated root
    // itself rather than the parent, and that root is what gets bound.
    View root = inflater.inflate(R.layout.login_phone_no_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPhoneNoCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first missing child. For example, if both
    // the resend button and the change-number text were absent, only the resend id would be
    // reported.
    missingId: {
      id = R.id.registerPhoneNoCodeDescription;
      TextView registerPhoneNoCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneNoCodeDescription == null) {
        break missingId;
      }

      id = R.id.registerPhoneNoCodeResend;
      LoadableButton registerPhoneNoCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneNoCodeResend == null) {
        break missingId;
      }

      id = R.id.registerPhoneNoCodeChangeNumber;
      TextView registerPhoneNoCodeChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneNoCodeChangeNumber == null) {
        break missingId;
      }

      return new LoginPhoneNoCodeBinding((NestedScrollView) rootView, registerPhoneNoCodeDescription, registerPhoneNoCodeResend, registerPhoneNoCodeChangeNumber);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message names the child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
