package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.meldenia.prescriptions.R;

/**
 * Holds one linked patient row of the profile list.
 */
public final class ItemSettingsLinkedPatientsProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView titleText;

  private ItemSettingsLinkedPatientsProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView valueText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsLinkedPatientsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsLinkedPatientsProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_linked_patients_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsLinkedPatientsProfileBinding bind(@NonNull View rootView) {
    return new ItemSettingsLinkedPatientsProfileBinding((LinearLayout) rootView, rootView.findViewById(R.id.linkedPatientProfileName), rootView.findViewById(R.id.linkedPatientProfileRemove));
  }
}
