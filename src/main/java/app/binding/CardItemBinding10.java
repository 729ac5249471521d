/*
 * Binds the card item layout, whose root is a CardView, to an icon and two text children. inflate
 * inflates the layout and forwards its root to bind. bind finds the three children and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class CardItemBinding10 implements ViewBinding {
    @NonNull
    private final CardView root;

    /**
     * This is the same object as root, because bind casts rootView for this field and casts it
     * again for the constructor's root argument.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private CardItemBinding10(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = rootView;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding10 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the card layout params from parent without
        // adding it; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.card_item10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding10 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a CardView fails with
            // ClassCastException before any id is checked.
            CardView cardView = (CardView) rootView;

            id = ViewIds.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The ids searched here are card_title_text and card_subtitle_text, and the views
            // found are stored as titleText and subtitleText.
            id = ViewIds.card_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.card_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new CardItemBinding10((CardView) rootView, cardView, iconImage, titleText,
                    subtitleText);
        }
        // id holds the last lookup attempted. If icon_image is found but card_title_text is not,
        // for example, the message names card_title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
