/*
 * Gives typed access to the postcode search form: the input layout, its edit text and the next
 * button, all inside a scrolling root. inflate creates binding_search_form and passes its root to
 * bind, which resolves the three views in declaration order. The first id it cannot find ends
 * construction with a NullPointerException carrying that id's resource name, so a built instance
 * holds three non-null views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

/**
 * Holds the postcode input and the next button of the collection pharmacy search.
 */
public final class SearchFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText pharmacyLookupEdittext;

  @NonNull
  public final LoadableButton pharmacyLookupNext;

  private SearchFormBinding(@NonNull NestedScrollView rootView, @NonNull TextInputLayout searchLayout, @NonNull TextInputEditText pharmacyLookupEdittext, @NonNull LoadableButton pharmacyLookupNext) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.pharmacyLookupEdittext = pharmacyLookupEdittext;
    this.pharmacyLookupNext = pharmacyLookupNext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the scroll view itself comes back for bind.
    // The parent supplies layout parameters and, when attaching, must not be null.
    View root = inflater.inflate(R.layout.binding_search_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchLayout;
      // The lookup is typed by the assignment, so a view with this id of another class fails with
      // ClassCastException rather than the missing-id exception.
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.pharmacyLookupEdittext;
      TextInputEditText pharmacyLookupEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLookupEdittext == null) {
        break missingId;
      }

      id = R.id.pharmacyLookupNext;
      LoadableButton pharmacyLookupNext = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLookupNext == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new SearchFormBinding((NestedScrollView) rootView, searchLayout, pharmacyLookupEdittext, pharmacyLookupNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
