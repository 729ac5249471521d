/*
 * Binds a detail row whose root ConstraintLayout contains a divider, four text views and an icon.
 * Only bind is offered, so the caller must already have the inflated row. bind checks each child
 * in a fixed order. It throws naming the first id it cannot find, or passes all the views to the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as the root view. bind does not look it up; it reuses the cast root.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView icon;

    /**
     * The parameter order differs from the lookup order in bind. The call below must therefore
     * pass arguments in this order, not in the order the views were found.
     */
    private ItemDetailBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View divider,
        @NonNull ConstraintLayout content,
        @NonNull TextView nameText,
        @NonNull TextView dateText,
        @NonNull TextView statusText,
        @NonNull TextView valueText,
        @NonNull ImageView icon) {
        this.rootView = rootView;
        this.divider = divider;
        this.content = content;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.icon = icon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // Si falta alguna vista requerida se sale del bloque y se informa su id.
        int id;
        missingId: {
            id = ViewIds.detailDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                // The cast happens before the text lookups, so a root of the wrong type throws
                // ClassCastException even when all children would be present.
                ConstraintLayout content = (ConstraintLayout) rootView;
                // Each lookup writes id first, so a failed check leaves id pointing at the view
                // that was not found. For example, if the date view is missing, id equals
                // ViewIds.detailDate when the block is left, and the message names that resource.
                id = ViewIds.detailName;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = ViewIds.detailDate;
                    TextView dateText = ViewBindings.findChildViewById(rootView, id);
                    if (dateText != null) {
                        id = ViewIds.detailStatus;
                        TextView statusText = ViewBindings.findChildViewById(rootView, id);
                        if (statusText != null) {
                            id = ViewIds.detailValue;
                            TextView valueText = ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                id = ViewIds.detailIcon;
                                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                                if (icon != null) {
                                    return new ItemDetailBinding(
                                        (ConstraintLayout) rootView,
                                        divider,
                                        content,
                                        nameText,
                                        dateText,
                                        statusText,
                                        valueText,
                                        icon
                                    );
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
