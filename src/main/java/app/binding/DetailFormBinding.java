/*
 * Gives typed access to the views of the detail_form layout under a NestedScrollView root,
 * including a LoadableButton for submitting. inflate builds the tree unattached, adds it to the
 * parent if asked, and calls bind. bind resolves six children by id in a fixed order and throws a
 * NullPointerException naming the first one not found. Several fields hold views whose ids differ
 * from the field names, so the mapping below matters when editing the layout.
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
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class DetailFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the view with id btn_load_more_items, passed in as the constructor's first view
   * argument.
   */
  @NonNull
  public final TextView priceView;

  /**
   * Holds the view with id detail_view.
   */
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LoadableButton submitButton;

  @NonNull
  public final TextView captionView;

  private DetailFormBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnLoadMoreItems, @NonNull TextView detailView, @NonNull TextView noteView,
      @NonNull TextView subtitleView, @NonNull LoadableButton submitButton,
      @NonNull TextView captionView) {
    this.rootView = rootView;
    this.priceView = btnLoadMoreItems;
    this.descriptionView = detailView;
    this.noteView = noteView;
    this.subtitleView = subtitleView;
    this.submitButton = submitButton;
    this.captionView = captionView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.detail_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFormBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block and reports its id.
    int id;
    missingId: {
      // Checked order is detail, note, subtitle, btn_load_more_items, submit, caption. The
      // reported id is the earliest missing one in this order, not in field order.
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

      id = ViewIds.btn_load_more_items;
      TextView btnLoadMoreItems = ViewBindings.findChildViewById(rootView, ViewIds.btn_load_more_items);
      if (btnLoadMoreItems == null) {
        break missingId;
      }

      id = ViewIds.submit_button;
      LoadableButton submitButton = ViewBindings.findChildViewById(rootView, ViewIds.submit_button);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.caption_view;
      TextView captionView = ViewBindings.findChildViewById(rootView, ViewIds.caption_view);
      if (captionView == null) {
        break missingId;
      }

      // Arguments follow the constructor, not the lookup order: btnLoadMoreItems comes first and
      // becomes priceView, and detailView becomes descriptionView.
      return new DetailFormBinding((NestedScrollView) rootView, btnLoadMoreItems, detailView,
          noteView, subtitleView, submitButton, captionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
