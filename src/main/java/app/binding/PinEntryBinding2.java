/*
 * Binds the pin_entry_b layout, a LinearLayout holding four PinItemEditText digit boxes, into one
 * object whose fields are all non-null once construction succeeds. inflate creates the view tree
 * and hands it to bind. bind looks the digits up in order and throws on the first one that is
 * absent, so a binding is never half filled.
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
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.fragments.pin.views.PinItemEditText;

/**
 * Holds the four digit boxes of a PIN entry view.
 */
public final class PinEntryBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinItemEditText pinDigit1;

  @NonNull
  public final PinItemEditText pinDigit2;

  @NonNull
  public final PinItemEditText pinDigit3;

  @NonNull
  public final PinItemEditText pinDigit4;

  private PinEntryBinding2(@NonNull LinearLayout rootView, @NonNull PinItemEditText pinDigit1, @NonNull PinItemEditText pinDigit2, @NonNull PinItemEditText pinDigit3, @NonNull PinItemEditText pinDigit4) {
    this.rootView = rootView;
    this.pinDigit1 = pinDigit1;
    this.pinDigit2 = pinDigit2;
    this.pinDigit3 = pinDigit3;
    this.pinDigit4 = pinDigit4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinEntryBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinEntryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed to the inflater as false and the view is added by hand, so the
    // method always returns the inflated root instead of parent. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.pin_entry_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEntryBinding2 bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id of the digit that was
    // missing. With digits 1 and 2 present and digit 3 absent, the message names pinDigit3's
    // resource.
    int id;
    missingId: {
      id = R.id.pinDigit1;
      PinItemEditText pinDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit1 == null) {
        break missingId;
      }

      id = R.id.pinDigit2;
      PinItemEditText pinDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit2 == null) {
        break missingId;
      }

      id = R.id.pinDigit3;
      PinItemEditText pinDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit3 == null) {
        break missingId;
      }

      id = R.id.pinDigit4;
      PinItemEditText pinDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit4 == null) {
        break missingId;
      }

      return new PinEntryBinding2((LinearLayout) rootView, pinDigit1, pinDigit2, pinDigit3, pinDigit4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
