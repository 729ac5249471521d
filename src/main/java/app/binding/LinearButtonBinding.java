/*
 * Binds the linear_button layout: a LinearLayout root with title and subtitle text views, an
 * action button, a loadable primary button and a body text view named cancelBookingBody. Two
 * inflate entry points exist, one without a parent, and both end in bind. bind returns an instance
 * only after all five children are found, so a caller never gets a binding with a null field; a
 * missing child ends in NullPointerException instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LoadableButton primaryButton;

    @NonNull
    public final TextView cancelBookingBody;

    private LinearButtonBinding(@NonNull final LinearLayout rootView, @NonNull final TextView titleText,
        @NonNull final TextView subtitleText, @NonNull final AppCompatButton actionButton,
        @NonNull final LoadableButton primaryButton, @NonNull final TextView cancelBookingBody) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.cancelBookingBody = cancelBookingBody;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearButtonBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container and the caller must add it wherever it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearButtonBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since the root is added to it
        // directly.
        final var root = inflater.inflate(R.layout.linear_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearButtonBinding bind(@NonNull final View rootView) {
        var id = R.id.linear_title_text;
        final var titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.linear_subtitle_text;
            final var subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.linear_action_button;
                final var actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.linear_primary_button;
                    // The last two views are both looked up before one combined null check, and a
                    // binding is built only when both are present.
                    final var primaryButton = (LoadableButton) ViewBindings.findChildViewById(rootView, id);
                    id = R.id.cancelBookingBody;
                    final var cancelBookingBody = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (primaryButton != null && cancelBookingBody != null) {
                        // The root is cast to LinearLayout only here; any other root class raises
                        // ClassCastException after all lookups have succeeded.
                        return new LinearButtonBinding((LinearLayout) rootView, titleText, subtitleText, actionButton, primaryButton, cancelBookingBody);
                    }
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
