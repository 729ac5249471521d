/*
 * Holds typed references to the button, two text views and image inside a layout whose root is a
 * ScrollView. inflate builds the view tree and passes its root to bind. bind looks each child up
 * by id and constructs the holder only when all four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonScrollBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView bodyText;

  private ButtonScrollBinding2(@NonNull ScrollView root, @NonNull AppCompatButton actionButton,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView bodyText) {
    this.root = root;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ButtonScrollBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root parent's layout parameters without
    // adding it. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(com.meldenia.prescriptions.LayoutIds.buttonScroll2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonScrollBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the error below.
    int id;
    // Only a break reaches the code after this block, since success leaves through the return, so
    // that code runs solely when a lookup fails.
    missingId: {
      id = com.meldenia.prescriptions.ViewIds.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.promptTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.promptIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new ButtonScrollBinding2((ScrollView) rootView, actionButton, titleText, iconImage,
          bodyText);
    }
    // Here id holds the first id not found. For example, if the button and title resolve but the
    // image does not, the message names the image id and bodyText is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
