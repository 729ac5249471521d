/*
 * Gives typed access to a ScrollView layout holding a single AppCompatButton. inflate creates the
 * tree from LayoutIds.scrollButton and calls bind, which finds the button or throws with its id
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class ScrollButtonBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final AppCompatButton actionButton;

  private ScrollButtonBinding(@NonNull ScrollView root, @NonNull AppCompatButton actionButton) {
    this.root = root;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true it must be non-null.
    View root = inflater.inflate(LayoutIds.scrollButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.scrollButtonAction;
      // findChildViewById searches below the root only, so the button must be a descendant and not
      // the root itself.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; otherwise ClassCastException is thrown.
      return new ScrollButtonBinding((ScrollView) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
