/*
 * Binds a ConstraintLayout screen made of a frame container and an included header. inflate builds
 * the tree and passes it to bind, which finds the frame and then the header view. bind hands the
 * header to ToolbarBinding.bind, so the header is exposed as a nested binding instead of a plain
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class ConstraintContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout frame;

  /**
   * header is the already bound ToolbarBinding and is stored as toolbar.
   */
  private ConstraintContainerBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout frame, @NonNull ToolbarBinding header) {
    this.root = root;
    this.frame = frame;
    this.toolbar = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters, and since attachToParent is
    // false the addView branch never touches the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.constraintContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintContainerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The frame is looked up before the header, so if both are missing the error names the
    // container id.
    missingId: {
      id = ViewIds.container;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only the include's root is checked here; its children are found by
      // ToolbarBinding.bind.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      // Both children were found by this point, but a root that is not a ConstraintLayout still
      // makes the cast throw ClassCastException.
      return new ConstraintContainerBinding((ConstraintLayout) rootView, frame, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
