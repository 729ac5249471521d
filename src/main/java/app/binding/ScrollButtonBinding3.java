/*
 * Binds a NestedScrollView layout holding one button that can show loading. inflate builds the
 * tree and bind finds the button by id, or throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class ScrollButtonBinding3 implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final LoadableButton deleteAccountConfirmation;

  /**
   * The button found by the scrollButton id is stored as deleteAccountConfirmation.
   */
  private ScrollButtonBinding3(@NonNull NestedScrollView root, @NonNull LoadableButton button) {
    this.root = root;
    this.deleteAccountConfirmation = button;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollButtonBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens only through addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.scrollButton3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonBinding3 bind(@NonNull View rootView) {
    int id = ViewIds.scrollButton;
    LoadableButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a NestedScrollView, or the cast throws ClassCastException.
    return new ScrollButtonBinding3((NestedScrollView) rootView, button);
  }
}
