/*
 * Gives typed access to the two buttons of the two-button bar layout. inflate builds the view tree
 * and hands its root to bind. bind can also be called directly on a bar already in a view tree,
 * such as an included one. It looks up both buttons by id and wraps them with the root, so a built
 * instance always holds two non-null buttons.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the primary and back buttons of an included two-button bar.
 */
public final class TwoButtonBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button backButton;

  private TwoButtonBarBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton, @NonNull Button backButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root, which
    // bind needs; the parent still supplies layout parameters. Attaching is done by hand
    // afterwards, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.two_button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonBarBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that failed; with the primary
    // button present and the back button missing, the message names twoButtonBarBack.
    int id;
    missingId: {
      id = R.id.twoButtonBarPrimary;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.twoButtonBarBack;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      return new TwoButtonBarBinding((LinearLayout) rootView, primaryButton, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
