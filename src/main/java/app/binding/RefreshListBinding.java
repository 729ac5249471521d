/*
 * Binds a layout with a FrameLayout root to a SwipeRefreshLayout, a ProgressBar and a
 * RecyclerView. inflate creates the tree and calls bind. bind finds the three children by id and
 * returns a holder only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private RefreshListBinding(@NonNull FrameLayout root, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root. Calling
    // with attachToParent true and a null parent makes addView throw.
    View root = inflater.inflate(com.meldenia.prescriptions.LayoutIds.refreshList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the error below.
    int id;
    // The three lookups do not depend on each other; their order only decides which id is reported
    // when more than one is missing.
    missingId: {
      id = com.meldenia.prescriptions.ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RecyclerView and ProgressBar are returned as found: no adapter, layout manager or
      // visibility is set here.
      return new RefreshListBinding((FrameLayout) rootView, refreshLayout, progressBar,
          recyclerView);
    }
    // If the refresh layout lookup fails, id is still the refreshLayout id and the message reports
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
