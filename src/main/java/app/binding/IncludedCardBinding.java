/*
 * Binds a FrameLayout-rooted layout that includes another layout and contains a CardView. bind
 * finds the included view first and wraps it with DetailRowBinding2.bind, then finds the card. A
 * missing id throws a NullPointerException that names it. inflate creates the tree from
 * LayoutIds.includedCard and attaches it only when asked.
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

/** Binding class for a card layout with an included section. */
public final class IncludedCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final DetailRowBinding2 content;

  @NonNull
  public final CardView card;

  private IncludedCardBinding(@NonNull FrameLayout root, @NonNull DetailRowBinding2 content,
      @NonNull CardView card) {
    this.root = root;
    this.content = content;
    this.card = card;
  }

  @NonNull
  public static IncludedCardBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.includedCardContent;
      // Fetched as a plain View because only DetailRowBinding2.bind uses it. The nested binding is
      // built before the card lookup, so it already exists even when the card then turns out to be
      // missing.
      View content = ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }
      DetailRowBinding2 binding_content = DetailRowBinding2.bind(content);

      id = ViewIds.includedCardCard;
      CardView card = ViewBindings.findChildViewById(view, id);
      if (card == null) {
        break missingId;
      }

      return new IncludedCardBinding((FrameLayout) view, binding_content, card);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludedCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group, boolean attach) {
    // The parent gives layout parameters only, and the inflater does not attach. That way bind
    // gets the FrameLayout root it casts to.
    View view = inflater.inflate(LayoutIds.includedCard, group, false);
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
