/*
 * Gives typed access to the title and body of the warning card layout. inflate creates the layout,
 * attaches it to the parent only when asked, and passes its root to bind. bind fetches both texts
 * by id and keeps them with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.meldenia.prescriptions.R;

/**
 * Holds a warning card: a title and a body text.
 */
public final class WarningCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  private WarningCardBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView body) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.warning_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningCardBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException; the texts are
    // fetched with findViewById, which also checks the root's own id.
    return new WarningCardBinding((LinearLayout) rootView, rootView.findViewById(R.id.warningCardTitle), rootView.findViewById(R.id.warningCardBody));
  }
}
