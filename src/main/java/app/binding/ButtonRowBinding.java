/*
 * Gives typed access to a LinearLayout row holding a button, an icon, a title and a subtitle, so
 * callers need not search for them again. inflate builds the row from its layout resource and
 * passes it to bind. bind looks up each child by id, throws on the first one missing, and only
 * then runs the private constructor. getRoot returns the row for the caller to place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private ButtonRowBinding(@NonNull final LinearLayout rootView, @NonNull final Button button,
      @NonNull final ImageView iconView, @NonNull final TextView subtitleView,
      @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.button = button;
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
  public static ButtonRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the call returns the row itself rather than the parent; parent is
    // still passed so the row's layout params are built for it, and attaching is done by hand
    // below, which needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.buttonRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id here first, so after a break id names the missing view; for
    // example, with the title missing, the message names ViewIds.rowTitle.
    int id;
    missingId: {
      id = ViewIds.rowButton;
      final Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = ViewIds.rowIcon;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = ViewIds.rowTitle;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ViewIds.rowSubtitle;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new ButtonRowBinding((LinearLayout) rootView, button, iconView, subtitleView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
