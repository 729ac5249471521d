/*
 * Gives typed access to a CardView layout holding an ImageView and a TextView. inflate creates the
 * tree from LayoutIds.cardImageText and passes it to bind. bind finds both children or throws for
 * the first absent id.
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

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class CardImageTextBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  private CardImageTextBinding(@NonNull CardView root, @NonNull ImageView iconImage,
      @NonNull TextView labelText) {
    this.root = root;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below, and only on request. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.cardImageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.cardImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This lookup is reached only after the image was found, so a layout missing both views
      // reports cardImage.
      id = ViewIds.cardLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast to CardView; a different root type throws ClassCastException.
      return new CardImageTextBinding((CardView) rootView, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
