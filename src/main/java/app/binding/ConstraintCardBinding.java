/*
 * Binds an already inflated view tree whose root is a ConstraintLayout, fetching eight required
 * children: five text views, a CardView, an AppCompatButton and a Guideline. The class has no
 * inflate method, so callers must inflate the layout themselves and pass its root to bind. bind
 * resolves every child before building the holder, so each public field of a returned binding is
 * set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final CardView card;

    /**
     * Filled from the constructor's actionButton argument, which bind finds under
     * ViewIds.cardActionButton.
     */
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final TextView captionText;

    /**
     * A Guideline is a layout helper with no drawn content, but bind still requires it and fails
     * if it is absent.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView footerText;

    private ConstraintCardBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView detailText,
            @NonNull CardView card, @NonNull AppCompatButton actionButton,
            @NonNull TextView captionText, @NonNull Guideline guideline,
            @NonNull TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.card = card;
        this.button = actionButton;
        this.captionText = captionText;
        this.guideline = guideline;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintCardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from title first to footer last, and each writes its ID to id before
        // searching. The first null result breaks out with id naming that view, so a root lacking
        // both caption and footer reports only the caption.
        missingId: {
            id = ViewIds.cardTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.cardSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ViewIds.cardDetail;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = ViewIds.cardContainer;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = ViewIds.cardActionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = ViewIds.cardCaption;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = ViewIds.cardGuideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = ViewIds.cardFooter;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeed; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ConstraintCardBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    detailText, card, actionButton, captionText, guideline, footerText);
        }
        // The error is built from the resource name of the ID left in id. The exception replaces
        // any null return, so callers never receive a half-filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
