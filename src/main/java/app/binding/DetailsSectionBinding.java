/*
 * Wraps the inflated details_section layout in an object that holds its root LinearLayout and one
 * LoadableButton found by id. Both inflate overloads lead to bind. bind either finds the button
 * and builds the binding or throws an exception that names the missing id. getRoot then hands the
 * root to whoever displays it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;

/**
 * Holds the included details section and its primary button.
 */
public final class DetailsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadableButton primaryButton;

  /** The same view as {@link #primaryButton}; callers read it under this name too. */
  @NonNull
  public final LoadableButton button;

  /**
   * Both public button fields receive the same reference, so a listener set through either name
   * applies to the one view.
   */
  private DetailsSectionBinding(@NonNull LinearLayout rootView, @NonNull LoadableButton primaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.button = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the id that was not
    // found, so the message after it can report that view's resource name.
    missingId: {
      id = R.id.detailsSectionPrimaryButton;
      LoadableButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      return new DetailsSectionBinding((LinearLayout) rootView, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
