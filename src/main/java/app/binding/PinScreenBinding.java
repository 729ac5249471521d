/*
 * Gives typed access to a PIN screen whose root is a NestedScrollView: title and subtitle texts, a
 * passcode input, a PIN entry view and an error text. inflate builds the layout and passes the
 * root to bind. bind looks up the five children in order and calls the constructor only when all
 * are found, otherwise it throws, naming the missing id. The passcode input is exposed under two
 * field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.fragments.pin.views.PasscodeEditText;
import com.meldenia.prescriptions.ui.fragments.pin.views.PinEntryView;

public final class PinScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Found under pin_passcode_input; the constructor takes this view once and stores it in two
   * fields.
   */
  @NonNull
  public final PasscodeEditText passcodeInput;

  /** The same view as {@link #passcodeInput}; callers read it under this name too. */
  @NonNull
  public final PasscodeEditText pinEntryEditText;

  @NonNull
  public final PinEntryView pinEntry;

  @NonNull
  public final TextView errorText;

  private PinScreenBinding(@NonNull NestedScrollView rootScroll, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull PasscodeEditText passcodeInput,
      @NonNull PinEntryView pinEntry, @NonNull TextView errorText) {
    this.rootScroll = rootScroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.passcodeInput = passcodeInput;
    // Both fields receive the same argument, so a listener or text set through either name changes
    // one view.
    this.pinEntryEditText = passcodeInput;
    this.pinEntry = pinEntry;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static PinScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from the parent; addView is called only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.pin_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.pin_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.pin_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.pin_passcode_input;
      PasscodeEditText passcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput == null) {
        break missingId;
      }

      // The PIN entry view is looked up after the passcode input, so when both are missing only
      // the passcode input's id is reported.
      id = ViewIds.pin_entry;
      PinEntryView pinEntry = ViewBindings.findChildViewById(rootView, id);
      if (pinEntry == null) {
        break missingId;
      }

      id = ViewIds.pin_error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; the cast fails with ClassCastException for any other
      // root.
      return new PinScreenBinding((NestedScrollView) rootView, titleText, subtitleText,
          passcodeInput, pinEntry, errorText);
    }
    // id still holds the lookup that returned null, and getResourceName gives the package:id/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
