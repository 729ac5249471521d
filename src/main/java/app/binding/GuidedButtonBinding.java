/*
 * Wraps the guided_button layout so callers reach its single MaterialButton through a field
 * instead of searching the view tree each time. Both inflate overloads end in bind, and bind also
 * works on a view that already exists, such as an included layout. The root must be a
 * LinearLayout, and bind stops with a NullPointerException naming the id when the button is
 * absent.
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
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;

/**
 * Holds the button of an included guided-button bar.
 */
public final class GuidedButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  private GuidedButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidedButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent but not attaching lets the inflater build layout params from the parent.
    // Attaching then happens through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.guided_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidedButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guidedButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      // Leaving the labeled block keeps id set to guidedButton, so the exception below names the
      // id that was missing.
      if (button == null) {
        break missingId;
      }

      return new GuidedButtonBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
