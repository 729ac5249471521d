/*
 * Binds a small layout of a label and a TextInputLayout under a ConstraintLayout root. inflate
 * creates the views and calls bind. bind looks up the label, then the input layout, and throws a
 * NullPointerException naming whichever is absent first; otherwise both go to the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextInputLayout inputLayout;

  private InputFieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps its layout params. A true attachToParent
    // attaches the view afterwards and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.inputField, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // If only the label is missing, the first break leaves id at ViewIds.inputFieldLabel and the
    // input layout is never looked up.
    missingId: {
      id = ViewIds.inputFieldLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.inputFieldLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a non-ConstraintLayout root fails here with
      // ClassCastException.
      return new InputFieldBinding((ConstraintLayout) rootView, labelText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
