/*
 * Wraps the placeholder opening-times row, a bare LinearLayout with no bound children. inflate
 * creates it and bind only casts the root. There is no lookup and so no missing-id failure; only a
 * root of another type fails, with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.meldenia.prescriptions.R;

/**
 * Holds a placeholder opening-times row.
 */
public final class OpeningRowPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OpeningRowPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeningRowPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpeningRowPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.opening_row_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningRowPlaceholderBinding bind(@NonNull View rootView) {
    // Nothing inside is searched, so any LinearLayout or subclass of it is accepted whatever it
    // contains.
    return new OpeningRowPlaceholderBinding((LinearLayout) rootView);
  }
}
