/*
 * Creates or wraps a NestedScrollView form holding a ClearableEditText, a TextInputLayout, title
 * and subtitle text views, and a LoadableButton. bind finds each child by ID and only then builds
 * the holder, so every public field of a returned binding is non-null. inflate just creates the
 * tree and forwards it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final ClearableEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Holds the view that bind finds under ViewIds.inputFormConfirmButton and passes in as
     * confirmButton.
     */
    @NonNull
    public final LoadableButton verifyContinueButton;

    private InputFormBinding(@NonNull NestedScrollView root, @NonNull ClearableEditText input,
            @NonNull TextInputLayout inputLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull LoadableButton confirmButton) {
        this.root = root;
        this.input = input;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.verifyContinueButton = confirmButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams during inflation, and attaching happens afterwards
        // through addView. So attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.inputForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order input, input layout, title, subtitle, confirm button, and id
        // always holds the ID being searched. A break therefore reports the first absent view; for
        // example, inputFormSubtitle is reported when only the subtitle and the button are
        // missing.
        missingId: {
            id = ViewIds.inputFormInput;
            ClearableEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = ViewIds.inputFormInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = ViewIds.inputFormTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.inputFormSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ViewIds.inputFormConfirmButton;
            LoadableButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The root must be a NestedScrollView; a different root type fails this cast with
            // ClassCastException.
            return new InputFormBinding((NestedScrollView) rootView, input, inputLayout,
                    titleText, subtitleText, confirmButton);
        }
        // The message uses getResourceName, which gives the package-qualified name of the ID left
        // in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
