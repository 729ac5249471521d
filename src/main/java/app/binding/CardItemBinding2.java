/*
 * Builds or wraps a card item layout whose root is a CardView, resolving twelve child views plus
 * the root into public final fields. inflate creates the tree and calls bind. bind looks up each
 * child id in a fixed order and stops at the first missing one, reporting its resource name in a
 * NullPointerException. Otherwise it hands every view to the private constructor. getRoot and the
 * cardView field both return the root object itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class CardItemBinding2 implements ViewBinding {
  /**
   * Root CardView. bind stores this same reference in cardView as well.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * Typed as a plain View, so any view type under ViewIds.cardItemDivider is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Nested layout found under ViewIds.cardItemContent. The buttons and texts are still looked up
   * from the root, not from inside this view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoadableButton buttonPrimary;

  @NonNull
  public final LoadableButton buttonSecondary;

  /**
   * Not a child lookup: bind sets this field to the root view, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView arrowIcon;

  private CardItemBinding2(@NonNull CardView rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull LoadableButton buttonPrimary,
      @NonNull LoadableButton buttonSecondary, @NonNull CardView cardView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the card take layout params from it. A
    // true attachToParent adds the view afterwards and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // Checks run top to bottom and the first null wins. If buttonPrimary and arrowIcon are both
    // absent, id is left at ViewIds.cardItemButtonPrimary and the later lookups never run.
    missingId: {
      id = ViewIds.cardItemImageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ViewIds.cardItemImageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ViewIds.cardItemDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.cardItemContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.cardItemButtonPrimary;
      LoadableButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = ViewIds.cardItemButtonSecondary;
      LoadableButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      // This cast is not guarded by any null check. It runs after the six lookups above and before
      // the text lookups, so a root that is not a CardView throws ClassCastException here, even if
      // later children are missing.
      CardView cardView = (CardView) rootView;

      id = ViewIds.cardItemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cardItemSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.cardItemDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.cardItemStatusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.cardItemStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.cardItemArrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and cardView receive the
      // identical reference.
      return new CardItemBinding2((CardView) rootView, imageFirst, imageSecond, divider,
          contentLayout, buttonPrimary, buttonSecondary, cardView, titleText, subtitleText,
          detailText, statusIcon, statusText, arrowIcon);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
