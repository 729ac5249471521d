/*
 * Binds an already inflated pager screen, giving typed access to a VerticalViewPager, an indicator
 * row, an image, a progress bar and a caption. There is no inflate method, so callers must inflate
 * the layout themselves and pass its root to bind. bind resolves the five child ids in a fixed
 * order and returns a binding only when each one is found; otherwise it throws naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.VerticalViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VerticalViewPager pager;

  private PagerBinding(@NonNull FrameLayout rootView, @NonNull TextView captionText,
      @NonNull ImageView imageView, @NonNull LinearLayout indicatorLayout,
      @NonNull ProgressBar progressBar, @NonNull VerticalViewPager pager) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.imageView = imageView;
    this.indicatorLayout = indicatorLayout;
    this.progressBar = progressBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order, pager first and caption last, decides which id is reported when several are
   * missing: a layout lacking both pager and captionText reports pager.
   */
  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.pager;
      VerticalViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PagerBinding((FrameLayout) rootView, captionText, imageView, indicatorLayout,
          progressBar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
