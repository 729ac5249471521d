/*
 * Wraps an image card layout, exposing its content area, title, subtitle, icon and an action
 * container. inflate creates the tree and delegates to bind, which looks up four child ids in
 * order and throws with the first missing one. The actionContainer field and the private root
 * field end up holding the same FrameLayout object, so a change made through either one shows up
 * through getRoot as well.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ImageCardBinding2(@NonNull FrameLayout root, @NonNull FrameLayout actionContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.root = root;
    this.actionContainer = actionContainer;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Whatever attachToParent is, the returned binding's root is the newly inflated view, not
    // parent.
    View root = inflater.inflate(LayoutIds.imageCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.imageCardContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.imageCardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.imageCardIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root view itself doubles as the action container.
      FrameLayout actionContainer = (FrameLayout) rootView;

      // The subtitle is checked after the root has been cast to FrameLayout, so a root of another
      // type fails with ClassCastException before a missing subtitle can be reported.
      id = ViewIds.imageCardSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ImageCardBinding2((FrameLayout) rootView, actionContainer, contentLayout, iconImage, subtitleText, titleText);
    }
    // Example: with content, title and icon present but imageCardSubtitle absent, id was last set
    // at the subtitle step, so the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
