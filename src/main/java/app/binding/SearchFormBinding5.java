/*
 * Gives typed access to the search_form5 layout, a NestedScrollView holding a ClearableEditText, a
 * LoadableButton and a TextInputLayout. inflate creates the tree and calls bind, which resolves
 * search_input, search_button and search_layout in that order. bind throws naming the first id
 * that is absent; otherwise it returns a binding whose final fields hold all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

public final class SearchFormBinding5 implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ClearableEditText searchInput;

  @NonNull
  public final LoadableButton searchButton;

  @NonNull
  public final TextInputLayout searchLayout;

  private SearchFormBinding5(@NonNull NestedScrollView root,
      @NonNull ClearableEditText searchInput, @NonNull LoadableButton searchButton,
      @NonNull TextInputLayout searchLayout) {
    this.root = root;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static SearchFormBinding5 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent only on request, so a null parent is fine
    // unless attachToParent is true.
    View root = inflater.inflate(LayoutIds.search_form5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding5 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds.search_input;
      ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.search_button;
      LoadableButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // search_layout is checked last, so the exception names it only when the input and button
      // were both found.
      id = ViewIds.search_layout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // All three lookups passed. The cast requires a NestedScrollView root, or it throws
      // ClassCastException.
      return new SearchFormBinding5((NestedScrollView) rootView, searchInput, searchButton,
          searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
