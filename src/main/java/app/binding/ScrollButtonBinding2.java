/*
 * Gives typed access to a scrolling page whose root is a NestedScrollView holding four text views
 * and a LoadableButton. inflate builds the page from its resource and passes it to bind. bind
 * looks up the five children in a fixed order and throws naming the first missing id. When all
 * five are found, it hands them to the private constructor, which stores them under the public
 * field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class ScrollButtonBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the LoadableButton found under ViewIds.detailActionButton; bind and the constructor call
   * it actionButton.
   */
  @NonNull
  public final LoadableButton registerNoCodeResend;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Filled from the view under ViewIds.detailText, not from a title id.
   */
  @NonNull
  public final TextView titleView;

  private ScrollButtonBinding2(@NonNull final NestedScrollView rootView,
      @NonNull final LoadableButton actionButton, @NonNull final TextView captionView,
      @NonNull final TextView footerView, @NonNull final TextView subtitleView,
      @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.registerNoCodeResend = actionButton;
    this.captionView = captionView;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollButtonBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the scroll view comes back rather than the parent; adding it to the
    // parent below needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.scrollButton2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonBinding2 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // detailSubtitle, detailCaption and detailText are also looked up by ScrollContentBinding;
      // each lookup searches only under the rootView passed in, so the two layouts sharing these
      // ids do not clash.
      id = ViewIds.detailSubtitle;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = ViewIds.detailCaption;
      final TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }
      id = ViewIds.detailText;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ViewIds.detailFooter;
      final TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      id = ViewIds.detailActionButton;
      // The generic lookup casts on assignment, so a plain Button under this id would throw
      // ClassCastException here rather than the NullPointerException below.
      final LoadableButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The constructor order differs from the lookup order, and four of its arguments are
      // TextViews, so a swap compiles but puts text in the wrong field.
      return new ScrollButtonBinding2((NestedScrollView) rootView, actionButton, captionView, footerView, subtitleView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
