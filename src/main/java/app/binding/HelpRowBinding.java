/*
 * Binds the help_row layout so callers reach its one help button as a field. Inflating or binding
 * an existing view both end in bind. bind checks that the button exists before casting the root to
 * LinearLayout, so a layout without it fails at once with a NullPointerException naming the id
 * rather than failing later on first use.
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
 * Holds the help button included under an order confirmation.
 */
public final class HelpRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton helpButton;

  private HelpRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton helpButton) {
    this.rootView = rootView;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with parent's layout params but left detached. addView attaches it only
    // when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.help_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      return new HelpRowBinding((LinearLayout) rootView, helpButton);
    }
    // id still holds helpButton here, and getResourceName turns the number into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
