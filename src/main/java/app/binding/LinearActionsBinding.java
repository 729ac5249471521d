/*
 * Gives typed access to a LinearLayout row: two LoadableButtons with plain-View dividers, a label,
 * an icon and a value TextView. inflate creates the tree from LayoutIds.linearActions and calls
 * bind. bind looks up the seven children in order and throws for the first absent id. Two public
 * fields are second names for views already held elsewhere, so writes through either name reach
 * the same widget.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class LinearActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LoadableButton leftButton;

  /**
   * Typed only as View because nothing beyond View is needed from it; the same holds for
   * rightDivider.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final LoadableButton rightButton;

  /** The same view as {@link #leftButton}, the button CoopAlertDialog's positive side drives; callers read it under this name too. */
  @NonNull
  public final LoadableButton positiveButton;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the view found under ViewIds.linearValue; the constructor receives it as valueText.
   */
  @NonNull
  public final TextView dialogTitle;

  private LinearActionsBinding(@NonNull LinearLayout root, @NonNull LoadableButton leftButton,
      @NonNull View leftDivider, @NonNull LoadableButton rightButton, @NonNull View rightDivider,
      @NonNull TextView labelText, @NonNull ImageView iconImage, @NonNull TextView valueText) {
    this.root = root;
    this.leftButton = leftButton;
    this.leftDivider = leftDivider;
    this.rightButton = rightButton;
    // Assigns the same object as leftButton, so setting loading or click state on one is visible
    // through the other.
    this.positiveButton = leftButton;
    this.rightDivider = rightDivider;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.dialogTitle = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(LayoutIds.linearActions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.linearLeftButton;
      LoadableButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ViewIds.linearLeftDivider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = ViewIds.linearRightButton;
      LoadableButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ViewIds.linearRightDivider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = ViewIds.linearLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.linearIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The value view is looked up last, so it is reported missing only when every other child is
      // present.
      id = ViewIds.linearValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Lookup order and constructor parameter order match, so each found view lands in its own
      // field with no reordering.
      return new LinearActionsBinding((LinearLayout) rootView, leftButton, leftDivider, rightButton,
          rightDivider, labelText, iconImage, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
