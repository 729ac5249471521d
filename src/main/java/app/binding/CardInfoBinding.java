/*
 * Holds typed references to the views of the card_info layout: a FrameLayout root holding a
 * CardView, a title, a detail LinearLayout and a value text. inflate creates the layout and hands
 * it to bind. bind looks up four child ids in a fixed order and either returns a binding holding
 * all of them or throws, naming the first id it could not find. Every public field is final and
 * set once in the private constructor, so a binding never points at a different view later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView valueText;

  private CardInfoBinding(@NonNull FrameLayout root, @NonNull CardView card,
      @NonNull TextView titleText, @NonNull LinearLayout detailLayout,
      @NonNull TextView valueText) {
    this.root = root;
    this.card = card;
    this.titleText = titleText;
    this.detailLayout = detailLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters, and attaching is done separately below.
    // So when attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.card_detail;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ViewIds.card_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. Any other root type fails here with
      // ClassCastException, even after all four lookups passed.
      return new CardInfoBinding((FrameLayout) rootView, card, titleText, detailLayout, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
