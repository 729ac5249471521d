package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the main screen: a CoordinatorLayout root with a FrameLayout container and an included
 * layout bound through ToolbarBinding.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ToolbarBinding toolbar;

  private MainBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout container, @NonNull ToolbarBinding included) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.container = container;
    this.toolbar = included;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The coordinator is the root itself, cast before any lookup. A wrong root type fails with
      // ClassCastException, never with the missing-id message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.included;
      // Looked up as a plain View, so only the include's own id is checked here. Its children are
      // left to ToolbarBinding.bind.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      ToolbarBinding included = ToolbarBinding.bind(includedView);

      return new MainBinding((CoordinatorLayout) rootView, coordinator, container, included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
