/*
 * Holds typed references to the views of the bulleted_details layout, whose root is a
 * NestedScrollView. inflate builds the view tree detached from any parent, adds it to the parent
 * if asked, then hands it to bind. bind looks up each required child by id and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. All fields are
 * final and are set once in the private constructor, so a binding can only be made through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.BulletedTextView;

public final class BulletedDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NestedScrollView, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BulletedTextView bulletView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView headingView;

  private BulletedDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull BulletedTextView bulletView, @NonNull TextView detailView, @NonNull TextView noteView,
      @NonNull TextView subtitleView, @NonNull TextView headingView) {
    this.rootView = rootView;
    this.bulletView = bulletView;
    this.detailView = detailView;
    this.noteView = noteView;
    this.subtitleView = subtitleView;
    this.headingView = headingView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletedDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent without
    // adding the view. When attachToParent is true, parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(LayoutIds.bulleted_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletedDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block and reports its id.
    int id;
    missingId: {
      // Lookups run heading, detail, note, subtitle, bullet. If both note_view and bullet_view
      // were absent, the message would name note_view, because it is checked first.
      id = ViewIds.heading_view;
      TextView headingView = ViewBindings.findChildViewById(rootView, ViewIds.heading_view);
      if (headingView == null) {
        break missingId;
      }

      id = ViewIds.detail_view;
      TextView detailView = ViewBindings.findChildViewById(rootView, ViewIds.detail_view);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.note_view;
      TextView noteView = ViewBindings.findChildViewById(rootView, ViewIds.note_view);
      if (noteView == null) {
        break missingId;
      }

      id = ViewIds.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, ViewIds.subtitle_view);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.bullet_view;
      BulletedTextView bulletView = ViewBindings.findChildViewById(rootView, ViewIds.bullet_view);
      if (bulletView == null) {
        break missingId;
      }

      return new BulletedDetailsBinding((NestedScrollView) rootView, bulletView, detailView,
          noteView, subtitleView, headingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
