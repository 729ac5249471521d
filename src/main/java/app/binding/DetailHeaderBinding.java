/*
 * Wraps an already inflated header view into typed fields: an icon, two text views, a subtitle, a
 * divider, a barrier and an action row. No inflate method exists here, so the view must come from
 * elsewhere. bind looks up seven children in a fixed order. It either builds the binding or throws
 * a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;

public final class DetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView nameView;

  /**
   * Constructor names differ from field names: titleText is kept as nameView and detailText as
   * addressView, so the detailTitleText and detailText ids feed those two fields.
   */
  private DetailHeaderBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull View divider,
      @NonNull TextView subtitle, @NonNull TextView detailText, @NonNull LinearLayout actions) {
    this.root = root;
    this.barrier = barrier;
    this.icon = icon;
    this.nameView = titleText;
    this.divider = divider;
    this.subtitle = subtitle;
    this.addressView = detailText;
    this.actions = actions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookup order is barrier, icon, title text, divider, subtitle, detail text, actions. That
    // order decides which id the error names, so with the divider and the actions both missing the
    // divider is reported.
    missingId: {
      // A Barrier is a View subclass, so it is found and stored like the drawn children.
      id = ViewIds.detailBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.detailIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.detailTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.detailDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.detailSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.detailActions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DetailHeaderBinding((ConstraintLayout) rootView, barrier, icon, titleText, divider,
          subtitle, detailText, actions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
