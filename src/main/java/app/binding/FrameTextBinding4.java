/*
 * Binds the frame_text4 layout, a FrameLayout root holding one TextView. inflate creates the tree,
 * and bind checks for the frame_text id before constructing the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class FrameTextBinding4 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView text;

  private FrameTextBinding4(@NonNull FrameLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameTextBinding4 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise parent only informs layout parameters.
    View root = inflater.inflate(LayoutIds.frame_text4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding4 bind(@NonNull View rootView) {
    int id = ViewIds.frame_text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    // With a single required view there is no labeled block. The missing case throws at once with
    // the id's resource name.
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FrameTextBinding4((FrameLayout) rootView, text);
  }
}
