/*
 * Binds the scroll_form layout, a NestedScrollView holding a form with a title, two icons, several
 * text views, a loadable submit button, a divider and a Material check box. bind walks twelve
 * required ids in a fixed order, setting id before each lookup so a failure names the first
 * missing view. It returns a binding only after all twelve are found. Several views have one name
 * in bind and another as fields; the constructor maps them, so a field's id must be read from
 * bind, not guessed from the field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView leftIcon;

    /**
     * Filled from the form_label lookup and passed to the constructor as label.
     */
    @NonNull
    public final TextView accountText;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Filled from the form_submit_button lookup.
     */
    @NonNull
    public final LoadableButton continueButton;

    /**
     * A plain View because the divider lookup has no cast, so a view of any class may carry
     * form_divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueText;

    /**
     * Filled from the form_detail_text lookup.
     */
    @NonNull
    public final TextView infoText;

    /**
     * Filled from the form_check_box lookup.
     */
    @NonNull
    public final MaterialCheckBox consentCheckBox;

    /**
     * Filled from the form_note_text lookup.
     */
    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    /**
     * Arguments arrive in bind's lookup order. The renamed ones are label to accountText,
     * submitButton to continueButton, detailText to infoText, checkBox to consentCheckBox and
     * noteText to termsText. Adding a view means extending this parameter list, the matching field
     * and the nested chain in bind, all in the same order.
     */
    private ScrollFormBinding(@NonNull final NestedScrollView rootView, @NonNull final TextView titleText,
        @NonNull final ImageView leftIcon, @NonNull final TextView label, @NonNull final ImageView rightIcon,
        @NonNull final LoadableButton submitButton, @NonNull final View divider, @NonNull final TextView valueText,
        @NonNull final TextView detailText, @NonNull final MaterialCheckBox checkBox,
        @NonNull final TextView noteText, @NonNull final TextView statusText, @NonNull final TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.accountText = label;
        this.rightIcon = rightIcon;
        this.continueButton = submitButton;
        this.divider = divider;
        this.valueText = valueText;
        this.infoText = detailText;
        this.consentCheckBox = checkBox;
        this.termsText = noteText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        // parent supplies layout params without attaching; when attachToParent is true, parent
        // must be non-null.
        final var root = inflater.inflate(R.layout.scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull final View rootView) {
        // Each step sets id and then tests its lookup, and the return is reached only from the
        // innermost branch, so any null drops straight to the throw below. For example, if
        // form_value_text is missing, the six lookups before it succeed, id holds form_value_text,
        // and the message names it.
        var id = R.id.form_title_text;
        final var titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.form_left_icon;
            final var leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon != null) {
                id = R.id.form_label;
                final var label = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    id = R.id.form_right_icon;
                    final var rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (rightIcon != null) {
                        id = R.id.form_submit_button;
                        final var submitButton = (LoadableButton) ViewBindings.findChildViewById(rootView, id);
                        if (submitButton != null) {
                            id = R.id.form_divider;
                            final var divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = R.id.form_value_text;
                                final var valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (valueText != null) {
                                    id = R.id.form_detail_text;
                                    final var detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (detailText != null) {
                                        id = R.id.form_check_box;
                                        final var checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
                                        if (checkBox != null) {
                                            id = R.id.form_note_text;
                                            final var noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (noteText != null) {
                                                id = R.id.form_status_text;
                                                final var statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (statusText != null) {
                                                    id = R.id.form_footer_text;
                                                    final var footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (footerText != null) {
                                                        // The root is cast to NestedScrollView only here,
                                                        // after all twelve views have been found; a root of
                                                        // another class throws ClassCastException at this
                                                        // point.
                                                        return new ScrollFormBinding((NestedScrollView) rootView, titleText, leftIcon, label, rightIcon, submitButton, divider, valueText, detailText, checkBox, noteText, statusText, footerText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check in the chain; getResourceName turns the numeric id left in
        // id into its resource name for the message.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
