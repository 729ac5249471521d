/*
 * Gives typed access to a form layout inside a NestedScrollView: title, subtitle, a
 * ClearableEditText, a hint, a TextInputLayout and a LoadableButton. inflate creates the tree from
 * LayoutIds.formInput and calls bind. bind checks the six children in a fixed order and then
 * builds the holder. Two fields are public under names that differ from their constructor
 * parameters, so callers must use the field names.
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

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

public final class FormInputBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the view found under ViewIds.formInputField; the constructor receives it as inputField.
   */
  @NonNull
  public final ClearableEditText registerVerifyEmailEntry;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Holds the view found under ViewIds.formSubmit; the constructor receives it as submitButton.
   */
  @NonNull
  public final LoadableButton verifyContinueButton;

  private FormInputBinding(@NonNull NestedScrollView root, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ClearableEditText inputField,
      @NonNull TextView hintText, @NonNull TextInputLayout inputLayout,
      @NonNull LoadableButton submitButton) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.registerVerifyEmailEntry = inputField;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
    this.verifyContinueButton = submitButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(LayoutIds.formInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.formTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.formSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The edit field is checked before the TextInputLayout, so a layout missing both reports
      // formInputField, not formInputLayout.
      id = ViewIds.formInputField;
      ClearableEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.formHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.formInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.formSubmit;
      LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; otherwise ClassCastException is
      // thrown after every child was found.
      return new FormInputBinding((NestedScrollView) rootView, titleText, subtitleText, inputField,
          hintText, inputLayout, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
