/*
 * Inflates or wraps a card item layout and returns typed references to its card, title, subtitle
 * and menu button. inflate builds the view tree and then defers to bind, so both routes end in the
 * same lookups. bind resolves each child id in a fixed order and builds the binding only when all
 * four are present; otherwise it throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding5 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from bind's lookup order, and the two TextView parameters share a
   * type, so swapping them would still compile but point title and subtitle at each other's views.
   */
  private CardItemBinding5(@NonNull FrameLayout root, @NonNull CardView card,
      @NonNull ImageButton menuButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.root = root;
    this.card = card;
    this.menuButton = menuButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding5 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting parent supply
    // layout params, and attaching is then done by hand. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.cardItem5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding5 bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.cardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout, even when every child
      // was found.
      return new CardItemBinding5((FrameLayout) rootView, card, menuButton, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
