/*
 * Binds one saved-card row whose seven child views are all required. Callers either inflate
 * R.layout.item_card_select through the inflate overloads or pass an existing root to bind. Either
 * way, bind checks every view before any binding exists, so a returned instance never holds a null
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the logo, number, expiry, selection and remove controls of one saved card row.
 */
public final class ItemCardSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCardLogo;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageButton removeButton;

  /**
   * Typed as a plain View, so any view class that carries the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private ItemCardSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCardLogo, @NonNull TextView cardNumberText, @NonNull TextView expiryText, @NonNull ImageView selectIcon, @NonNull ImageView chevron, @NonNull ImageButton removeButton, @NonNull View divider) {
    this.rootView = rootView;
    this.itemCardLogo = itemCardLogo;
    this.cardNumberText = cardNumberText;
    this.expiryText = expiryText;
    this.selectIcon = selectIcon;
    this.chevron = chevron;
    this.removeButton = removeButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only shapes the layout params here. Attachment happens through addView,
    // so the inflated row itself is what gets bound.
    View root = inflater.inflate(R.layout.item_card_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardSelectBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and never after a failure, so at the throw it names the
    // first view found missing. The lookups run in field order, so with both chevron and divider
    // absent the message reports chevron.
    int id;
    missingId: {
      id = R.id.itemCardLogo;
      // Assigning the generic result to ImageView inserts a cast, so a view of another class under
      // this id throws ClassCastException rather than being skipped.
      ImageView itemCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLogo == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.expiryText;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a LinearLayout. An instance is
      // created only here, after all seven lookups succeed.
      return new ItemCardSelectBinding((LinearLayout) rootView, itemCardLogo, cardNumberText, expiryText, selectIcon, chevron, removeButton, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
