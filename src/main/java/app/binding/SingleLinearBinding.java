/*
 * Wraps the single_linear layout, whose root is a LinearLayout, without looking up any children.
 * bind only casts the view, so it never throws for a missing view, only ClassCastException for a
 * root of another type.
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
 * Holds the root of the landing screen.
 */
public final class SingleLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  private SingleLinearBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // content and rootView are the same object; no separate child view stands behind content.
    this.content = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLinearBinding bind(@NonNull View rootView) {
    return new SingleLinearBinding((LinearLayout) rootView);
  }
}
