/*
 * Gives typed access to a screen layout whose root is a CoordinatorLayout holding a FrameLayout
 * fragment container and an included section. The one-argument inflate forwards with no parent and
 * no attachment. The three-argument inflate builds the layout and calls bind. bind finds the
 * container, then the include, wraps the include in a nested ToolbarBinding and builds the object;
 * otherwise it throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class CoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragment;

  private CoordinatorBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final FrameLayout fragment,
      @NonNull final ToolbarBinding content) {
    this.rootView = rootView;
    this.toolbar = content;
    this.coordinatorLayout = coordinatorLayout;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to build params from, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before the id checks run.
      final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = ViewIds.fragmentContainer;
      final FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }
      // The included layout is found under this id and then bound on its own as
      // ToolbarBinding.
      id = ViewIds.contentInclude;
      final View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // This runs only after both lookups succeed, and whatever ToolbarBinding.bind throws is not
      // caught here, so its failures surface directly rather than through the message below.
      final ToolbarBinding binding_content = ToolbarBinding.bind(content);
      // The coordinator serves as both the getRoot value and the public coordinatorLayout field;
      // the nested binding lands in the field named toolbar.
      return new CoordinatorBinding(coordinatorLayout, coordinatorLayout, fragment, binding_content);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
