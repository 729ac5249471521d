/*
 * Binds an already inflated card item whose root is a CardView, giving typed access to its icon,
 * title, value and date views. There is no inflate here, so callers must supply the view tree.
 * bind is the only path to the private constructor and passes the root in twice, so rootView and
 * card hold the same CardView and getRoot() returns card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding6 implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView cardItemIcon;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView cardItemTitle;

    @NonNull
    public final TextView cardItemValue;

    @NonNull
    public final TextView cardItemDate;

    private CardItemBinding6(@NonNull CardView rootView,
            @NonNull ImageView cardItemIcon,
            @NonNull CardView card,
            @NonNull TextView cardItemTitle,
            @NonNull TextView cardItemValue,
            @NonNull TextView cardItemDate) {
        this.rootView = rootView;
        this.cardItemIcon = cardItemIcon;
        this.card = card;
        this.cardItemTitle = cardItemTitle;
        this.cardItemValue = cardItemValue;
        this.cardItemDate = cardItemDate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding6 bind(@NonNull View rootView) {
        int idx;
        // Leaving this block means the view with idx is missing.
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, so the card cannot be found by ID and is taken from the root by a cast
            // instead.
            idx = ViewIds.cardItemIcon;
            final ImageView cardItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, idx);
            if (cardItemIcon == null) { break missingId; }

            // The root view is also exposed as the card itself.
            final CardView card = (CardView) rootView;

            // The cast just above runs only after the icon is found; a root that is not a CardView
            // then fails with ClassCastException rather than with the missing-view exception at
            // the end.
            idx = ViewIds.cardItemTitle;
            final TextView cardItemTitle = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (cardItemTitle == null) { break missingId; }

            idx = ViewIds.cardItemValue;
            final TextView cardItemValue = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (cardItemValue == null) { break missingId; }

            idx = ViewIds.cardItemDate;
            final TextView cardItemDate = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (cardItemDate == null) { break missingId; }

            return new CardItemBinding6(
                    card,
                    cardItemIcon,
                    card,
                    cardItemTitle,
                    cardItemValue,
                    cardItemDate
            );
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
