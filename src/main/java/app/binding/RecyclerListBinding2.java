/*
 * Binds the recycler_list_2 layout: a NestedScrollView root containing a header TextView and a
 * RecyclerView. inflate builds the tree unattached, adds it to the parent if asked, and calls
 * bind. bind resolves both children by id and throws a NullPointerException naming header_view or
 * list_view, whichever is found missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView headerView;

  /**
   * The RecyclerView with id list_view. It is found among the root's descendants, so it sits
   * inside the NestedScrollView.
   */
  @NonNull
  public final RecyclerView listView;

  private RecyclerListBinding2(@NonNull NestedScrollView rootView, @NonNull TextView headerView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(LayoutIds.recycler_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block and reports its id.
    int id;
    missingId: {
      id = ViewIds.header_view;
      TextView headerView = ViewBindings.findChildViewById(rootView, ViewIds.header_view);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, ViewIds.list_view);
      if (listView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type shows up here as a
      // ClassCastException.
      return new RecyclerListBinding2((NestedScrollView) rootView, headerView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
