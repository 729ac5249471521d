/*
 * Binds the constrained_content layout, whose root is a ConstraintLayout, to typed fields: a
 * nested GuidedButtonBinding for the included guided bar, and the scroll view. inflate builds the
 * tree unattached, adds it to the parent if asked, and calls bind. bind resolves each child by id
 * or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class ConstrainedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding of the included guided_bar view, not the view itself; that view's own children are
   * resolved by GuidedButtonBinding.bind.
   */
  @NonNull
  public final GuidedButtonBinding guidedBar;

  @NonNull
  public final NestedScrollView scrollView;

  private ConstrainedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuidedButtonBinding guidedBar, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.guidedBar = guidedBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstrainedContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.constrained_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstrainedContentBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block and reports its id.
    int id;
    missingId: {
      id = ViewIds.guided_bar;
      View guidedBar = ViewBindings.findChildViewById(rootView, ViewIds.guided_bar);
      if (guidedBar == null) {
        break missingId;
      }
      // The nested binding is built before scroll_view is looked up, so it is created even if that
      // later lookup fails.
      GuidedButtonBinding binding_guidedBar = GuidedButtonBinding.bind(guidedBar);

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, ViewIds.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      return new ConstrainedContentBinding((ConstraintLayout) rootView, binding_guidedBar,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
