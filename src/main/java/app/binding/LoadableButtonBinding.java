/*
 * Binds the LayoutIds.loadableButton layout, a ConstraintLayout root holding one LoadableButton,
 * to a typed reference. inflate builds the tree without attaching it, adds it to the parent when
 * asked and then calls bind. bind finds the button by id and throws a NullPointerException naming
 * that id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadableButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadableButton actionButton;

  private LoadableButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadableButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadableButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards lets inflate reuse bind
    // unchanged; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.loadableButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadableButtonBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the view is missing.
    int id;
    // Control leaves this block without returning only by the break, which means the button lookup
    // returned null.
    missingId: {
      id = ViewIds.loadableActionButton;
      LoadableButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LoadableButtonBinding((ConstraintLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
