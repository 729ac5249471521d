/*
 * Binds the pin_entry layout, a NestedScrollView root holding a title, a passcode input, confirm
 * and cancel loadable buttons, and a PinEntryView. bind looks the five children up in order and
 * builds the binding only when all are present. Otherwise it throws NullPointerException naming
 * the first missing id, because id is updated before each lookup. inflate creates the layout and
 * ends in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.fragments.pin.views.PasscodeEditText;
import com.meldenia.prescriptions.ui.fragments.pin.views.PinEntryView;
import com.meldenia.prescriptions.ui.util.LoadableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PinEntryBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView title;

    /**
     * Filled from the passcode_input lookup; the constructor receives it as passcodeInput.
     */
    @NonNull
    public final PasscodeEditText pinEntryEditText;

    @NonNull
    public final LoadableButton confirmButton;

    @NonNull
    public final LoadableButton cancelButton;

    @NonNull
    public final PinEntryView pinEntry;

    /**
     * Parameter order matches bind's lookup order: title, passcode input, confirm, cancel, pin
     * entry view.
     */
    private PinEntryBinding(@NonNull final NestedScrollView rootView, @NonNull final TextView title,
        @NonNull final PasscodeEditText passcodeInput, @NonNull final LoadableButton confirmButton,
        @NonNull final LoadableButton cancelButton, @NonNull final PinEntryView pinEntry) {
        this.rootView = rootView;
        this.title = title;
        this.pinEntryEditText = passcodeInput;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.pinEntry = pinEntry;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PinEntryBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        // parent only supplies layout params here; attaching is a separate step gated by
        // attachToParent, and parent must be non-null in that case.
        final var root = inflater.inflate(R.layout.pin_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinEntryBinding bind(@NonNull final View rootView) {
        var id = R.id.pin_title;
        final var title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.passcode_input;
            // The cast to PasscodeEditText means a view of another class under this id throws
            // ClassCastException rather than the missing-view NullPointerException.
            final var passcodeInput = (PasscodeEditText) ViewBindings.findChildViewById(rootView, id);
            if (passcodeInput != null) {
                id = R.id.pin_confirm_button;
                final var confirmButton = (LoadableButton) ViewBindings.findChildViewById(rootView, id);
                if (confirmButton != null) {
                    id = R.id.pin_cancel_button;
                    final var cancelButton = (LoadableButton) ViewBindings.findChildViewById(rootView, id);
                    if (cancelButton != null) {
                        id = R.id.pin_entry;
                        final var pinEntry = (PinEntryView) ViewBindings.findChildViewById(rootView, id);
                        if (pinEntry != null) {
                            // rootView must be a NestedScrollView; otherwise this cast throws
                            // after all five lookups have succeeded.
                            return new PinEntryBinding((NestedScrollView) rootView, title, passcodeInput, confirmButton, cancelButton, pinEntry);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
