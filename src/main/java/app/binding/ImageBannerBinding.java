/*
 * Gives typed access to a banner layout with a ConstraintLayout root: a background image, a logo,
 * two side icons, a caption, an action button and a guideline. inflate builds the layout and
 * passes its root to bind. bind looks up the seven children in a fixed order and constructs the
 * binding only once all are found. A missing child stops the lookups and throws, naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class ImageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LoadableButton actionButton;

  @NonNull
  public final ImageView logoImage;

  /**
   * Found by id like the other views, so the layout must give the guideline an id for bind to
   * succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView captionText;

  private ImageBannerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backgroundImage, @NonNull LoadableButton actionButton,
      @NonNull ImageView logoImage, @NonNull Guideline guideline, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull TextView captionText) {
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.actionButton = actionButton;
    this.logoImage = logoImage;
    this.guideline = guideline;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params; when attachToParent
    // is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already placed in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ImageBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the error path, leaving id on the failing view.
    missingId: {
      id = ViewIds.banner_background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.banner_action_button;
      LoadableButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.banner_logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.banner_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.banner_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.banner_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.banner_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ImageBannerBinding((ConstraintLayout) rootView, backgroundImage, actionButton,
          logoImage, guideline, leftIcon, rightIcon, captionText);
    }
    // Example: if the guideline lookup returns null, id holds ViewIds.banner_guideline, the
    // message names that entry, and the two icons and the caption are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
