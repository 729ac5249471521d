/*
 * Binds the image and divider of a CardView layout to typed fields. bind looks both up by id and
 * reports the first one it cannot find. inflate builds the layout from LayoutIds.cardImage,
 * optionally adds it to a parent, and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View divider;

    private CardImageBinding(
            @NonNull CardView rootView,
            @NonNull ImageView image,
            @NonNull View divider) {
        this.rootView = rootView;
        this.image = image;
        this.divider = divider;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        // Si falta alguna vista requerida se sale del bloque y se informa su id.
        int id;
        missingId:
        {
            // The image is looked up before the divider, so when both are absent the error names
            // the image id.
            id = ViewIds.cardImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ViewIds.cardDivider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // The root itself must be a CardView; any other view type throws
                    // ClassCastException here.
                    return new CardImageBinding((CardView) rootView, image, divider);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardImageBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cardImage, parent, false);
        // The inflater never attaches, so with attachToParent true the root is added to parent
        // explicitly. A null parent then fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
