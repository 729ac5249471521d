/*
 * Wraps a card container layout with a FrameLayout root, exposing the card view and a
 * DetailHeaderBinding built from an included child. inflate builds the layout and hands the root
 * to bind. bind finds and binds the content view first, then finds the card, and throws naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class CardContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * A typed binding for the included content, not the raw view; it is created from the view found
   * under card_container_content.
   */
  @NonNull
  public final DetailHeaderBinding contentBinding;

  @NonNull
  public final CardView cardView;

  private CardContainerBinding(@NonNull FrameLayout rootFrame,
      @NonNull DetailHeaderBinding contentBinding, @NonNull CardView cardView) {
    this.rootFrame = rootFrame;
    this.contentBinding = contentBinding;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static CardContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params; attachment, if requested,
    // happens through addView on the next lines, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.card_container_content;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The content binding is built before the card lookup, so a missing card is reported only
      // after the content has bound.
      DetailHeaderBinding binding_contentBinding = DetailHeaderBinding.bind(contentBinding);

      id = ViewIds.card_container_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CardContainerBinding((FrameLayout) rootView, binding_contentBinding, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
