/*
 * Gives typed access to a card layout whose root is a CardView holding icons, text views, a
 * separator, an inner ConstraintLayout and two LoadableButtons. inflate builds the layout from its
 * resource and defers to bind. bind looks up every child in a fixed order, stops at the first
 * missing id and throws with that id's resource name, so the private constructor only ever
 * receives a complete set. The root is kept twice: as the private value returned by getRoot and as
 * the public cardView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class CardItemBinding3 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView iconView;

  /**
   * Holds the view found under ViewIds.logoView; the constructor and bind keep the name logoView
   * for it.
   */
  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final LoadableButton primaryButton;

  @NonNull
  public final View separator;

  @NonNull
  public final LoadableButton secondaryButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView trailingIcon;

  /**
   * Arguments are positional, and several share a type: four ImageViews, four TextViews, two
   * LoadableButtons and the CardView twice. Swapping two of the same type still compiles but wires
   * the wrong view to a field, so the call at the end of bind must keep this exact order.
   */
  private CardItemBinding3(@NonNull final CardView rootView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final CardView cardView,
      @NonNull final TextView detailView, @NonNull final ImageView iconView,
      @NonNull final ImageView logoView, @NonNull final LoadableButton primaryButton,
      @NonNull final View separator, @NonNull final LoadableButton secondaryButton,
      @NonNull final ImageView statusIcon, @NonNull final TextView statusView,
      @NonNull final TextView subtitleView, @NonNull final TextView titleView,
      @NonNull final ImageView trailingIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.detailView = detailView;
    this.iconView = iconView;
    this.badgeView = logoView;
    this.primaryButton = primaryButton;
    this.separator = separator;
    this.secondaryButton = secondaryButton;
    this.statusIcon = statusIcon;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card as the return value; attaching happens
    // below, and only when a non-null parent is given.
    final View root = inflater.inflate(LayoutIds.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding3 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The lookup order decides which view is reported when several are absent: if both iconView
      // and statusView are missing, the exception names iconView's id, because the break happens
      // at the first failure.
      id = ViewIds.iconView;
      // findChildViewById is generic, so this assignment casts; a view of another type stored
      // under this id throws ClassCastException here instead of reaching the NullPointerException
      // below.
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = ViewIds.logoView;
      final ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }
      id = ViewIds.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = ViewIds.contentLayout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = ViewIds.primaryButton;
      final LoadableButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = ViewIds.secondaryButton;
      final LoadableButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // The card itself is the root view.
      final CardView cardView = (CardView) rootView;
      id = ViewIds.cardTitleView;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ViewIds.subtitleView;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = ViewIds.detailView;
      final TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      id = ViewIds.statusIcon;
      final ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = ViewIds.statusView;
      final TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      id = ViewIds.trailingIcon;
      final ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }
      // cardView is passed twice, as the root that getRoot returns and as the public cardView
      // field, so both names refer to one object.
      return new CardItemBinding3(cardView, contentLayout, cardView, detailView, iconView, logoView, primaryButton, separator, secondaryButton, statusIcon, statusView, subtitleView, titleView, trailingIcon);
    }
    // Resources.getResourceName turns the int id into its package:type/entry name, making the
    // message readable; the id comes from the last lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
