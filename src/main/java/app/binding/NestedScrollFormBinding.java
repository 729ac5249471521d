/*
 * Binds the LayoutIds.nestedScrollForm layout, a NestedScrollView root, to typed references for a
 * title, a LoadableButton, a clearable text entry and its input layout. inflate builds the tree
 * without attaching it, adds it to the parent when asked and calls bind. bind resolves the four
 * views by id and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedScrollFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Set from the submitButton argument, which bind finds under ViewIds.formSubmitButton.
   */
  @NonNull
  public final LoadableButton registerUpdateEmailButton;

  /**
   * Set from the inputField argument, which bind finds under ViewIds.formInputField.
   */
  @NonNull
  public final ClearableEditText registerUpdateEmailEntry;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Constructor parameter names differ from the fields they fill, so match them by position:
   * submitButton, then inputField.
   */
  private NestedScrollFormBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleText,
      @NonNull LoadableButton submitButton, @NonNull ClearableEditText inputField,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.registerUpdateEmailButton = submitButton;
    this.registerUpdateEmailEntry = inputField;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(LayoutIds.nestedScrollForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookup order is title, button, entry, then layout; a break from any of them skips the return
    // with id still set to that view's constant.
    missingId: {
      id = ViewIds.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.formSubmitButton;
      LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.formInputField;
      ClearableEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.formInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new NestedScrollFormBinding((NestedScrollView) rootView, titleText, submitButton,
          inputField, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
