/*
 * Binds the detail_scroll2 layout, a NestedScrollView root, to typed fields for ten child views: a
 * back button, an actions row, title and bulleted text, two LoadableButtons, footer text, a hero
 * image, a divider and a footer row. inflate builds the view tree and passes its root to bind.
 * bind walks the ten ids in the same order the fields are declared, stops at the first one that is
 * absent and throws with that id's resource name; otherwise it constructs the binding in one step.
 * Callers reach the tree through getRoot and the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.BulletedTextView;
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class DetailScrollBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BulletedTextView bulletText;

  @NonNull
  public final LoadableButton primaryButton;

  @NonNull
  public final LoadableButton secondaryButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerLayout;

  private DetailScrollBinding2(@NonNull NestedScrollView root, @NonNull ImageButton backButton,
      @NonNull LinearLayout actionsLayout, @NonNull TextView titleText,
      @NonNull BulletedTextView bulletText, @NonNull LoadableButton primaryButton,
      @NonNull LoadableButton secondaryButton, @NonNull TextView footerText,
      @NonNull ImageView heroImage, @NonNull View divider, @NonNull LinearLayout footerLayout) {
    this.root = root;
    this.backButton = backButton;
    this.actionsLayout = actionsLayout;
    this.titleText = titleText;
    this.bulletText = bulletText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
    this.heroImage = heroImage;
    this.divider = divider;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DetailScrollBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent's layout parameters
    // for the root without adding it. The add happens next only on request, and then parent must
    // be non-null.
    View root = inflater.inflate(LayoutIds.detail_scroll2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Order matters only for the error. If both back_button and footer_layout are absent, the
      // message names back_button, because the block is left at the first miss.
      id = ViewIds.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ViewIds.detail_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.bullet_text;
      BulletedTextView bulletText = ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }

      id = ViewIds.primary_button;
      LoadableButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondary_button;
      LoadableButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.hero_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // divider is typed as plain View, so any view class carrying this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all ten view arguments are non-null. The cast requires
      // the root to be a NestedScrollView.
      return new DetailScrollBinding2((NestedScrollView) rootView, backButton, actionsLayout,
          titleText, bulletText, primaryButton, secondaryButton, footerText, heroImage, divider,
          footerLayout);
    }
    // Reached only through a break, with id still holding the failing lookup's id. getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
