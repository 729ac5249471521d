/*
 * Binds the card_text layout, a CardView root holding a title and a subtitle text view, and
 * returns an instance only when both text views are found. inflate creates the layout, optionally
 * attaches it to parent, and then delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.meldenia.prescriptions.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private CardTextBinding(@NonNull final CardView rootView, @NonNull final CardView card,
        @NonNull final TextView titleText, @NonNull final TextView subtitleText) {
        this.rootView = rootView;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardTextBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        final var root = inflater.inflate(R.layout.card_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardTextBinding bind(@NonNull final View rootView) {
        // The card field is the root itself, since findChildViewById searches only the root's
        // descendants and so the root is cast rather than looked up. A root that is not a CardView
        // fails here with ClassCastException before any lookup runs.
        final var card = (CardView) rootView;
        var id = R.id.card_title_text;
        final var titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // If this lookup fails, id now holds subtitle_text, so the thrown message names that
            // view rather than the title.
            id = R.id.subtitle_text;
            final var subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                return new CardTextBinding(card, card, titleText, subtitleText);
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
