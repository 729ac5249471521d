/*
 * Binds an already inflated toolbar layout, rooted in a ConstraintLayout, to a text view and a
 * Toolbar. With no inflate method, callers must pass in a view that already exists. bind resolves
 * both ids in order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Holds the TextView found under label_text, which the constructor receives as titleText.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbarWithAUniqueId;

    private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull Toolbar toolbar) {
        this.root = rootView;
        this.title = titleText;
        this.toolbarWithAUniqueId = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break skips the return while id holds the failed lookup. If label_text resolves but
        // toolbar does not, for example, the message names toolbar.
        missingId: {
            id = ViewIds.label_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root of another type throws
            // ClassCastException here.
            return new ToolbarBinding((ConstraintLayout) rootView, titleText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
