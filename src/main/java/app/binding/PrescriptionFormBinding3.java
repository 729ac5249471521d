/*
 * Gives typed access to a prescription form rooted in a NestedScrollView: a submit LoadableButton,
 * an email ClearableEditText inside a TextInputLayout, a title and a message text. inflate builds
 * the tree from LayoutIds.prescriptionForm3 and calls bind, which looks up the five children by ID
 * and constructs the binding only when all are present. The TextInputLayout used here is the class
 * imported from the app's ui.util package, so casts and calls on emailLayout follow that class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrescriptionFormBinding3 implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LoadableButton dimecLoginEmailButton;

    @NonNull
    public final ClearableEditText dimecLoginEmailEntry;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Public names differ from the IDs: prescriptionSubmitButton becomes dimecLoginEmailButton,
     * prescriptionEmailInput becomes dimecLoginEmailEntry, prescriptionEmailLayout becomes
     * emailLayout, and the title and message texts become titleText and messageText.
     */
    private PrescriptionFormBinding3(@NonNull NestedScrollView rootView,
            @NonNull LoadableButton prescriptionSubmitButton,
            @NonNull ClearableEditText prescriptionEmailInput,
            @NonNull TextInputLayout prescriptionEmailLayout,
            @NonNull TextView prescriptionTitleText,
            @NonNull TextView prescriptionMessageText) {
        this.rootView = rootView;
        this.dimecLoginEmailButton = prescriptionSubmitButton;
        this.dimecLoginEmailEntry = prescriptionEmailInput;
        this.emailLayout = prescriptionEmailLayout;
        this.titleText = prescriptionTitleText;
        this.messageText = prescriptionMessageText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionFormBinding3 inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.prescriptionForm3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PrescriptionFormBinding3 bind(@NonNull View rootView) {
        int idx;
        // Leaving this block means the view with idx is missing.
        missingId: {
            idx = ViewIds.prescriptionSubmitButton;
            final LoadableButton prescriptionSubmitButton = (LoadableButton) ViewBindings.findChildViewById(rootView, idx);
            if (prescriptionSubmitButton == null) { break missingId; }

            // The input and its surrounding layout are looked up separately from the root, the
            // input first, so a form missing both reports the input's ID.
            idx = ViewIds.prescriptionEmailInput;
            final ClearableEditText prescriptionEmailInput = (ClearableEditText) ViewBindings.findChildViewById(rootView, idx);
            if (prescriptionEmailInput == null) { break missingId; }

            idx = ViewIds.prescriptionEmailLayout;
            final TextInputLayout prescriptionEmailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, idx);
            if (prescriptionEmailLayout == null) { break missingId; }

            idx = ViewIds.prescriptionTitleText;
            final TextView prescriptionTitleText = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (prescriptionTitleText == null) { break missingId; }

            // Worked case: with every other view present and the message text absent, idx stays at
            // ViewIds.prescriptionMessageText and the exception names that resource.
            idx = ViewIds.prescriptionMessageText;
            final TextView prescriptionMessageText = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (prescriptionMessageText == null) { break missingId; }

            // The root cast runs last; a root that is not a NestedScrollView throws
            // ClassCastException after all five children were found.
            return new PrescriptionFormBinding3(
                    (NestedScrollView) rootView,
                    prescriptionSubmitButton,
                    prescriptionEmailInput,
                    prescriptionEmailLayout,
                    prescriptionTitleText,
                    prescriptionMessageText
            );
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
