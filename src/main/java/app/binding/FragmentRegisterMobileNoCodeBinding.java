/*
 * Inflates the fragment_register_mobile_no_code layout into a NestedScrollView root and gathers a
 * supporting TextView, a LoadableButton and a MaterialButton by id. bind checks them in the order
 * supportingTextTv, registerPhoneNoCodeResend, continueBtn and throws a NullPointerException
 * naming the first absent one. Otherwise the binding holds all three together with the root. The
 * two buttons are of different classes, so each lookup also demands the right view type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;

/**
 * Holds the supporting text and the resend and continue buttons.
 */
public final class FragmentRegisterMobileNoCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView supportingTextTv;

  /**
   * This field is typed as LoadableButton, so a view with this id of another class fails with a
   * ClassCastException in bind rather than being returned.
   */
  @NonNull
  public final LoadableButton registerPhoneNoCodeResend;

  @NonNull
  public final MaterialButton continueBtn;

  private FragmentRegisterMobileNoCodeBinding(@NonNull NestedScrollView rootView, @NonNull TextView supportingTextTv, @NonNull LoadableButton registerPhoneNoCodeResend, @NonNull MaterialButton continueBtn) {
    this.rootView = rootView;
    this.supportingTextTv = supportingTextTv;
    this.registerPhoneNoCodeResend = registerPhoneNoCodeResend;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterMobileNoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterMobileNoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the NestedScrollView as the returned view; parent, if non-null,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_register_mobile_no_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterMobileNoCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.supportingTextTv;
      TextView supportingTextTv = ViewBindings.findChildViewById(rootView, id);
      if (supportingTextTv == null) {
        break missingId;
      }

      id = R.id.registerPhoneNoCodeResend;
      LoadableButton registerPhoneNoCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneNoCodeResend == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      return new FragmentRegisterMobileNoCodeBinding((NestedScrollView) rootView, supportingTextTv, registerPhoneNoCodeResend, continueBtn);
    }
    // id holds whichever lookup failed, so for a layout with the text but no resend button this
    // names R.id.registerPhoneNoCodeResend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
