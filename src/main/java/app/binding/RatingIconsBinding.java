/*
 * Wraps an existing ConstraintLayout that contains three divider views and four ImageViews,
 * exposing them as final fields. There is no inflate here, so callers must create or obtain the
 * view themselves and pass it to bind. bind checks seven ids in order and throws naming the first
 * id that is absent. A returned binding always holds all seven child views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;

public final class RatingIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The dividers are typed as plain View, so any widget class carrying these ids passes the
   * lookup, and no narrower type is assumed.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  private RatingIconsBinding(@NonNull ConstraintLayout root, @NonNull View dividerTop,
      @NonNull View dividerMiddle, @NonNull View dividerBottom, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird, @NonNull ImageView iconFourth) {
    this.root = root;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This is the only way to obtain a binding. rootView is cast to ConstraintLayout after the
   * lookups, so passing any other view type fails with ClassCastException even when all seven ids
   * are found.
   */
  @NonNull
  public static RatingIconsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = ViewIds.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The four icons are checked after the three dividers, so if a divider and an icon are both
      // missing, the exception names the divider.
      id = ViewIds.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ViewIds.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ViewIds.icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = ViewIds.icon_fourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      return new RatingIconsBinding((ConstraintLayout) rootView, dividerTop, dividerMiddle,
          dividerBottom, iconFirst, iconSecond, iconThird, iconFourth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
