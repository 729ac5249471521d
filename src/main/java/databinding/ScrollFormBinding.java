/*
 * Binds the booking details step: a NestedScrollView root holding two input layouts with their
 * edit fields, a MaterialCheckBox with its label, and a LoadableButton. inflate builds it from
 * R.layout.databinding_scroll_form and delegates to bind, which looks up the seven views in field
 * order and throws on the first missing one. Input layouts and edit fields are found independently
 * by their own ids, so the binding keeps separate references to each container and its field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

/**
 * Holds the two inputs, the terms check box, its label and the confirm button of the booking details step.
 */
public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as the TextInputLayout from the app's own ui.util package, not the Material one, so
   * the view found under this id must be that class.
   */
  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputEditText linkedPatientsDetailsDobEntry;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView labelView;

  /**
   * A LoadableButton from ui.util. Assigning the found view to it casts, so the layout must use
   * this class under the confirmButton id.
   */
  @NonNull
  public final LoadableButton confirmButton;

  private ScrollFormBinding(@NonNull NestedScrollView rootView, @NonNull TextInputLayout firstInputLayout, @NonNull TextInputEditText linkedPatientsDetailsDobEntry, @NonNull TextInputLayout secondInputLayout, @NonNull TextInputEditText secondInput, @NonNull MaterialCheckBox checkBox, @NonNull TextView labelView, @NonNull LoadableButton confirmButton) {
    this.rootView = rootView;
    this.firstInputLayout = firstInputLayout;
    this.linkedPatientsDetailsDobEntry = linkedPatientsDetailsDobEntry;
    this.secondInputLayout = secondInputLayout;
    this.secondInput = secondInput;
    this.checkBox = checkBox;
    this.labelView = labelView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the NestedScrollView as the returned root. parent only supplies layout params
    // before the optional addView.
    View root = inflater.inflate(R.layout.databinding_scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      // Looked up after firstInputLayout. If the layout is found but this field is not, the
      // message names linkedPatientsDetailsDobEntry.
      id = R.id.linkedPatientsDetailsDobEntry;
      TextInputEditText linkedPatientsDetailsDobEntry = ViewBindings.findChildViewById(rootView, id);
      if (linkedPatientsDetailsDobEntry == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The label is a TextView separate from the check box and is found by its own id.
      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      LoadableButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast requires a NestedScrollView.
      return new ScrollFormBinding((NestedScrollView) rootView, firstInputLayout, linkedPatientsDetailsDobEntry, secondInputLayout, secondInput, checkBox, labelView, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
