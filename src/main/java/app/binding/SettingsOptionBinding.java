/*
 * Binds the settings_option layout, a LinearLayout row, to its icon, title, enabled marker and
 * divider. Callers build a row with inflate or wrap an existing view with bind. Either way the
 * four children are looked up once, in that order, and bind throws if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the icon, title, enabled marker and divider of one settings option row.
 */
public final class SettingsOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final ImageView enabledView;

  /**
   * This field is typed only as View, so callers can change the divider's visibility or layout but
   * get no widget-specific methods.
   */
  @NonNull
  public final View divider;

  private SettingsOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView optionTitle, @NonNull ImageView enabledView, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.optionTitle = optionTitle;
    this.enabledView = enabledView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Each call inflates a fresh row. parent only supplies LayoutParams unless attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.settings_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsOptionBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds the id that failed, so with the icon present and the
    // title missing the message names optionTitle.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.optionTitle;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.enabledView;
      ImageView enabledView = ViewBindings.findChildViewById(rootView, id);
      if (enabledView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new SettingsOptionBinding((LinearLayout) rootView, icon, optionTitle, enabledView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
