/*
 * Binds the LayoutIds.nestedScrollFields layout, rooted in a NestedScrollView, to typed references
 * for a clearable text field, its input layout, three labels and a LoadableButton. inflate creates
 * the tree without attaching it, attaches it to the parent on request and passes it to bind. bind
 * looks up six descendants in order and returns an instance only after all of them are found. The
 * first missing one ends binding with a NullPointerException carrying its resource name.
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

public final class NestedScrollFieldsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ClearableEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Filled from the actionButton parameter, which bind finds under ViewIds.fieldsActionButton.
   */
  @NonNull
  public final LoadableButton verifyContinueButton;

  /**
   * Parameters arrive in the order bind looks the views up, which is also the field order.
   */
  private NestedScrollFieldsBinding(@NonNull NestedScrollView rootView,
      @NonNull ClearableEditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull LoadableButton actionButton) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.verifyContinueButton = actionButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollFieldsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the flag check below.
    View root = inflater.inflate(LayoutIds.nestedScrollFields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollFieldsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // A break from any lookup jumps to the error code with id left at the failing constant. For
    // example, a missing second label leaves id at ViewIds.fieldsLabelTwo, and the message names
    // that resource.
    missingId: {
      id = ViewIds.fieldsInputField;
      ClearableEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.fieldsInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.fieldsLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.fieldsLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.fieldsLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.fieldsActionButton;
      LoadableButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView and throws ClassCastException for another type,
      // even after every child was found.
      return new NestedScrollFieldsBinding((NestedScrollView) rootView, inputField, inputLayout,
          labelOne, labelTwo, labelThree, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
