/*
 * Binds the refresh_list2 layout, a FrameLayout root holding a header, a summary, a
 * SwipeRefreshLayout, a ProgressBar and a RecyclerView. bind finds each id in order. For header
 * and summary it immediately wraps the found view in its own binding through
 * ConstraintCardBinding.bind and PagerBinding.bind, so this binding nests two others. Some fields
 * take names different from their ids: refresh_layout goes to homePrescriptionsRefresh,
 * refresh_progress to loadingState and list to recyclerView.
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

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintCardBinding header;

  @NonNull
  public final PagerBinding summary;

  @NonNull
  public final SwipeRefreshLayout homePrescriptionsRefresh;

  @NonNull
  public final ProgressBar loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  private RefreshListBinding2(@NonNull FrameLayout root, @NonNull ConstraintCardBinding header,
      @NonNull PagerBinding summary, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ProgressBar progress, @NonNull RecyclerView list) {
    this.root = root;
    this.header = header;
    this.summary = summary;
    this.homePrescriptionsRefresh = refreshLayout;
    this.loadingState = progress;
    this.recyclerView = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.refresh_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds.header;
      // Looked up as a plain View, since only its nested binding is stored. Any exception from
      // ConstraintCardBinding.bind leaves this method before summary and the later ids are
      // checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ConstraintCardBinding binding_header = ConstraintCardBinding.bind(header);

      id = ViewIds.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      PagerBinding binding_summary = PagerBinding.bind(summary);

      id = ViewIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.refresh_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This is the same id name as the list in ListLoadingBinding2, but here it is searched only
      // under this root.
      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, and binding_header and binding_summary are passed in
      // place of the raw views.
      return new RefreshListBinding2((FrameLayout) rootView, binding_header, binding_summary,
          refreshLayout, progress, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
