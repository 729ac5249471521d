/*
 * Wraps an inflated collection option card and exposes its price text, overlay image and action
 * button. inflate loads the card layout and defers to bind. Bind resolves the three children in
 * order, casts the root to CardView and returns a holder. A caller that already has the card view
 * can call bind alone.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;

/**
 * Holds the price, the overlay image and the action button of a collection option card.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final MaterialButton actionButton;

  private CardItemBinding(@NonNull CardView rootView, @NonNull TextView priceText, @NonNull ImageView overlayImage, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.overlayImage = overlayImage;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView, so callers that
    // attach must pass the container.
    View root = inflater.inflate(R.layout.app_binding_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a child is missing, control leaves the block with
    // id still set, so a card that lacks only actionButton reports that id rather than priceText.
    int id;
    missingId: {
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // All three children have been found by this point, so the cast is the last step that can
      // fail.
      return new CardItemBinding((CardView) rootView, priceText, overlayImage, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
