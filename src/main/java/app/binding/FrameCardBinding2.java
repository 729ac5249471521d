/*
 * Gives typed access to a layout whose root is a FrameLayout wrapping a CardView with an icon, a
 * title and a subtitle. Unlike CardItemBinding3, the card here is a child found by id rather than
 * the root. inflate builds the layout from its resource and hands it to bind. bind looks up the
 * four children in turn, throws naming the first missing id, and otherwise builds the object.
 * getRoot returns the outer FrameLayout, not the card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class FrameCardBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private FrameCardBinding2(@NonNull final FrameLayout rootView, @NonNull final CardView cardView,
      @NonNull final ImageView iconView, @NonNull final TextView subtitleView,
      @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameCardBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout itself comes back; when attachToParent is true,
    // it is added to the non-null parent by hand.
    final View root = inflater.inflate(LayoutIds.frameCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameCardBinding2 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups run title, subtitle, icon, card; with both the icon and the card absent, the
      // exception names ViewIds.frameCardIcon, because the first failure breaks out.
      id = ViewIds.frameCardTitle;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ViewIds.frameCardSubtitle;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = ViewIds.frameCardIcon;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = ViewIds.frameCardView;
      final CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      // The constructor takes its views in a different order from the lookups; subtitleView and
      // titleView are both TextView, so swapping them compiles but crosses the fields.
      return new FrameCardBinding2((FrameLayout) rootView, cardView, iconView, subtitleView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
