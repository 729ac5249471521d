/*
 * Wraps one pharmacy row in a CardView. The row holds name and address, each taken from two
 * separately looked-up texts, a distance icon with two distance texts, a collection note, the
 * opening-times toggle, a container for opening rows and a select button. bind looks up twelve ids
 * in order and derives openingToggle from openingTimesToggle instead of searching for it. It then
 * passes fourteen values, root included, to the constructor. A missing child stops bind with
 * NullPointerException naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;

/**
 * Holds the name, address, distance, opening times and select button of one pharmacy row.
 */
public final class PharmacyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found among the root's children by id, so it is a different view from the CardView root
   * returned by getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView itemPharmacyDistance;

  @NonNull
  public final TextView collectionNote;

  /**
   * openingToggle holds this same reference, so text or listeners set through either field act on
   * one view.
   */
  @NonNull
  public final TextView openingTimesToggle;

  @NonNull
  public final TextView openingToggle;

  /**
   * Container for opening-time rows; because it is a LinearLayout, rows added to it stack in its
   * orientation.
   */
  @NonNull
  public final LinearLayout itemPharmacyOpeningRowContainer;

  @NonNull
  public final MaterialButton selectButton;

  /**
   * The constructor takes openingToggle as a parameter of its own, but bind passes it the same
   * object as openingTimesToggle.
   */
  private PharmacyItemBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull TextView nameText, @NonNull TextView nameView, @NonNull TextView addressText, @NonNull TextView addressView, @NonNull ImageView distanceIcon, @NonNull TextView distanceText, @NonNull TextView itemPharmacyDistance, @NonNull TextView collectionNote, @NonNull TextView openingTimesToggle, @NonNull TextView openingToggle, @NonNull LinearLayout itemPharmacyOpeningRowContainer, @NonNull MaterialButton selectButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nameText = nameText;
    this.nameView = nameView;
    this.addressText = addressText;
    this.addressView = addressView;
    this.distanceIcon = distanceIcon;
    this.distanceText = distanceText;
    this.itemPharmacyDistance = itemPharmacyDistance;
    this.collectionNote = collectionNote;
    this.openingTimesToggle = openingTimesToggle;
    this.openingToggle = openingToggle;
    this.itemPharmacyOpeningRowContainer = itemPharmacyOpeningRowContainer;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve searches sets id first, so a break reports the first absent child in this
    // order. A view found with the wrong class fails instead with ClassCastException at the
    // assignment.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Unlike openingToggle, nameView is searched under its own id, so the layout must contain
      // both nameText and nameView.
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.distanceIcon;
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // Distance appears in two TextViews, distanceText and itemPharmacyDistance, each with its
      // own id and each required.
      id = R.id.itemPharmacyDistance;
      TextView itemPharmacyDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemPharmacyDistance == null) {
        break missingId;
      }

      id = R.id.collectionNote;
      TextView collectionNote = ViewBindings.findChildViewById(rootView, id);
      if (collectionNote == null) {
        break missingId;
      }

      id = R.id.openingTimesToggle;
      TextView openingTimesToggle = ViewBindings.findChildViewById(rootView, id);
      if (openingTimesToggle == null) {
        break missingId;
      }

      // The collection summary names the same toggle openingToggle.
      TextView openingToggle = openingTimesToggle;

      id = R.id.itemPharmacyOpeningRowContainer;
      LinearLayout itemPharmacyOpeningRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPharmacyOpeningRowContainer == null) {
        break missingId;
      }

      id = R.id.selectButton;
      MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Fourteen arguments in constructor order. openingTimesToggle and openingToggle are passed
      // side by side as the same reference.
      return new PharmacyItemBinding((CardView) rootView, cardView, nameText, nameView, addressText, addressView, distanceIcon, distanceText, itemPharmacyDistance, collectionNote, openingTimesToggle, openingToggle, itemPharmacyOpeningRowContainer, selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
