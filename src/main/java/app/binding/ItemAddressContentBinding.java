/*
 * Binds the item_address_content layout, the body of an address row: a title container, a title,
 * an address text, an edit button and a divider. The layout can be inflated on its own or bound
 * through the include inside ItemAddressBinding. Either way bind looks up all five children before
 * building the binding. The first child it cannot find stops the process with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the title, text, edit button and divider of one address row.
 */
public final class ItemAddressContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView itemAddressTitle;

  @NonNull
  public final TextView itemAddressText;

  @NonNull
  public final ImageButton itemAddressEdit;

  @NonNull
  public final View itemAddressDivider;

  private ItemAddressContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleContainer, @NonNull TextView itemAddressTitle, @NonNull TextView itemAddressText, @NonNull ImageButton itemAddressEdit, @NonNull View itemAddressDivider) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.itemAddressTitle = itemAddressTitle;
    this.itemAddressText = itemAddressText;
    this.itemAddressEdit = itemAddressEdit;
    this.itemAddressDivider = itemAddressDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups follow the field order. The message names only the first absent id, so later
      // missing views appear one per run as each is added.
      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.itemAddressTitle;
      TextView itemAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressTitle == null) {
        break missingId;
      }

      id = R.id.itemAddressText;
      TextView itemAddressText = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressText == null) {
        break missingId;
      }

      id = R.id.itemAddressEdit;
      ImageButton itemAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressEdit == null) {
        break missingId;
      }

      id = R.id.itemAddressDivider;
      // The divider is kept as a plain View, so any view type in the layout satisfies the lookup.
      View itemAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressDivider == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout
      // therefore surfaces as a ClassCastException, and only when all ids are present.
      return new ItemAddressContentBinding((LinearLayout) rootView, titleContainer, itemAddressTitle, itemAddressText, itemAddressEdit, itemAddressDivider);
    }
    // Reaching this line means a break ran, so id is one of the five ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
