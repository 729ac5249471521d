/*
 * Wraps a list screen layout and exposes sixteen views: a RecyclerView, a SwipeRefreshLayout, a
 * search field with its layout, several header and status texts, three progress bars, an error
 * container with a retry button, and a toolbar area. inflate builds the tree from
 * LayoutIds.prescriptionList and passes it to bind. bind looks up all sixteen ids in a fixed order
 * that differs from the field and constructor order, throws naming the first absent id, and builds
 * the binding only when every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrescriptionListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * One of three ProgressBar fields, filled from ViewIds.footerProgress; the other two come from
   * the loadingBar and refreshBar ids.
   */
  @NonNull
  public final ProgressBar footerProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar refreshBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from ViewIds.actionButton, the same id PrescriptionFormBinding2 uses for its
   * continueButton.
   */
  @NonNull
  public final LoadableButton retryButton;

  @NonNull
  public final ClearableEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * toolbarLayout, content and the root are all ConstraintLayouts; the root is reached through
   * getRoot and the other two through their own ids.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Seventeen parameters with repeated types (five TextViews, three ProgressBars, three
   * ConstraintLayouts counting the root) mean a positional swap in the call from bind would still
   * compile; that call passes them in exactly this order.
   */
  private PrescriptionListBinding2(@NonNull ConstraintLayout root, @NonNull TextView countText,
      @NonNull ConstraintLayout content, @NonNull TextView emptyText,
      @NonNull FrameLayout errorContainer, @NonNull TextView headerText,
      @NonNull ProgressBar loadingBar, @NonNull ProgressBar footerProgress, @NonNull TextView title,
      @NonNull ProgressBar refreshBar, @NonNull RecyclerView recyclerView,
      @NonNull LoadableButton retryButton, @NonNull ClearableEditText searchInput,
      @NonNull TextInputLayout searchLayout, @NonNull TextView statusText,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout toolbarLayout) {
    this.root = root;
    this.countText = countText;
    this.content = content;
    this.emptyText = emptyText;
    this.errorContainer = errorContainer;
    this.headerText = headerText;
    this.loadingBar = loadingBar;
    this.footerProgress = footerProgress;
    this.title = title;
    this.refreshBar = refreshBar;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.statusText = statusText;
    this.swipeRefresh = swipeRefresh;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrescriptionListBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.prescriptionList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionListBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // content is resolved first, so a layout missing every child reports ViewIds.content.
      id = ViewIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.listTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      LoadableButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ViewIds.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = ViewIds.footerProgress;
      ProgressBar footerProgress = ViewBindings.findChildViewById(rootView, id);
      if (footerProgress == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // toolbarLayout is checked before searchInput, so if both are absent the message names
      // toolbarLayout.
      id = ViewIds.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.searchInput;
      ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.refreshBar;
      ProgressBar refreshBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshBar == null) {
        break missingId;
      }

      id = ViewIds.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // swipeRefresh is looked up last, so its absence is reported only when the other fifteen
      // views are all present.
      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new PrescriptionListBinding2((ConstraintLayout) rootView, countText, content,
          emptyText, errorContainer, headerText, loadingBar, footerProgress, title, refreshBar,
          recyclerView, retryButton, searchInput, searchLayout, statusText, swipeRefresh,
          toolbarLayout);
    }
    // Example: with content, title and loadingBar found but emptyText missing, id was last set to
    // ViewIds.emptyText, so that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
