/*
 * Binds the item_address layout, a FrameLayout wrapping one included child, and exposes that child
 * as a nested ItemAddressContentBinding. Binding the outer row therefore also finds all of the
 * inner row's views in the same call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds one address row and its included content.
 */
public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemAddressContentBinding include;

  private ItemAddressBinding(@NonNull FrameLayout rootView, @NonNull ItemAddressContentBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // The include is fetched as a plain View because its type is only settled by the inner
      // binding's own cast.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // If the included layout lacks one of its views, the inner bind throws its own
      // NullPointerException naming that inner id. The exception passes through uncaught.
      ItemAddressContentBinding include = ItemAddressContentBinding.bind(includeView);

      return new ItemAddressBinding((FrameLayout) rootView, include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
