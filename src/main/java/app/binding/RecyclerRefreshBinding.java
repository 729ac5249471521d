/*
 * Binds a list screen rooted in a FrameLayout that holds a RecyclerView, a ProgressBar and a
 * SwipeRefreshLayout. inflate creates the tree and calls bind. bind resolves the three ids in that
 * order and stops with a NullPointerException naming the first one that is absent. On success the
 * private constructor stores the views and getRoot returns the FrameLayout.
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

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by its own id lookup rather than taken from recyclerView's parent, so the two fields are
   * independent references.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RecyclerRefreshBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.recyclerRefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // If the progress bar and swipe layout are both missing, id stops at
    // ViewIds.recyclerRefreshProgress and the swipe layout is never searched.
    missingId: {
      id = ViewIds.recyclerRefreshList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.recyclerRefreshProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.recyclerRefreshSwipeLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast runs after every lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new RecyclerRefreshBinding((FrameLayout) rootView, recyclerView, progressBar,
          refreshLayout);
    }
    // Reached only via a break; getResourceName converts the leftover id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
