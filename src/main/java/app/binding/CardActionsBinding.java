/*
 * Gives typed access to the card-actions layout: a CardView root holding a title, two
 * LoadableButtons and four detail TextViews. inflate builds the view tree from
 * LayoutIds.cardActions and hands it to bind. bind looks up each child by id in a fixed order and
 * then either builds the immutable holder or throws, naming the first id it could not find.
 * Callers then read the public final fields; no lookup is repeated after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class CardActionsBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LoadableButton primaryButton;

  @NonNull
  public final LoadableButton secondaryButton;

  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText4;

  private CardActionsBinding(@NonNull CardView root, @NonNull TextView titleText,
      @NonNull LoadableButton primaryButton, @NonNull LoadableButton secondaryButton,
      @NonNull TextView detailText1, @NonNull TextView detailText2, @NonNull TextView detailText3,
      @NonNull TextView detailText4) {
    this.root = root;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below, so the returned binding always
    // wraps the inflated layout itself rather than the parent.
    View root = inflater.inflate(LayoutIds.cardActions, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves the failing id behind: if the
    // title is found but the primary button is not, id holds cardActionsPrimary when control
    // reaches the throw.
    missingId: {
      id = ViewIds.cardActionsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cardActionsPrimary;
      LoadableButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.cardActionsSecondary;
      LoadableButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.cardActionsDetail1;
      TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = ViewIds.cardActionsDetail2;
      TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = ViewIds.cardActionsDetail3;
      TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = ViewIds.cardActionsDetail4;
      TextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView. Any other type fails here
      // with ClassCastException, and only after every child was found.
      return new CardActionsBinding((CardView) rootView, titleText, primaryButton, secondaryButton,
          detailText1, detailText2, detailText3, detailText4);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
