/*
 * Inflates the fragment_pharmacy_picker layout into a FrameLayout root and finds a RecyclerView
 * and an empty-state TextView by id. bind tries recyclerView first, then emptyState, and throws a
 * NullPointerException naming the first id not found. Only when both exist does it build the
 * binding that holds them with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the pharmacy list and its empty state.
 */
public final class FragmentPharmacyPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyState;

  private FragmentPharmacyPickerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyState) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharmacyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharmacyPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pharmacy_picker, parent, false);
    // Attaching is done by hand because the view was inflated with attachToRoot false; a null
    // parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPharmacyPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id constant is also used by other bindings in this package. It is resolved only
      // inside this root, so views with that id elsewhere do not interfere.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyState;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The FrameLayout cast fails with a ClassCastException for any other root type.
      return new FragmentPharmacyPickerBinding((FrameLayout) rootView, recyclerView, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
