/*
 * Inflates the dialog_utils layout and keeps only its root, cast to LinearLayout, without looking
 * up any child views. The inflate overloads end in bind, which has no missing-child case; a root
 * of another type fails the cast with a ClassCastException.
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
 * Holds the root of the header included in a prescription card.
 */
public final class DialogUtils implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogUtils(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUtils inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUtils inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attaching happens
    // below only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_utils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUtils bind(@NonNull View rootView) {
    return new DialogUtils((LinearLayout) rootView);
  }
}
