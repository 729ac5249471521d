/*
 * Inflates the fragment_address_postcode_selection layout into a FrameLayout root holding an
 * address RecyclerView and a TextView for the empty case. bind finds both by id, addresses first,
 * and returns a binding holding them with the root. Any missing id ends in a NullPointerException
 * carrying that id's resource name. A built binding always has both views non-null, so callers can
 * switch between the list and the empty text without null checks.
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
 * Holds the address list and its empty text.
 */
public final class FragmentAddressPostcodeSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addresses;

  @NonNull
  public final TextView emptyListText;

  private FragmentAddressPostcodeSelectionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView addresses, @NonNull TextView emptyListText) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.emptyListText = emptyListText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressPostcodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressPostcodeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_postcode_selection, parent, false);
    // Attaching needs a non-null parent. inflate(inflater) passes null with false, so it leaves
    // the view detached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressPostcodeSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addresses;
      RecyclerView addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.emptyListText;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded; the FrameLayout cast is the last
      // step that can fail.
      return new FragmentAddressPostcodeSelectionBinding((FrameLayout) rootView, addresses, emptyListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
