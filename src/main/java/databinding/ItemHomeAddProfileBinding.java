/*
 * Binds the add-profile row, whose FrameLayout root contains a CardView plus title and subtitle
 * TextViews. inflate builds the row from R.layout.item_home_add_profile and hands it to bind. bind
 * resolves the three children in order and only then constructs the binding, so any caller holding
 * an instance can rely on every field being non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the card, title and subtitle of the add-profile row.
 */
public final class ItemHomeAddProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ItemHomeAddProfileBinding(@NonNull FrameLayout rootView, @NonNull CardView card, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAddProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated FrameLayout as the returned root. parent only informs its layout
    // params until addView runs.
    View root = inflater.inflate(R.layout.item_home_add_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAddProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // id was card until this line, so a missing card view produces a message naming card rather
      // than title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemHomeAddProfileBinding((FrameLayout) rootView, card, title, subtitle);
    }
    // Resolves the integer id back to its resource name so the failure message is readable, for
    // example ending in :id/subtitle when only the subtitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
