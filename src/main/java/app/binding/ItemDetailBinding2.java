/*
 * Binds a layout with a ConstraintLayout root to two image views and two text views. inflate
 * produces the tree and calls bind. bind resolves the images first, then the texts, and builds the
 * holder only if none is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ItemDetailBinding2(@NonNull ConstraintLayout root, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the layout parameters come from parent while leaving
    // the adding to attachToParent. parent may be null only when that flag is false.
    View root = inflater.inflate(com.meldenia.prescriptions.LayoutIds.itemDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the error below.
    int id;
    // Every failed lookup breaks to the shared error path with id still set to the id being
    // searched, so the message names exactly one view.
    missingId: {
      id = com.meldenia.prescriptions.ViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned views, and the cast requires the
      // root to be a ConstraintLayout.
      return new ItemDetailBinding2((ConstraintLayout) rootView, firstImage, secondImage,
          firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With firstImage found and secondImage missing, the message carries secondImage's resource
    // name and the text lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
