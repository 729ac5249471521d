/*
 * Gives typed access to a FrameLayout holding an included detail layout and a CardView. inflate
 * creates the tree from LayoutIds.frameCard and calls bind. bind wraps the include's root in an
 * ItemDetailBinding and then finds the card container, so the included views are reached only
 * through that nested object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class FrameCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ItemDetailBinding includedBinding;

  @NonNull
  public final CardView cardContainer;

  private FrameCardBinding(@NonNull FrameLayout root, @NonNull ItemDetailBinding includedBinding,
      @NonNull CardView cardContainer) {
    this.root = root;
    this.includedBinding = includedBinding;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.frameCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.frameCardInclude;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // ItemDetailBinding.bind runs before the container lookup. Any exception it raises therefore
      // comes out before a missing frameCardContainer could be reported.
      ItemDetailBinding includedBinding1 = ItemDetailBinding.bind(includedBinding);

      id = ViewIds.frameCardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new FrameCardBinding((FrameLayout) rootView, includedBinding1, cardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
