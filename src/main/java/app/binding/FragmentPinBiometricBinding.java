/*
 * Inflates the fragment_pin_biometric layout into a LinearLayout root and locates a biometric
 * MaterialButton and a cancel MaterialButton by id. The inflate overloads defer to bind, which
 * checks biometricButton before cancelButton. bind throws a NullPointerException with the first
 * missing id's resource name; when both buttons exist, the binding holds them for listeners to be
 * attached.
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
 * Holds the biometric and cancel buttons of the biometric prompt step.
 */
public final class FragmentPinBiometricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton biometricButton;

  @NonNull
  public final MaterialButton cancelButton;

  private FragmentPinBiometricBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton biometricButton, @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.biometricButton = biometricButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinBiometricBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, so bind receives the
    // LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.fragment_pin_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinBiometricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.biometricButton;
      MaterialButton biometricButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricButton == null) {
        break missingId;
      }

      // This lookup is reached only if biometricButton was found; if both are missing, the message
      // names R.id.biometricButton, not this one.
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentPinBiometricBinding((LinearLayout) rootView, biometricButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
