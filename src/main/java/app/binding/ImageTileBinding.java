/*
 * Binds the image tile layout to typed view references. inflate builds the view tree from
 * LayoutIds.imageTile, optionally attaches it, and passes it to bind. bind looks up each required
 * child by id and packs them into an immutable holder. Lookups run in a fixed order, and the first
 * that comes back null stops binding with a NullPointerException naming that id's resource, so a
 * binding exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class ImageTileBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot; the same object is also exposed as
     * contentLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView leftImageView;

    @NonNull public final ImageView rightImageView;

    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final TextView titleView;

    @NonNull public final TextView subtitleView;

    private ImageTileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImageView,
            @NonNull ImageView rightImageView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while leaving attachToRoot false gives the new view layout params suited
        // to parent, yet returns the inflated view rather than parent, so bind receives the tile
        // root; attaching is then done by hand.
        View root = inflater.inflate(LayoutIds.imageTile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTileBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw below; id still holds the id
        // that failed, so the message names the first missing view in lookup order.
        missingId: {
            id = ViewIds.tileLeftImage;
            ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
            if (leftImageView == null) {
                break missingId;
            }

            id = ViewIds.tileRightImage;
            ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
            if (rightImageView == null) {
                break missingId;
            }

            // The root view itself doubles as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ViewIds.tileTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.tileSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout;
            // contentLayout refers to this same object.
            return new ImageTileBinding((ConstraintLayout) rootView, leftImageView, rightImageView, contentLayout,
                    titleView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
