/*
 * Binds a layout with a FrameLayout root to its card, title text, subtitle text and icon image.
 * inflate creates the views and defers to bind. bind resolves the four children in a fixed order
 * and returns a holder whose fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding9 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  private CardItemBinding9(@NonNull FrameLayout root, @NonNull CardView card,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage) {
    this.root = root;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding9 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so attaching is done by hand below, and inflate returns the
    // newly inflated root, not parent, for bind to use.
    View root = inflater.inflate(com.meldenia.prescriptions.LayoutIds.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding9 bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the error below.
    int id;
    // Each null lookup breaks out of this labeled block to the error path, so all four views must
    // be present for the constructor to run.
    missingId: {
      id = com.meldenia.prescriptions.ViewIds.cardView;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.cardSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.cardIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a root that is not a FrameLayout
      // surfaces as a ClassCastException rather than the missing-view error.
      return new CardItemBinding9((FrameLayout) rootView, card, titleText, subtitleText, iconImage);
    }
    // The message carries the resource name of the failed id, and the error is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
