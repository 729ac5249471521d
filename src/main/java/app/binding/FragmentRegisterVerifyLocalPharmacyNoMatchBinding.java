/*
 * Inflates the fragment_register_verify_local_pharmacy_no_match layout into a LinearLayout root
 * and finds one MaterialButton by id. Both inflate overloads end in bind. bind returns the binding
 * when the button is present and otherwise throws a NullPointerException carrying the resource
 * name of R.id.button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;

/**
 * Holds the back button of the "pharmacy not found" step.
 */
public final class FragmentRegisterVerifyLocalPharmacyNoMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  private FragmentRegisterVerifyLocalPharmacyNoMatchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterVerifyLocalPharmacyNoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterVerifyLocalPharmacyNoMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_verify_local_pharmacy_no_match, parent, false);
    // This branch needs a non-null parent. The one-argument inflate passes null with false, so it
    // never reaches here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterVerifyLocalPharmacyNoMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.button is looked up inside this root only, so the same id in other layouts does not
      // clash.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new FragmentRegisterVerifyLocalPharmacyNoMatchBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
