/*
 * Binds the title row layout, rooted in a ConstraintLayout, to two text views and one plain view.
 * inflate inflates the layout and passes its root to bind. bind resolves the three ids in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class TitleRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Holds the view found under title_row_divider, which the constructor receives as dividerView.
     * It is typed as plain View, so any view class is accepted.
     */
    @NonNull
    public final View topPadding;

    private TitleRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull View dividerView) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topPadding = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent supplies layout params and the row's root is returned;
        // when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.title_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleRowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break skips the return with id holding the failed lookup. If label_text is missing,
        // for example, id is ViewIds.label_text and the message names it.
        missingId: {
            id = ViewIds.title_row_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The label_text id fills subtitleText here; ScrollFormBinding3 and ToolbarBinding
            // look up the same id for their own fields.
            id = ViewIds.label_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.title_row_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs after all three lookups succeed.
            return new TitleRowBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
