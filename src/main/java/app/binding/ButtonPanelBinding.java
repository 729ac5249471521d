/*
 * Binds a scrolling panel layout that holds two buttons into typed fields. inflate builds the view
 * tree and hands it to bind, which looks up each required child by id. bind then either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final LoadableButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  private ButtonPanelBinding(@NonNull NestedScrollView root,
      @NonNull LoadableButton primaryButton, @NonNull AppCompatButton secondaryButton) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout
    // parameters, and the explicit addView then attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.buttonPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null, so if both buttons are missing only panelPrimaryButton is
    // named in the error.
    missingId: {
      id = ViewIds.panelPrimaryButton;
      LoadableButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.panelSecondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView, or this cast throws ClassCastException even though
      // both buttons were found.
      return new ButtonPanelBinding((NestedScrollView) rootView, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
