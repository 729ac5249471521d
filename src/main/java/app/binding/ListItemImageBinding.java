/*
 * Binds a list row laid out in a ConstraintLayout with an image, a divider, a title and a
 * subtitle. bind looks the four children up one after another and stops at the first one absent,
 * throwing with its resource name. Otherwise it builds the binding and reuses the root as the
 * content field. inflate builds the row from LayoutIds.listItemImage and binds the inflated row
 * itself, whether or not it is attached to parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Clase que relaciona un elemento visual
 */
public final class ListItemImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Not a child lookup: this is the root view under a second name, so changes made through it
     * affect the whole row.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order is image, divider, content, title, subtitle, and the call in bind
     * follows it.
     */
    private ListItemImageBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView image,
        @NonNull View divider,
        @NonNull ConstraintLayout content,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.image = image;
        this.divider = divider;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemImageBinding bind(@NonNull View rootView) {
        // Si falta alguna vista requerida se sale del bloque y se informa su id.
        int id;
        missingId: {
            id = ViewIds.listItemImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ViewIds.listItemDivider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // The cast is done only after the image and divider are found. A root of
                    // another type then fails with ClassCastException rather than the missing-id
                    // error.
                    ConstraintLayout content = (ConstraintLayout) rootView;
                    id = ViewIds.listItemTitle;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ViewIds.listItemSubtitle;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            return new ListItemImageBinding(
                                (ConstraintLayout) rootView,
                                image,
                                divider,
                                content,
                                titleText,
                                subtitleText
                            );
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemImageBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, the call below adds the row to parent, so callers that attach
        // must supply a non-null parent.
        View root = inflater.inflate(LayoutIds.listItemImage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
