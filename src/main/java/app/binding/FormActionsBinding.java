/*
 * Builds or wraps a form layout rooted in a NestedScrollView. It exposes four required children: a
 * LoadableButton, an AppCompatButton, a ClearableEditText and a TextInputLayout. inflate builds
 * the tree and passes the root to bind. bind checks the children in that order and throws a
 * NullPointerException naming the first absent id; otherwise the private constructor stores them
 * unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

public final class FormActionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the LoadableButton found under ViewIds.formActionsSubmitButton, received by the
   * constructor as submitButton.
   */
  @NonNull
  public final LoadableButton searchButton;

  /**
   * Holds the AppCompatButton found under ViewIds.formActionsSecondaryButton.
   */
  @NonNull
  public final AppCompatButton manualButton;

  /**
   * Holds the ClearableEditText found under ViewIds.formActionsInput.
   */
  @NonNull
  public final ClearableEditText postcodeEditText;

  /**
   * Found by its own lookup under ViewIds.formActionsInputLayout, so it is not derived from the
   * edit text above.
   */
  @NonNull
  public final TextInputLayout postcodeLayout;

  private FormActionsBinding(@NonNull NestedScrollView rootView,
      @NonNull LoadableButton submitButton, @NonNull AppCompatButton secondaryButton,
      @NonNull ClearableEditText inputField, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.searchButton = submitButton;
    this.manualButton = secondaryButton;
    this.postcodeEditText = inputField;
    this.postcodeLayout = inputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormActionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done by hand
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.formActions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormActionsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // Order decides the message: with the secondary button and the input both missing, id stops at
    // ViewIds.formActionsSecondaryButton.
    missingId: {
      id = ViewIds.formActionsSubmitButton;
      LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.formActionsSecondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.formActionsInput;
      ClearableEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.formActionsInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FormActionsBinding((NestedScrollView) rootView, submitButton, secondaryButton,
          inputField, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
