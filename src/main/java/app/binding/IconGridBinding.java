/*
 * Binds an existing view tree whose root is a ConstraintLayout to three divider views and four
 * icon images. There is no inflate method, so callers create the views themselves and pass the
 * root to bind. bind looks up the seven children in declaration order. It either returns a fully
 * populated holder or throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The dividers are typed as plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  private IconGridBinding(@NonNull ConstraintLayout root, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon) {
    this.root = root;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the error below.
    int id;
    // Lookups run dividers first, then icons. When several views are absent, only the earliest in
    // this sequence is reported, so a missing secondDivider hides a missing fourthIcon.
    missingId: {
      id = com.meldenia.prescriptions.ViewIds.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.thirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      // The root cast happens after all seven lookups, so a root that is not a ConstraintLayout
      // fails here even when every child exists.
      return new IconGridBinding((ConstraintLayout) rootView, firstDivider, secondDivider,
          thirdDivider, firstIcon, secondIcon, thirdIcon, fourthIcon);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
