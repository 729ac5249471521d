/*
 * Binds a scrolling form into typed fields: a clearable text input inside its input layout, a
 * hint, helper text and a submit button that can show loading. inflate builds the tree and passes
 * it to bind. bind fetches the five children by id in order. It either returns the binding or
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ClearableEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LoadableButton verifyContinueButton;

  /**
   * submitButton is stored as verifyContinueButton, so callers reach the formSubmitButton view
   * under that name. hint and helperText arrive in the reverse of their field declaration order,
   * but each goes to its own field.
   */
  private FormBinding(@NonNull NestedScrollView root, @NonNull ClearableEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull TextView hint, @NonNull TextView helperText,
      @NonNull LoadableButton submitButton) {
    this.root = root;
    this.input = input;
    this.inputLayout = inputLayout;
    this.hint = hint;
    this.helperText = helperText;
    this.verifyContinueButton = submitButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching supplies the parent's layout parameters, and
    // addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The input and its layout are both searched from rootView rather than from each other, and
      // the input is checked first, so if both are missing the error names formInput.
      id = ViewIds.formInput;
      ClearableEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.formInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.formHint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = ViewIds.formHelperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ViewIds.formSubmitButton;
      LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView, or the cast throws ClassCastException.
      return new FormBinding((NestedScrollView) rootView, input, inputLayout, hint, helperText,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
