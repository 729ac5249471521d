/*
 * Binds a FrameLayout-rooted card layout holding a photo, a CardView, a second image and a
 * caption. inflate creates it from LayoutIds.imageCard, attaches it when asked, and passes it to
 * bind. bind resolves four ids in turn and throws a NullPointerException naming the first missing
 * one.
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

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

/** Binding class for an image card with an icon and a caption. */
public final class ImageCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final CardView card;

  /**
   * Set from the view at ViewIds.imageCardBadge, which the constructor receives as badge.
   */
  @NonNull
  public final ImageView itemExemptionPatientDot;

  @NonNull
  public final TextView caption;

  private ImageCardBinding(@NonNull FrameLayout root, @NonNull ImageView photo,
      @NonNull CardView card, @NonNull ImageView badge, @NonNull TextView caption) {
    this.root = root;
    this.photo = photo;
    this.card = card;
    this.itemExemptionPatientDot = badge;
    this.caption = caption;
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The photo and the badge are both ImageViews, so only their ids tell them apart. Swapping
      // those ids in the layout would swap the two fields without any error.
      id = ViewIds.imageCardPhoto;
      ImageView photo = ViewBindings.findChildViewById(view, id);
      if (photo == null) {
        break missingId;
      }

      id = ViewIds.imageCardCard;
      CardView card = ViewBindings.findChildViewById(view, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.imageCardBadge;
      ImageView badge = ViewBindings.findChildViewById(view, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.imageCardCaption;
      TextView caption = ViewBindings.findChildViewById(view, id);
      if (caption == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. The root cast can still throw
      // ClassCastException if the root is not a FrameLayout.
      return new ImageCardBinding((FrameLayout) view, photo, card, badge, caption);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group, boolean attach) {
    // Inflates detached so the returned view is the card's own root. addView below attaches it
    // only when attach is true.
    View view = inflater.inflate(LayoutIds.imageCard, group, false);
    if (attach) {
      group.addView(view);
    }
    return bind(view);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
