/*
 * Creates or wraps a NestedScrollView-rooted screen with title, subtitle and body text views and a
 * LoadableButton. It exposes them once bind has located all four by ID.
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
import com.meldenia.prescriptions.ui.util.LoadableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollTextBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView bodyText;

    /**
     * Holds the LoadableButton that bind finds under ViewIds.scrollSubmitButton and passes in as
     * submitButton.
     */
    @NonNull
    public final LoadableButton emailChangeNoCodeResend;

    private ScrollTextBinding(@NonNull NestedScrollView root, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView bodyText,
            @NonNull LoadableButton submitButton) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.emailChangeNoCodeResend = submitButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent but not attached, so the root gets parent-generated LayoutParams.
        // When attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(LayoutIds.scrollText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollTextBinding bind(@NonNull View rootView) {
        int id;
        // Title, subtitle, body and button are looked up in that order, with id updated before
        // each search. The first null breaks out, so a tree lacking scrollBody reports scrollBody
        // and never searches for the button.
        missingId: {
            id = ViewIds.scrollTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.scrollSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ViewIds.scrollBody;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            id = ViewIds.scrollSubmitButton;
            LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // The NestedScrollView cast throws ClassCastException if the layout's root has a
            // different type.
            return new ScrollTextBinding((NestedScrollView) rootView, titleText, subtitleText,
                    bodyText, submitButton);
        }
        // getResourceName maps the ID left in id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
