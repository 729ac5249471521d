/*
 * Binds the prescription detail screen, a ScrollView whose content holds title and subtitle texts,
 * two icons, and three input rows, each a ClearableEditText with its TextInputLayout. The content
 * also holds a guideline, a divider, a footer and a LoadableButton. inflate builds the tree from
 * LayoutIds.prescriptionDetail and hands it to bind, which resolves fifteen children by id in a
 * fixed order. The first lookup that returns null ends binding with a NullPointerException naming
 * that resource, so callers get either every field populated or no binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

public final class PrescriptionDetailBinding implements ViewBinding {
    /**
     * Outermost ScrollView, returned by getRoot; contentLayout is a separate child found by id
     * beneath it.
     */
    @NonNull private final ScrollView rootView;

    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final LoadableButton submitButton;

    @NonNull public final TextView titleView;

    @NonNull public final Guideline guideline;

    @NonNull public final TextView subtitleView;

    @NonNull public final ImageView iconView;

    /**
     * Each input is exposed twice: the editable field and its surrounding TextInputLayout are
     * separate lookups with separate ids, so either can be missing on its own.
     */
    @NonNull public final ClearableEditText firstInputField;

    @NonNull public final TextInputLayout firstInputLayout;

    @NonNull public final ClearableEditText secondInputField;

    @NonNull public final TextInputLayout secondInputLayout;

    @NonNull public final ClearableEditText thirdInputField;

    @NonNull public final TextInputLayout thirdInputLayout;

    /**
     * statusIconView and iconView are distinct ImageViews from distinct ids; the divider is held
     * as a plain View, so any view type under that id is accepted.
     */
    @NonNull public final ImageView statusIconView;

    @NonNull public final View dividerView;

    @NonNull public final TextView footerView;

    private PrescriptionDetailBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull LoadableButton submitButton, @NonNull TextView titleView, @NonNull Guideline guideline,
            @NonNull TextView subtitleView, @NonNull ImageView iconView, @NonNull ClearableEditText firstInputField,
            @NonNull TextInputLayout firstInputLayout, @NonNull ClearableEditText secondInputField,
            @NonNull TextInputLayout secondInputLayout, @NonNull ClearableEditText thirdInputField,
            @NonNull TextInputLayout thirdInputLayout, @NonNull ImageView statusIconView, @NonNull View dividerView,
            @NonNull TextView footerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.guideline = guideline;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.firstInputField = firstInputField;
        this.firstInputLayout = firstInputLayout;
        this.secondInputField = secondInputField;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputField = thirdInputField;
        this.thirdInputLayout = thirdInputLayout;
        this.statusIconView = statusIconView;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while leaving attachToRoot false lets the inflater apply parent's layout
        // params yet return the ScrollView itself; attaching afterwards with addView keeps that
        // return value.
        View root = inflater.inflate(LayoutIds.prescriptionDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, then breaks out on null; the throw below reads id, so the
        // message always matches the lookup that failed. Reordering the lookups changes which id
        // is reported when several are absent.
        missingId: {
            id = ViewIds.detailContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.detailSubmitButton;
            LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.detailTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.detailGuideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.detailSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.detailIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The field and layout of each input row are looked up as adjacent pairs, field before
            // layout.
            id = ViewIds.detailFirstInput;
            ClearableEditText firstInputField = ViewBindings.findChildViewById(rootView, id);
            if (firstInputField == null) {
                break missingId;
            }

            id = ViewIds.detailFirstInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ViewIds.detailSecondInput;
            ClearableEditText secondInputField = ViewBindings.findChildViewById(rootView, id);
            if (secondInputField == null) {
                break missingId;
            }

            id = ViewIds.detailSecondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ViewIds.detailThirdInput;
            ClearableEditText thirdInputField = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputField == null) {
                break missingId;
            }

            id = ViewIds.detailThirdInputLayout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = ViewIds.detailStatusIcon;
            ImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
            if (statusIconView == null) {
                break missingId;
            }

            id = ViewIds.detailDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.detailFooter;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list; the root cast throws
            // ClassCastException if the layout root is not a ScrollView.
            return new PrescriptionDetailBinding((ScrollView) rootView, contentLayout, submitButton, titleView,
                    guideline, subtitleView, iconView, firstInputField, firstInputLayout, secondInputField,
                    secondInputLayout, thirdInputField, thirdInputLayout, statusIconView, dividerView, footerView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message, and itself throws if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
