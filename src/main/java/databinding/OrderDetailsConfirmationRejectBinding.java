/*
 * Binds the reject-order step, whose NestedScrollView root holds total and count texts, a
 * medication RecyclerView, a reject MaterialButton and a ProgressBar. inflate builds it from
 * R.layout.order_details_confirmation_reject and delegates to bind. bind resolves the five
 * children in declaration order and constructs the binding only when every one is present. The
 * class only keeps references and adds no behaviour of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;

/**
 * Holds the total, items and reject button of the reject-order step.
 */
public final class OrderDetailsConfirmationRejectBinding implements ViewBinding {
  /**
   * The scroll container itself, handed out by getRoot for callers to place in a window or parent.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView itemsCountText;

  @NonNull
  public final RecyclerView medicationList;

  @NonNull
  public final MaterialButton rejectButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  private OrderDetailsConfirmationRejectBinding(@NonNull NestedScrollView rootView, @NonNull TextView totalPriceText, @NonNull TextView itemsCountText, @NonNull RecyclerView medicationList, @NonNull MaterialButton rejectButton, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.totalPriceText = totalPriceText;
    this.itemsCountText = itemsCountText;
    this.medicationList = medicationList;
    this.rejectButton = rejectButton;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsConfirmationRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsConfirmationRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the NestedScrollView as the returned root. parent, if any, only
    // supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.order_details_confirmation_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsConfirmationRejectBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip past the constructor call straight to the throw, with
    // id still set to the missing view. For example, a layout lacking loadingIndicator fails last,
    // after the other four were found.
    missingId: {
      id = R.id.totalPriceText;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.itemsCountText;
      TextView itemsCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemsCountText == null) {
        break missingId;
      }

      id = R.id.medicationList;
      RecyclerView medicationList = ViewBindings.findChildViewById(rootView, id);
      if (medicationList == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      MaterialButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // Assigning to ProgressBar casts the found view, so a different widget class under this id
      // throws ClassCastException.
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new OrderDetailsConfirmationRejectBinding((NestedScrollView) rootView, totalPriceText, itemsCountText, medicationList, rejectButton, loadingIndicator);
    }
    // Turns the numeric id into its resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
