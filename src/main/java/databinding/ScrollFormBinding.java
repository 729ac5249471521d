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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

/**
 * Holds the texts, the two inputs, the terms check box and the buttons of the booking details and linked patient guidance steps.
 */
public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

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

  @NonNull
  public final LoadableButton confirmButton;

  @NonNull
  public final MaterialButton actionButton;

  private ScrollFormBinding(@NonNull NestedScrollView rootView, @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextInputLayout firstInputLayout, @NonNull TextInputEditText linkedPatientsDetailsDobEntry, @NonNull TextInputLayout secondInputLayout, @NonNull TextInputEditText secondInput, @NonNull MaterialCheckBox checkBox, @NonNull TextView labelView, @NonNull LoadableButton confirmButton, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.firstInputLayout = firstInputLayout;
    this.linkedPatientsDetailsDobEntry = linkedPatientsDetailsDobEntry;
    this.secondInputLayout = secondInputLayout;
    this.secondInput = secondInput;
    this.checkBox = checkBox;
    this.labelView = labelView;
    this.confirmButton = confirmButton;
    this.actionButton = actionButton;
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
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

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

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ScrollFormBinding((NestedScrollView) rootView, subtitleText, detailText, firstInputLayout, linkedPatientsDetailsDobEntry, secondInputLayout, secondInput, checkBox, labelView, confirmButton, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
