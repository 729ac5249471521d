/*
 * Wraps a row whose root is a ConstraintLayout and keeps typed references to its seven required
 * child views, so callers look each one up only once. bind is the only way to build an instance.
 * It looks up each id under the given root in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that id's resource. If every lookup succeeds,
 * it passes all the views to the private constructor. The class has no inflate method, so callers
 * pass an existing view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;

/** Binding class for a detail row with several text views, a divider and an icon. */
public final class DetailRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root: bind casts the passed view once for this field and once for root, so both
   * point at the one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  private DetailRowBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull TextView nameView, @NonNull TextView dateView, @NonNull TextView amountView,
      @NonNull TextView statusView, @NonNull TextView noteView, @NonNull View divider,
      @NonNull ImageView icon) {
    this.root = root;
    this.container = container;
    this.nameView = nameView;
    this.dateView = dateView;
    this.amountView = amountView;
    this.statusView = statusView;
    this.noteView = noteView;
    this.divider = divider;
    this.icon = icon;
  }

  @NonNull
  public static DetailRowBinding bind(@NonNull View view) {
    // Holds the id currently being looked up. After a break it still names the missing view, which
    // the error path turns into a resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // falls through to the exception below.
    missingId: {
      // The cast throws ClassCastException if the row root is not a ConstraintLayout, and it does
      // so before any child lookup runs.
      ConstraintLayout container = ((ConstraintLayout) view);

      id = ViewIds.detailRowName;
      // findChildViewById searches below the root, not the root itself. The result is assigned to
      // the declared type, so a view of another type at this id fails with ClassCastException
      // instead of reaching the null check.
      TextView nameView = ViewBindings.findChildViewById(view, id);
      if (nameView == null) {
        break missingId;
      }

      id = ViewIds.detailRowDate;
      TextView dateView = ViewBindings.findChildViewById(view, id);
      if (dateView == null) {
        break missingId;
      }

      id = ViewIds.detailRowAmount;
      TextView amountView = ViewBindings.findChildViewById(view, id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.detailRowStatus;
      TextView statusView = ViewBindings.findChildViewById(view, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.detailRowNote;
      TextView noteView = ViewBindings.findChildViewById(view, id);
      if (noteView == null) {
        break missingId;
      }

      id = ViewIds.detailRowDivider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.detailRowIcon;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      return new DetailRowBinding((ConstraintLayout) view, container, nameView, dateView, amountView, statusView, noteView, divider, icon);
    }
    // Example: if only the divider is absent, id still equals ViewIds.detailRowDivider here, so
    // the message names that resource and not a neighbouring view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
