/*
 * Binds a CardView layout holding a divider, an icon, a separator, a bulleted description and a
 * title into typed fields. inflate builds the tree and passes it to bind, which fetches the five
 * children by id in a fixed order. bind returns the binding, or throws a NullPointerException
 * carrying the resource name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ui.util.BulletedTextView;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class CardItemBinding4 implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final BulletedTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in bind's lookup order rather than field order, and each is stored in the
   * field of the same name.
   */
  private CardItemBinding4(@NonNull CardView root, @NonNull View divider, @NonNull ImageView icon,
      @NonNull View separator, @NonNull BulletedTextView description, @NonNull TextView title) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.separator = separator;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but not attaching gives the root the parent's layout parameters, and
    // attaching happens only through addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.cardItem4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding4 bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run divider, icon, separator, description, title, and the block is left at the first
    // null, so with both icon and title absent the error names cardIcon.
    missingId: {
      id = ViewIds.cardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.cardIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.cardSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.cardDescription;
      BulletedTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.cardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException after all five children
      // were found.
      return new CardItemBinding4((CardView) rootView, divider, icon, separator, description,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
