/*
 * Wraps one order row: a CardView root holding an inner card, the order number, a status pill, a
 * status description and the order date. bind resolves five children by id, and the constructor
 * stores four of them twice under a second field name, so both names always hold the same
 * reference. Callers may use either name, and a change made through one field shows through its
 * partner.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.fragments.home.views.OrderStatusPillView;

/**
 * Holds the number, status, description and date of one order row.
 */
public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found among the root's children, so it is never the root returned by getRoot, even though both
   * are CardViews.
   */
  @NonNull
  public final CardView orderCard;

  /** The same view as {@link #orderCard}; callers read it under this name too. */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView orderNumberText;

  /** The same view as {@link #orderNumberText}; callers read it under this name too. */
  @NonNull
  public final TextView orderTitleTextView;

  @NonNull
  public final OrderStatusPillView orderStatusView;

  /** The same view as {@link #orderStatusView}; callers read it under this name too. */
  @NonNull
  public final OrderStatusPillView statePillView;

  @NonNull
  public final TextView statusDescriptionText;

  @NonNull
  public final TextView orderDateText;

  /** The same view as {@link #orderDateText}; callers read it under this name too. */
  @NonNull
  public final TextView dateTextView;

  /**
   * Only six parameters fill ten fields. Each alias field takes the same argument as its partner,
   * so, for example, cardView and orderCard end up as one object.
   */
  private OrderItemBinding(@NonNull CardView rootView, @NonNull CardView orderCard, @NonNull TextView orderNumberText, @NonNull OrderStatusPillView orderStatusView, @NonNull TextView statusDescriptionText, @NonNull TextView orderDateText) {
    this.rootView = rootView;
    this.orderCard = orderCard;
    this.cardView = orderCard;
    this.orderNumberText = orderNumberText;
    this.orderTitleTextView = orderNumberText;
    this.orderStatusView = orderStatusView;
    this.statePillView = orderStatusView;
    this.statusDescriptionText = statusDescriptionText;
    this.orderDateText = orderDateText;
    this.dateTextView = orderDateText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    // The aliases need no lookups of their own. Only the five primary ids are searched, and the
    // first missing one is the one reported.
    missingId: {
      id = R.id.orderCard;
      CardView orderCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.orderStatusView;
      OrderStatusPillView orderStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusView == null) {
        break missingId;
      }

      id = R.id.statusDescriptionText;
      TextView statusDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (statusDescriptionText == null) {
        break missingId;
      }

      id = R.id.orderDateText;
      TextView orderDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDateText == null) {
        break missingId;
      }

      // The root is cast to CardView. Since the constructor fills in the aliases, this one call
      // yields all ten public fields.
      return new OrderItemBinding((CardView) rootView, orderCard, orderNumberText, orderStatusView, statusDescriptionText, orderDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id reaches the message; no later children are searched after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
