/*
 * Gives typed access to a collapsible modal's toolbar and frame, with the toolbar wrapped in its
 * own binding. inflate creates binding_container and hands its root to bind. bind looks up the
 * toolbar view, binds it through ToolbarBinding, then looks up the frame. A missing id at either
 * step throws a NullPointerException naming that id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ToolbarBinding;
import com.meldenia.prescriptions.R;

/**
 * Holds the toolbar and the frame of a collapsible modal; the navigation host container sits in the frame.
 */
public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout frameContainer;

  private ContainerBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters only; attaching after inflation keeps the container's
    // root as the view passed to bind.
    View root = inflater.inflate(R.layout.binding_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Found as a plain View because the toolbar is an included layout whose own children
      // ToolbarBinding.bind resolves. That call happens before the frame lookup, so it runs even
      // when the frame turns out to be missing.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      return new ContainerBinding((LinearLayout) rootView, toolbar, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
