/*
 * Binds the image_text_item layout, a LinearLayout holding four TextViews for a title, subtitle,
 * detail and learn-more link. inflate builds the view tree and hands its root to bind, which looks
 * up each child by id in a fixed order. The first child that cannot be found ends the lookups, and
 * a NullPointerException naming its id is thrown, so a returned binding always has all four fields
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the title, subtitle, detail and learn-more link of an alert row.
 */
public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationAlertTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView learnMore;

  private ImageTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView notificationAlertTitle, @NonNull TextView subtitle, @NonNull TextView detail, @NonNull TextView learnMore) {
    this.rootView = rootView;
    this.notificationAlertTitle = notificationAlertTitle;
    this.subtitle = subtitle;
    this.detail = detail;
    this.learnMore = learnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root gets layout params from parent without being attached. Attaching is left to addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run title, subtitle, detail, learnMore. If both detail and learnMore were
      // missing, only detail would be reported, because it is checked first.
      id = R.id.notificationAlertTitle;
      TextView notificationAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationAlertTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.learnMore;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      return new ImageTextItemBinding((LinearLayout) rootView, notificationAlertTitle, subtitle, detail, learnMore);
    }
    // The label and this String share the name missingId. That is legal because labels live in a
    // separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
