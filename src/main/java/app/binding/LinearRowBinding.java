/*
 * Binds a row layout rooted in a LinearLayout that holds a title, a divider, a value text and an
 * icon. inflate builds the tree and calls bind. bind looks up the four ids in order; any null
 * breaks out to a NullPointerException carrying that id's resource name. Otherwise the views go to
 * the private constructor, and getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class LinearRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so the lookup accepts any view class under ViewIds.linearRowDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView icon;

  private LinearRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull View divider, @NonNull TextView valueText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.valueText = valueText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached. When attachToParent is true it is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.linearRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRowBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // With the divider missing, the title is found first, then id becomes ViewIds.linearRowDivider
    // and the value and icon lookups are skipped.
    missingId: {
      id = ViewIds.linearRowTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.linearRowDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.linearRowValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.linearRowIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all four children resolve.
      return new LinearRowBinding((LinearLayout) rootView, titleText, divider, valueText, icon);
    }
    // Runs only after a break, so id always holds a looked-up id whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
