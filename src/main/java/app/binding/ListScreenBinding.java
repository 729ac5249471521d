/*
 * Gives typed access to a list screen under a FrameLayout root: title, content frame, header and
 * footer includes, three CardViews, a NestedScrollView, a divider, a RecyclerView and a
 * ProgressBar. inflate creates the tree from LayoutIds.listScreen and calls bind. bind walks
 * eleven ids in a fixed order, wrapping the two includes in TwoButtonBarBinding and
 * ButtonPairBinding as it goes. The title and progress bar are each exposed under two field names,
 * and both names hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView titleText;

  /** The same view as {@link #titleText}; callers read it under this name too. */
  @NonNull
  public final TextView addressListTitle;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Nested binding for the include found under ViewIds.listHeader; the include's inner views are
   * reached through this object.
   */
  @NonNull
  public final TwoButtonBarBinding headerBinding;

  /**
   * Nested binding for the include found under ViewIds.listFooter.
   */
  @NonNull
  public final ButtonPairBinding footerBinding;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CardView actionCard;

  @NonNull
  public final ProgressBar loadingIndicator;

  /** The same view as {@link #loadingIndicator}; callers read it under this name too. */
  @NonNull
  public final ProgressBar spinner;

  private ListScreenBinding(@NonNull FrameLayout root, @NonNull TextView titleText,
      @NonNull FrameLayout contentFrame, @NonNull TwoButtonBarBinding headerBinding,
      @NonNull ButtonPairBinding footerBinding, @NonNull CardView summaryCard,
      @NonNull CardView detailCard, @NonNull NestedScrollView scrollContainer,
      @NonNull View dividerView, @NonNull RecyclerView itemList, @NonNull CardView actionCard,
      @NonNull ProgressBar loadingIndicator) {
    this.root = root;
    this.titleText = titleText;
    // Stores the same TextView a second time, so text set through either field appears once on
    // screen.
    this.addressListTitle = titleText;
    this.contentFrame = contentFrame;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.summaryCard = summaryCard;
    this.detailCard = detailCard;
    this.scrollContainer = scrollContainer;
    this.dividerView = dividerView;
    this.itemList = itemList;
    this.actionCard = actionCard;
    this.loadingIndicator = loadingIndicator;
    // Stores the same ProgressBar again, so visibility changed through spinner and through
    // loadingIndicator acts on one widget.
    this.spinner = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(LayoutIds.listScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.listTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.listContentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.listHeader;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header binding is created before any later id is checked. An exception from
      // TwoButtonBarBinding.bind therefore stops the walk before the footer and the cards are
      // examined.
      TwoButtonBarBinding headerBinding1 = TwoButtonBarBinding.bind(headerBinding);

      id = ViewIds.listFooter;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Likewise, ButtonPairBinding.bind runs before the summary card is looked up, so a failure
      // inside the footer comes ahead of any later missing id.
      ButtonPairBinding footerBinding1 = ButtonPairBinding.bind(footerBinding);

      id = ViewIds.listSummaryCard;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = ViewIds.listDetailCard;
      CardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      // The scroll container is a child found by id, not the root; the root here is the
      // FrameLayout.
      id = ViewIds.listScroll;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.listDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.listItems;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.listActionCard;
      CardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = ViewIds.listLoading;
      // The progress bar is the last lookup, so its id is reported only when all ten earlier views
      // exist.
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different type throws ClassCastException after
      // every lookup succeeded.
      return new ListScreenBinding((FrameLayout) rootView, titleText, contentFrame, headerBinding1,
          footerBinding1, summaryCard, detailCard, scrollContainer, dividerView, itemList,
          actionCard, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
