/*
 * Binds the item row layout. inflate creates the view tree from LayoutIds.itemRow, optionally adds
 * it to parent, and passes it to bind, which finds the divider, title and value views by id in
 * that order. Any missing view aborts with a NullPointerException carrying the resource name of
 * the first id not found.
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

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class ItemRowBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final View dividerView;

    @NonNull public final TextView titleView;

    @NonNull public final TextView valueView;

    private ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
            @NonNull TextView titleView, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only; attachment happens afterwards through addView, so
        // the returned view is the row itself.
        View root = inflater.inflate(LayoutIds.itemRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here to the throw; because id is reassigned before each lookup, the
        // error names exactly the view that was absent.
        missingId: {
            id = ViewIds.rowDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.rowTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.rowValue;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // Casting requires the bound root to be a ConstraintLayout; any other root type fails
            // with ClassCastException.
            return new ItemRowBinding((ConstraintLayout) rootView, dividerView, titleView, valueView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
