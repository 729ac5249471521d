/*
 * Wraps the inflated deep-link loading screen, which exposes no child views, only its FrameLayout
 * root. inflate loads the layout and passes it to bind, which just casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.meldenia.prescriptions.R;

/**
 * Holds the root of the deep-link loading screen.
 */
public final class DeepLinkLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DeepLinkLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinkLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLinkLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.deep_link_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no required children there is no lookup and no missing-view error. The only failure is a
   * ClassCastException when the root is not a FrameLayout.
   */
  @NonNull
  public static DeepLinkLoadingBinding bind(@NonNull View rootView) {
    return new DeepLinkLoadingBinding((FrameLayout) rootView);
  }
}
