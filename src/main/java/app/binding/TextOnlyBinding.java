/*
 * Binds a ConstraintLayout layout with one label, exposing the root both through getRoot and as
 * contentLayout. inflate builds the tree and passes it to bind. bind casts the root and finds the
 * label, throwing a NullPointerException with the label's id if the label is absent.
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

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class TextOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView label;

  private TextOnlyBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView label) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters, and addView attaches, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.textOnly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOnlyBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the label is searched for, and contentLayout and root end up as
    // the same object.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.textOnlyLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new TextOnlyBinding((ConstraintLayout) rootView, contentLayout, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
