/*
 * Gives typed access to the button of one week choice. inflate creates the layout from week_button
 * and passes its root to bind, which finds the button by id. bind can also wrap a view created
 * elsewhere, such as a list row. A missing button raises a NullPointerException carrying its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the button of one week choice.
 */
public final class WeekButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton weekButton;

  private WeekButtonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton weekButton) {
    this.rootView = rootView;
    this.weekButton = weekButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the frame as the returned root for bind; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.week_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.weekButton;
      AppCompatButton weekButton = ViewBindings.findChildViewById(rootView, id);
      if (weekButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new WeekButtonBinding((FrameLayout) rootView, weekButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
