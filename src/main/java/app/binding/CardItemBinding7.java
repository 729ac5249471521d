/*
 * Builds or wraps a card layout whose root is a FrameLayout, and holds typed references to six
 * required children: a content ConstraintLayout, a CardView, an icon and three text views. inflate
 * creates the view tree and hands it to bind. bind looks up each child by ID, casts the root and
 * returns one immutable holder. If any child is absent, bind throws instead of returning a partial
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding7 implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView statusText;

    private CardItemBinding7(@NonNull FrameLayout root, @NonNull ConstraintLayout content,
            @NonNull CardView card, @NonNull ImageView icon,
            @NonNull TextView titleText, @NonNull TextView valueText,
            @NonNull TextView statusText) {
        this.root = root;
        this.content = content;
        this.card = card;
        this.icon = icon;
        this.titleText = titleText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding7 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without being attached, so the root gets
        // LayoutParams generated by parent. Attaching is done by hand afterwards, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding7 bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break out of this block leaves id holding
        // the first missing view's ID. For example, if itemCard is absent, the icon and text
        // lookups never run and the error names itemCard.
        missingId: {
            id = ViewIds.itemContent;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = ViewIds.itemCard;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = ViewIds.itemIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = ViewIds.itemTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.itemValue;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = ViewIds.itemStatus;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // This cast needs the layout's top view to be a FrameLayout; any other type raises
            // ClassCastException here.
            return new CardItemBinding7((FrameLayout) rootView, content, card, icon, titleText,
                    valueText, statusText);
        }
        // getResourceName turns the numeric ID left in id into its package-qualified resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
