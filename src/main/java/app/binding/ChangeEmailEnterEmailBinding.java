/*
 * Wraps the inflated change-email entry step and exposes the current email text, the new email
 * input with its layout, and a loading-capable continue button. inflate loads the layout under a
 * NestedScrollView root and passes it to bind. Bind checks the four children in order and returns
 * a holder of fixed references. Callers read and write the views through these fields, and the
 * holder keeps no state of its own.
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
import com.google.android.material.textfield.TextInputEditText;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

/**
 * Holds the current email, the new email input and the continue button of the change-email step.
 */
public final class ChangeEmailEnterEmailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView currentEmail;

  /**
   * This TextInputLayout is the app's own ui.util class, not the Material one. A layout that puts
   * a plain Material TextInputLayout under this id would fail with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText newEmail;

  @NonNull
  public final LoadableButton verifyContinueButton;

  private ChangeEmailEnterEmailBinding(@NonNull NestedScrollView rootView, @NonNull TextView currentEmail, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText newEmail, @NonNull LoadableButton verifyContinueButton) {
    this.rootView = rootView;
    this.currentEmail = currentEmail;
    this.emailInputLayout = emailInputLayout;
    this.newEmail = newEmail;
    this.verifyContinueButton = verifyContinueButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_email_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailEnterEmailBinding bind(@NonNull View rootView) {
    // Lookups run in the order currentEmail, emailInputLayout, newEmail, verifyContinueButton. The
    // first missing view stops the search, so a layout that lacks both newEmail and the button
    // reports newEmail.
    int id;
    missingId: {
      id = R.id.currentEmail;
      TextView currentEmail = ViewBindings.findChildViewById(rootView, id);
      if (currentEmail == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.newEmail;
      TextInputEditText newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      id = R.id.verifyContinueButton;
      LoadableButton verifyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyContinueButton == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed, and the cast to NestedScrollView
      // is the one check left.
      return new ChangeEmailEnterEmailBinding((NestedScrollView) rootView, currentEmail, emailInputLayout, newEmail, verifyContinueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
