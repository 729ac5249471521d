/*
 * Binds a ConstraintLayout list screen into typed fields: an empty-state container, a loading bar,
 * a RecyclerView and a second progress bar. inflate builds the tree and passes it to bind, which
 * fetches the four children in order. bind either builds the binding or throws a
 * NullPointerException with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class ListLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout invisibleOverlay;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final RecyclerView list;

  /** The same view as {@link #list}; callers read it under this name too. */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter and field names differ: emptyContainer becomes invisibleOverlay, loadingBar becomes
   * spinner, pagingBar becomes progressBar, and list fills both list and recyclerView.
   */
  private ListLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout emptyContainer, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView list, @NonNull ProgressBar pagingBar) {
    this.root = root;
    this.invisibleOverlay = emptyContainer;
    this.spinner = loadingBar;
    this.list = list;
    this.recyclerView = list;
    this.progressBar = pagingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters during inflation, and addView does the attaching,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.listLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Order is empty container, loading bar, list, paging bar, so if only the two progress bars
    // are missing the error names listLoadingBar.
    missingId: {
      id = ViewIds.listEmptyContainer;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = ViewIds.listLoadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.listPagingBar;
      ProgressBar pagingBar = ViewBindings.findChildViewById(rootView, id);
      if (pagingBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ListLoadingBinding((ConstraintLayout) rootView, emptyContainer, loadingBar, list,
          pagingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
