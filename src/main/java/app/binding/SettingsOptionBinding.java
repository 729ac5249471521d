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
import com.meldenia.prescriptions.R;

/**
 * Holds one settings option row.
 */
public final class SettingsOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final View enabledView;

  @NonNull
  public final View divider;

  private SettingsOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView optionTitle, @NonNull View enabledView, @NonNull View divider) {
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
    View root = inflater.inflate(R.layout.settings_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsOptionBinding bind(@NonNull View rootView) {
    return new SettingsOptionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.settingsOptionIcon), rootView.findViewById(R.id.settingsOptionTitle),
        rootView.findViewById(R.id.settingsOptionEnabled), rootView.findViewById(R.id.settingsOptionDivider));
  }
}
