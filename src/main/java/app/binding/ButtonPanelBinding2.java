/*
 * Wraps the button panel layout, whose root is a ConstraintLayout, and exposes nine required
 * children as final fields. Callers either call inflate, which inflates the layout and hands the
 * new root to bind, or call bind on a view that is already inflated. bind looks up every child
 * before it builds the object, so an instance only exists once all nine lookups have succeeded. A
 * missing child stops the work with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class ButtonPanelBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final LoadableButton primaryButton;

    @NonNull
    public final LoadableButton secondaryButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so each argument is
     * non-null when it arrives.
     */
    private ButtonPanelBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton closeButton, @NonNull Guideline guideline,
            @NonNull ImageView leadingIcon, @NonNull ImageButton menuButton,
            @NonNull ImageView trailingIcon, @NonNull LoadableButton primaryButton,
            @NonNull LoadableButton secondaryButton, @NonNull TextView messageText,
            @NonNull ImageView badgeImage) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.guideline = guideline;
        this.leadingIcon = leadingIcon;
        this.menuButton = menuButton;
        this.trailingIcon = trailingIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
        this.badgeImage = badgeImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater still builds layout params from parent when parent
        // is non-null, and it returns the inflated root rather than parent, which is the view bind
        // needs.
        View root = inflater.inflate(LayoutIds.button_panel2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPanelBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break from this labeled block skips the return and lands on the error path, with id
        // still holding the lookup that failed. For example, if menu_button is absent, the first
        // four assignments run, id ends as ViewIds.menu_button, and that name goes into the
        // message.
        missingId: {
            id = ViewIds.close_button;
            // findChildViewById searches below rootView, so the root's own id never satisfies a
            // lookup.
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ViewIds.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.leading_icon;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = ViewIds.menu_button;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = ViewIds.trailing_icon;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = ViewIds.primary_button;
            LoadableButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.secondary_button;
            LoadableButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ViewIds.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // The cast runs only after every lookup passes, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view error.
            return new ButtonPanelBinding2((ConstraintLayout) rootView, closeButton, guideline,
                    leadingIcon, menuButton, trailingIcon, primaryButton, secondaryButton, messageText,
                    badgeImage);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
