/*
 * Gives typed access to a LinearLayout holding an icon, a title and a subtitle. inflate builds the
 * layout from its resource and passes the root to bind. bind finds the three children by id,
 * throws naming the first one missing, and otherwise casts the root and builds the object that
 * getRoot later returns.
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

public final class LabeledImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private LabeledImageBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView iconView, @NonNull final TextView subtitleView,
      @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to it by hand afterwards,
    // and only when attachToParent is true.
    final View root = inflater.inflate(LayoutIds.labeledImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabeledImageBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The order of lookups sets which id is reported: with both the title and the icon missing,
      // the message names ViewIds.labeledTitle.
      id = ViewIds.labeledTitle;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ViewIds.labeledSubtitle;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = ViewIds.labeledIcon;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      // The root must be a LinearLayout or the cast throws; the two TextView arguments are
      // positional, so swapping subtitleView and titleView would compile but cross them.
      return new LabeledImageBinding((LinearLayout) rootView, iconView, subtitleView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
