/*
 * Binds the fragment_request_summary layout, a LinearLayout root with nine named children, to
 * public final fields. inflate builds the tree detached, attaches it on request and calls bind.
 * bind resolves the nine children in declaration order, from summaryContainer to placeOrderButton,
 * and leaves the labeled block at the first null. The single throw after it reports the id being
 * looked up at that moment, so a layout missing several views names only the earliest one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;

/**
 * Holds the summary list, the totals and the place-order and Google Pay buttons of the request summary.
 */
public final class FragmentRequestSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView summaryContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalMessage;

  @NonNull
  public final FrameLayout googlePayBuyButton;

  @NonNull
  public final LoadableButton placeOrderButton;

  /**
   * Private, so the only way to build one is through bind, after every view has been found.
   */
  private FragmentRequestSummaryBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView summaryContainer, @NonNull RecyclerView recyclerView, @NonNull ProgressBar spinner, @NonNull LinearLayout bottomBar, @NonNull TextView totalLabel, @NonNull TextView totalPrice, @NonNull TextView totalMessage, @NonNull FrameLayout googlePayBuyButton, @NonNull LoadableButton placeOrderButton) {
    this.rootView = rootView;
    this.summaryContainer = summaryContainer;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.bottomBar = bottomBar;
    this.totalLabel = totalLabel;
    this.totalPrice = totalPrice;
    this.totalMessage = totalMessage;
    this.googlePayBuyButton = googlePayBuyButton;
    this.placeOrderButton = placeOrderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false lets the parent supply layout params while the root stays the layout's
    // own, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_request_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. Example: with bottomBar missing, summaryContainer, recyclerView
      // and spinner are found, id is R.id.bottomBar at the break, and totalLabel onward are never
      // searched.
      id = R.id.summaryContainer;
      NestedScrollView summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalMessage;
      TextView totalMessage = ViewBindings.findChildViewById(rootView, id);
      if (totalMessage == null) {
        break missingId;
      }

      // googlePayBuyButton is bound as a FrameLayout container, so bind checks only that the
      // container exists, not what it holds.
      id = R.id.googlePayBuyButton;
      FrameLayout googlePayBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayBuyButton == null) {
        break missingId;
      }

      id = R.id.placeOrderButton;
      // LoadableButton is a view type from the app's ui.util package, and the lookup works the
      // same way as for platform views.
      LoadableButton placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new FragmentRequestSummaryBinding((LinearLayout) rootView, summaryContainer, recyclerView, spinner, bottomBar, totalLabel, totalPrice, totalMessage, googlePayBuyButton, placeOrderButton);
    }
    // Reached only through a break; id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
