package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.fragments.home.views.OrderStatusPillView;
import com.meldenia.prescriptions.ui.util.LoadableButton;

/**
 * Holds the status, items, amount and the accept and reject buttons of an amended order.
 */
public final class OrderDetailsConfirmationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final OrderStatusPillView statusView;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final TextView placedOnText;

  @NonNull
  public final TextView itemsCountText;

  @NonNull
  public final View medicationDivider;

  @NonNull
  public final RecyclerView medicationList;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final HelpRowBinding helpLayout;

  @NonNull
  public final LoadableButton acceptButton;

  @NonNull
  public final MaterialButton rejectButton;

  private OrderDetailsConfirmationBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleText, @NonNull OrderStatusPillView statusView, @NonNull TextView statusTitle, @NonNull TextView statusDescription, @NonNull TextView placedOnText, @NonNull TextView itemsCountText, @NonNull View medicationDivider, @NonNull RecyclerView medicationList, @NonNull TextView amountText, @NonNull HelpRowBinding helpLayout, @NonNull LoadableButton acceptButton, @NonNull MaterialButton rejectButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.statusView = statusView;
    this.statusTitle = statusTitle;
    this.statusDescription = statusDescription;
    this.placedOnText = placedOnText;
    this.itemsCountText = itemsCountText;
    this.medicationDivider = medicationDivider;
    this.medicationList = medicationList;
    this.amountText = amountText;
    this.helpLayout = helpLayout;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_details_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.statusView;
      OrderStatusPillView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.statusDescription;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.placedOnText;
      TextView placedOnText = ViewBindings.findChildViewById(rootView, id);
      if (placedOnText == null) {
        break missingId;
      }

      id = R.id.itemsCountText;
      TextView itemsCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemsCountText == null) {
        break missingId;
      }

      id = R.id.medicationDivider;
      View medicationDivider = ViewBindings.findChildViewById(rootView, id);
      if (medicationDivider == null) {
        break missingId;
      }

      id = R.id.medicationList;
      RecyclerView medicationList = ViewBindings.findChildViewById(rootView, id);
      if (medicationList == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      View helpLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (helpLayoutView == null) {
        break missingId;
      }
      HelpRowBinding helpLayout = HelpRowBinding.bind(helpLayoutView);

      id = R.id.acceptButton;
      LoadableButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      MaterialButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      return new OrderDetailsConfirmationBinding((NestedScrollView) rootView, titleText, statusView, statusTitle, statusDescription, placedOnText, itemsCountText, medicationDivider, medicationList, amountText, helpLayout, acceptButton, rejectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
