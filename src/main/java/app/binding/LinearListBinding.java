/*
 * Binds an already inflated tree whose root is a LinearLayout to typed references for two icons, a
 * constraint container, a RecyclerView and a count text. Only bind creates instances. It looks up
 * five descendants by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. The root is exposed twice, through getRoot and through
 * container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final ConstraintLayout toggleButton;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView messageCount;

  /**
   * Same object as the root; bind fills it by casting rootView rather than by an id lookup, so it
   * is never reported missing.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Parameter names differ from the fields: iconView becomes toggleIcon, contentLayout becomes
   * toggleButton, listView becomes messageList and captionText becomes messageCount.
   */
  private LinearListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listView,
      @NonNull ImageView badgeIcon, @NonNull TextView captionText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.toggleIcon = iconView;
    this.toggleButton = contentLayout;
    this.messageList = listView;
    this.badgeIcon = badgeIcon;
    this.messageCount = captionText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // A break sends control past the return to the error code, with id still holding the lookup
    // that failed.
    missingId: {
      id = ViewIds.linearListIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.linearListContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.linearListView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.linearListBadgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIds.linearListCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // No lookup is needed here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new LinearListBinding((LinearLayout) rootView, iconView, contentLayout, listView,
          badgeIcon, captionText, container);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
