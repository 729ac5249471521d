/*
 * Gives typed access to a LinearLayout holding two text views. It offers only bind, so it wraps a
 * view already inflated elsewhere. bind casts the root, finds the subtitle and then the title by
 * id, and throws naming the first one missing. The constructor stores the same three objects
 * twice, under two sets of field names.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind passes the cast rootView for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  // The exemption settings screen reads the same three views under these names: the card is the
  // root, the code sits in pairTitle and the exemption title in pairSubtitle (as the confirmation
  // screen fills titleView and subtitleView).
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView titleText;

  private TextPairBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout container, @NonNull final TextView subtitleView,
      @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    // These aliases share objects with the fields above, so text set through codeText appears in
    // titleView and vice versa; there are no separate views behind them.
    this.card = container;
    this.codeText = titleView;
    this.titleText = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before the missing-id checks.
      final LinearLayout container = (LinearLayout) rootView;
      id = ViewIds.pairSubtitle;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = ViewIds.pairTitle;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new TextPairBinding((LinearLayout) rootView, container, subtitleView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
