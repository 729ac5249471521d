/*
 * Binds a FrameLayout layout holding a single text view. inflate builds the tree and bind finds
 * the text by id, returning the binding or throwing a NullPointerException with the missing id's
 * resource name.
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

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class FrameTextBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView text;

  private FrameTextBinding2(@NonNull FrameLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameTextBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters,
    // and the explicit addView then attaches it, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.frameText2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding2 bind(@NonNull View rootView) {
    int id = ViewIds.frameText;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new FrameTextBinding2((FrameLayout) rootView, text);
  }
}
