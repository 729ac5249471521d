/*
 * Binds the detail screen layout, whose root must be a LinearLayout, to typed fields for its
 * header, card, text views, scroll view and an included section. inflate builds the view tree from
 * LayoutIds.detailScreen, attaches it to the given parent if asked, and then hands it to bind.
 * bind looks up nine ids in order and stops at the first missing one, throwing a
 * NullPointerException that names it. The included section view is wrapped by
 * DetailsSectionBinding.bind, and that wrapper is stored in continueButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

/** Binding class for a detail screen with a card, an included section and a scroll view. */
public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView amountView;

  /**
   * Holds the DetailsSectionBinding built from the view at ViewIds.detailScreenDetails, not a
   * button view. The constructor receives it as details.
   */
  @NonNull
  public final DetailsSectionBinding continueButton;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final NestedScrollView scroll;

  private DetailScreenBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout header,
      @NonNull TextView titleView, @NonNull CardView card, @NonNull TextView nameView,
      @NonNull TextView dateView, @NonNull TextView amountView, @NonNull DetailsSectionBinding details,
      @NonNull TextView noteView, @NonNull NestedScrollView scroll) {
    this.root = root;
    this.header = header;
    this.titleView = titleView;
    this.card = card;
    this.nameView = nameView;
    this.dateView = dateView;
    this.amountView = amountView;
    this.continueButton = details;
    this.noteView = noteView;
    this.scroll = scroll;
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.detailScreenHeader;
      ConstraintLayout header = ViewBindings.findChildViewById(view, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.detailScreenTitle;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.detailScreenCard;
      CardView card = ViewBindings.findChildViewById(view, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.detailScreenName;
      TextView nameView = ViewBindings.findChildViewById(view, id);
      if (nameView == null) {
        break missingId;
      }

      id = ViewIds.detailScreenDate;
      TextView dateView = ViewBindings.findChildViewById(view, id);
      if (dateView == null) {
        break missingId;
      }

      id = ViewIds.detailScreenAmount;
      TextView amountView = ViewBindings.findChildViewById(view, id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.detailScreenDetails;
      // Looked up as a plain View because it is only handed to DetailsSectionBinding.bind below.
      View details = ViewBindings.findChildViewById(view, id);
      if (details == null) {
        break missingId;
      }
      // Runs before the note and scroll lookups, so the nested binding is already created when a
      // later id turns out to be missing and this method throws.
      DetailsSectionBinding binding_details = DetailsSectionBinding.bind(details);

      id = ViewIds.detailScreenNote;
      TextView noteView = ViewBindings.findChildViewById(view, id);
      if (noteView == null) {
        break missingId;
      }

      id = ViewIds.detailScreenScroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(view, id);
      if (scroll == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout therefore throws
      // ClassCastException only after every child was found.
      return new DetailScreenBinding((LinearLayout) view, header, titleView, card, nameView, dateView, amountView, binding_details, noteView, scroll);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group, boolean attach) {
    // Passing false stops the inflater from attaching the view itself, while the parent still
    // supplies layout parameters for the inflated root. It also makes inflate return the layout's
    // own root rather than the parent. Attachment, if asked for, is done explicitly below.
    View view = inflater.inflate(LayoutIds.detailScreen, group, false);
    if (attach) {
      group.addView(view);
    }
    // bind runs whether or not the view was attached. A missing child is therefore reported after
    // the view may already sit in the parent.
    return bind(view);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
