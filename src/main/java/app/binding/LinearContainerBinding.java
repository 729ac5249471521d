/*
 * inflate creates the layout and passes it to bind. bind finds the frame container, treats the
 * root itself as the content layout, then finds the header view and binds it through
 * ToolbarBinding. A missing id ends bind with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

/**
 * Binding for a LinearLayout root holding a frame container and an included header, exposed as its
 * own ToolbarBinding.
 */
public final class LinearContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the same LinearLayout object as root, taken from the cast rootView in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * contentLayout fills rootLayout and header fills toolbar.
   */
  private LinearContainerBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout contentLayout,
      @NonNull ToolbarBinding header) {
    this.root = root;
    this.frameContainer = frameContainer;
    this.rootLayout = contentLayout;
    this.toolbar = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout parameters, and with attachToParent false the
    // addView branch never touches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.linearContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearContainerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The cast runs only after the frame container was found, so a missing container is reported
      // by id before a wrong root type could raise ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only the header's own view is checked here; its children are bound by
      // ToolbarBinding.bind.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      return new LinearContainerBinding((LinearLayout) rootView, frameContainer, contentLayout,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
