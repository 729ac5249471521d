/*
 * Binds the container_2 layout, a LinearLayout root holding one included toolbar, and exposes that
 * include as a nested ToolbarBinding. Callers either inflate, which builds the tree, attaches it
 * if asked and then binds, or call bind directly on an existing view. bind throws a
 * NullPointerException naming included_bar if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class ContainerBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The included_bar view found in bind is stored under the field name toolbar, wrapped in its own
   * binding.
   */
  private ContainerBinding2(@NonNull LinearLayout rootView, @NonNull ToolbarBinding includedBar) {
    this.rootView = rootView;
    this.toolbar = includedBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-specific layout params and never attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.container_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding2 bind(@NonNull View rootView) {
    // On a missing child view, leaves the block and reports its id.
    int id;
    missingId: {
      id = ViewIds.included_bar;
      View includedBar = ViewBindings.findChildViewById(rootView, ViewIds.included_bar);
      if (includedBar == null) {
        break missingId;
      }
      ToolbarBinding binding_includedBar = ToolbarBinding.bind(includedBar);

      return new ContainerBinding2((LinearLayout) rootView, binding_includedBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
