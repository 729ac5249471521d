/*
 * Binds the item_settings_linked_patients_profile layout, one LinearLayout row with a title text
 * and a value text. inflate creates the tree and bind finds both texts by id. If either text is
 * missing, bind throws a NullPointerException naming it instead of returning a partial binding, so
 * callers can set text on both fields without null checks.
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
 * Holds the title and the name of one linked patient profile row.
 */
public final class ItemSettingsLinkedPatientsProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private ItemSettingsLinkedPatientsProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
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
    // The parent is used only for layout params during inflation. Attaching is done separately by
    // addView, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_settings_linked_patients_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsLinkedPatientsProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // titleText is checked before valueText. When both are missing, the message names titleText.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ItemSettingsLinkedPatientsProfileBinding((LinearLayout) rootView, titleText, valueText);
    }
    // The id left over from the last assignment before the break is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
