/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding a NestedScrollView,
 * several text views and an included section. bind wraps the included section in a nested
 * ProgressBinding. inflate builds the layout and defers to bind. bind looks up the children in
 * order, binds the include as soon as it is found, then checks the scroll view. Any missing id
 * ends the search with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionView;

  /**
   * Holds the TextView found under ViewIds.detailText, called footerView in bind and in the
   * constructor.
   */
  @NonNull
  public final TextView signInLink;

  /**
   * Holds the nested binding made from the view under ViewIds.summaryInclude, so its children are
   * reached through this field.
   */
  @NonNull
  public final ProgressBinding nhsLoginButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private ScrollContentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView captionView, @NonNull final TextView footerView,
      @NonNull final ProgressBinding includedSummary, @NonNull final NestedScrollView scrollView,
      @NonNull final TextView subtitleView, @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.captionView = captionView;
    this.signInLink = footerView;
    this.nhsLoginButton = includedSummary;
    this.scrollView = scrollView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Returning the inflated root, not the parent, depends on attachToRoot being false; attaching
    // is done below when asked and needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.scrollContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Ids are checked title, subtitle, caption, text, include, scroll; with both the caption and
      // the scroll view missing, the message names ViewIds.detailCaption.
      id = ViewIds.contentTitle;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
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
      final TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      id = ViewIds.summaryInclude;
      // The include is fetched as a plain View because only the nested binding knows its inner
      // views.
      final View includedSummary = ViewBindings.findChildViewById(rootView, id);
      if (includedSummary == null) {
        break missingId;
      }
      // The nested bind runs before the scroll view lookup, so a failure inside
      // ProgressBinding.bind is thrown even if contentScroll is also missing, and it is not caught
      // or renamed here.
      final ProgressBinding binding_includedSummary = ProgressBinding.bind(includedSummary);
      id = ViewIds.contentScroll;
      final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast; the TextView arguments are positional,
      // so their order must match the constructor parameters.
      return new ScrollContentBinding((ConstraintLayout) rootView, captionView, footerView, binding_includedSummary, scrollView, subtitleView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
