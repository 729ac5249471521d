/*
 * Gives typed access to a ConstraintLayout screen holding a FrameLayout container and an included
 * toolbar. The inflate overloads create the tree from LayoutIds.constraintFrame and call bind.
 * bind resolves the container, then finds the include's root view and wraps it in a
 * ToolbarBinding, so the toolbar's children are reached through that nested object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class ConstraintFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ToolbarBinding includedLayout;

  private ConstraintFrameBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameContainer,
      @NonNull ToolbarBinding includedLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no parent from which to create layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.constraintFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // contentLayout is the root itself, not a child lookup, because findChildViewById searches
      // only below rootView. As a result, getRoot() and contentLayout refer to the same
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.constraintFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.constraintFrameInclude;
      // The include is first found as a plain View so that a missing include can be reported by
      // its own id before any nested binding is attempted.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs only once the include exists. Whatever it throws propagates out
      // of this method unchanged, outside the missing-id message below.
      ToolbarBinding includedLayout1 = ToolbarBinding.bind(includedLayout);

      return new ConstraintFrameBinding((ConstraintLayout) rootView, contentLayout, frameContainer,
          includedLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
