/*
 * Exposes the icon_text_row layout, a ConstraintLayout row with an icon, a title and a subtitle,
 * through typed final fields. inflate builds the row and calls bind, which resolves row_icon,
 * row_title and row_subtitle in that order and throws naming the first one it cannot find. Only
 * three views are looked up, yet five public fields are filled, because two fields alias the title
 * and subtitle views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  /** The same view as {@link #titleText}; callers read it under this name too. */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitleText;

  /** The same view as {@link #subtitleText}; callers read it under this name too. */
  @NonNull
  public final TextView body;

  /**
   * Setting text through title or titleText changes the same widget, and the alias fields need no
   * extra lookup in bind.
   */
  private IconTextRowBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
    this.title = titleText;
    this.subtitleText = subtitleText;
    this.body = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.icon_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds.row_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.row_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.row_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned views. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new IconTextRowBinding((ConstraintLayout) rootView, icon, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
