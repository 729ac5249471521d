/*
 * Creates or wraps a scrolling form whose root is a NestedScrollView and exposes five required
 * children: a ClearableEditText, a TextInputLayout, hint and title text views, and a
 * LoadableButton. inflate produces the tree and delegates to bind. bind resolves every child by ID
 * before constructing the holder, so a returned binding has all fields set.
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

public final class FormWithInputBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    /**
     * Set from bind's input variable, which is found under ViewIds.formInput.
     */
    @NonNull
    public final ClearableEditText registerVerifyLocalPharmacyEntry;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView hint;

    /**
     * Set from bind's submitButton variable, which is found under ViewIds.formSubmitButton.
     */
    @NonNull
    public final LoadableButton verifyLocalPharmacyContinueButton;

    @NonNull
    public final TextView title;

    private FormWithInputBinding(@NonNull NestedScrollView root,
            @NonNull ClearableEditText input, @NonNull TextInputLayout inputLayout,
            @NonNull TextView hint, @NonNull LoadableButton submitButton,
            @NonNull TextView title) {
        this.root = root;
        this.registerVerifyLocalPharmacyEntry = input;
        this.inputLayout = inputLayout;
        this.hint = hint;
        this.verifyLocalPharmacyContinueButton = submitButton;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FormWithInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's LayoutParams
        // from parent while deferring the add. When attachToParent is true, a null parent makes
        // the addView call throw.
        View root = inflater.inflate(LayoutIds.formWithInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormWithInputBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, from input first to title last. On the first miss
        // the break skips the constructor, so id names exactly that view; a tree lacking formHint
        // reports formHint even if formTitle is also missing.
        missingId: {
            id = ViewIds.formInput;
            ClearableEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = ViewIds.formInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = ViewIds.formHint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }
            id = ViewIds.formSubmitButton;
            LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = ViewIds.formTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The NestedScrollView cast throws ClassCastException if the root is some other view
            // type.
            return new FormWithInputBinding((NestedScrollView) rootView, input, inputLayout, hint,
                    submitButton, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
