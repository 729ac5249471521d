/*
 * Binds the two-label layout, rooted in a FrameLayout, to its title and subtitle TextViews.
 * inflate inflates the layout and passes its root to bind. bind resolves both ids in order and
 * throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private TwoLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the layout params from parent without
        // adding it; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.two_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLabelBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break skips the return while id holds the failed lookup. If two_label_title_text
        // resolves but two_label_subtitle_text does not, for example, the message names
        // two_label_subtitle_text.
        missingId: {
            id = ViewIds.two_label_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.two_label_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after both lookups succeed.
            return new TwoLabelBinding((FrameLayout) rootView, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
