/*
 * Binds the prescription form layout, a NestedScrollView with a title, subtitle, label, hint, one
 * ClearableEditText inside a TextInputLayout, and a LoadableButton. inflate builds the tree from
 * LayoutIds.prescriptionForm and passes it to bind. bind resolves seven children by id in order
 * and throws a NullPointerException naming the first id it cannot find.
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

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

public final class PrescriptionFormBinding implements ViewBinding {
    @NonNull private final NestedScrollView rootView;

    /**
     * Filled from the view found under ViewIds.formSubmitButton.
     */
    @NonNull public final LoadableButton continueButton;

    @NonNull public final TextView titleView;

    @NonNull public final TextView subtitleView;

    /**
     * Filled from the ClearableEditText found under ViewIds.formInput; inputLayout is the
     * separately looked-up wrapper from ViewIds.formInputLayout.
     */
    @NonNull public final ClearableEditText loginPhoneNumberEntry;

    @NonNull public final TextInputLayout inputLayout;

    @NonNull public final TextView labelView;

    @NonNull public final TextView hintView;

    private PrescriptionFormBinding(@NonNull NestedScrollView rootView, @NonNull LoadableButton submitButton,
            @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ClearableEditText inputField,
            @NonNull TextInputLayout inputLayout, @NonNull TextView labelView, @NonNull TextView hintView) {
        this.rootView = rootView;
        this.continueButton = submitButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.loginPhoneNumberEntry = inputField;
        this.inputLayout = inputLayout;
        this.labelView = labelView;
        this.hintView = hintView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflate detached, then attach by hand, so the view that is returned and bound is the
        // NestedScrollView rather than parent.
        View root = inflater.inflate(LayoutIds.prescriptionForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionFormBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id is reported when more than one is absent; the first null
        // breaks straight to the throw with id unchanged.
        missingId: {
            id = ViewIds.formSubmitButton;
            LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.formTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.formSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.formInput;
            ClearableEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = ViewIds.formInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ViewIds.formLabel;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = ViewIds.formHint;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            // Constructor parameters are positional: submitButton, then the texts and the input
            // pair. The root cast fails with ClassCastException unless the root is a
            // NestedScrollView.
            return new PrescriptionFormBinding((NestedScrollView) rootView, submitButton, titleView, subtitleView,
                    inputField, inputLayout, labelView, hintView);
        }
        // Reached only through a break; the resource name of the failed id is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
