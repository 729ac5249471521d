/*
 * Binds a layout whose root is a NestedScrollView to a title text, a subtitle text and a
 * LinearLayout container. inflate produces the tree and hands it to bind. bind resolves the three
 * children and either returns the holder or throws naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as LinearLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ScrollContentBinding2(@NonNull NestedScrollView root, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollContentBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned view is the layout root, so bind receives it.
    View root = inflater.inflate(com.meldenia.prescriptions.LayoutIds.scrollContent2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the error below.
    int id;
    // The ids searched are contentTitleText and contentSubtitleText, which fill the fields named
    // titleText and subtitleText.
    missingId: {
      id = com.meldenia.prescriptions.ViewIds.contentTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.contentSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast is reached only after all three lookups succeed, and it requires a
      // NestedScrollView root.
      return new ScrollContentBinding2((NestedScrollView) rootView, titleText, subtitleText,
          contentLayout);
    }
    // For a missing contentLayout, id holds its id here, after both text lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
