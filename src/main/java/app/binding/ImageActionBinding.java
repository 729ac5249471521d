/*
 * Gives typed access to an image-and-action layout rooted in a NestedScrollView: an icon, a
 * LoadableButton, a title and a subtitle. inflate builds the tree from LayoutIds.imageAction and
 * calls bind. bind looks up the four children by ID in order and reaches the private constructor
 * only when all are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageActionBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final LoadableButton settingsChangeContactDetailsContinue;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Public names do not match the IDs: the view from ViewIds.actionButton is stored as
     * settingsChangeContactDetailsContinue, actionTitle as titleText and actionSubtitle as
     * subtitleText, so renaming one side means checking the other.
     */
    private ImageActionBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView actionIcon,
            @NonNull LoadableButton actionButton,
            @NonNull TextView actionTitle,
            @NonNull TextView actionSubtitle) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.settingsChangeContactDetailsContinue = actionButton;
        this.titleText = actionTitle;
        this.subtitleText = actionSubtitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageActionBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.imageAction, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageActionBinding bind(@NonNull View rootView) {
        int idx;
        // Leaving this block means the view with idx is missing.
        missingId: {
            // Worked case: if only the subtitle is missing, the icon, button and title lookups
            // pass, idx ends at ViewIds.actionSubtitle, and the message is built from that ID's
            // resource name.
            idx = ViewIds.actionIcon;
            final ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, idx);
            if (actionIcon == null) { break missingId; }

            idx = ViewIds.actionButton;
            final LoadableButton actionButton = (LoadableButton) ViewBindings.findChildViewById(rootView, idx);
            if (actionButton == null) { break missingId; }

            idx = ViewIds.actionTitle;
            final TextView actionTitle = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (actionTitle == null) { break missingId; }

            idx = ViewIds.actionSubtitle;
            final TextView actionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (actionSubtitle == null) { break missingId; }

            // The NestedScrollView cast on the root comes last, so a root of another type fails
            // with ClassCastException only after every child was found.
            return new ImageActionBinding(
                    (NestedScrollView) rootView,
                    actionIcon,
                    actionButton,
                    actionTitle,
                    actionSubtitle
            );
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
