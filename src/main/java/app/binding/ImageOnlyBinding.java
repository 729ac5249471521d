/*
 * Binds the image_only layout, whose root is itself the ImageView, so the binding holds only that
 * root and exposes it through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.meldenia.prescriptions.R;

/**
 * Holds a row that shows one image.
 */
public final class ImageOnlyBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ImageOnlyBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOnlyBinding bind(@NonNull View rootView) {
    // No child lookup is made. A root of any type other than ImageView fails this cast with a
    // ClassCastException instead of the NullPointerException the other bindings throw.
    return new ImageOnlyBinding((ImageView) rootView);
  }
}
