/*
 * Gives typed access to a card summary layout: a FrameLayout root holding a CardView, a
 * ConstraintLayout of content, a title, a subtitle and a thumbnail image. inflate builds the tree
 * from LayoutIds.cardSummary and passes it to bind, which looks up the five children by ID and
 * builds the binding only when every one is present. Each child is found by ID rather than by
 * position, so the layout may place them at any depth below the FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardSummaryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ConstraintLayout cardSummaryContent;

    @NonNull
    public final TextView cardSummaryTitle;

    @NonNull
    public final TextView cardSummarySubtitle;

    @NonNull
    public final ImageView cardSummaryThumbnail;

    private CardSummaryBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardContainer,
            @NonNull ConstraintLayout cardSummaryContent,
            @NonNull TextView cardSummaryTitle,
            @NonNull TextView cardSummarySubtitle,
            @NonNull ImageView cardSummaryThumbnail) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.cardSummaryContent = cardSummaryContent;
        this.cardSummaryTitle = cardSummaryTitle;
        this.cardSummarySubtitle = cardSummarySubtitle;
        this.cardSummaryThumbnail = cardSummaryThumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSummaryBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false and then calling addView keeps the inflated
        // FrameLayout as the returned view while still letting parent shape its layout params;
        // with attachToParent false the view stays detached and the caller must add it.
        View view = inflater.inflate(LayoutIds.cardSummary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardSummaryBinding bind(@NonNull View rootView) {
        int idx;
        // Leaving this block means the view with idx is missing.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss: if both the title and the
            // thumbnail are absent, the container and content are found, idx stops at
            // ViewIds.cardSummaryTitle, and only the title is named.
            idx = ViewIds.cardContainer;
            final CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, idx);
            if (cardContainer == null) { break missingId; }

            idx = ViewIds.cardSummaryContent;
            final ConstraintLayout cardSummaryContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idx);
            if (cardSummaryContent == null) { break missingId; }

            idx = ViewIds.cardSummaryTitle;
            final TextView cardSummaryTitle = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (cardSummaryTitle == null) { break missingId; }

            idx = ViewIds.cardSummarySubtitle;
            final TextView cardSummarySubtitle = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (cardSummarySubtitle == null) { break missingId; }

            idx = ViewIds.cardSummaryThumbnail;
            final ImageView cardSummaryThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, idx);
            if (cardSummaryThumbnail == null) { break missingId; }

            // The root is cast only here, after every child is found, so a root that is not a
            // FrameLayout fails with ClassCastException rather than with the missing-view
            // exception.
            return new CardSummaryBinding(
                    (FrameLayout) rootView,
                    cardContainer,
                    cardSummaryContent,
                    cardSummaryTitle,
                    cardSummarySubtitle,
                    cardSummaryThumbnail
            );
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
