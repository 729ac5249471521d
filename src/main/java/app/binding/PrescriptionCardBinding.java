/*
 * Binds the prescription card layout, whose root is a CardView holding an icon and a title.
 * inflate builds the tree from LayoutIds.prescriptionCard and passes it to bind. bind resolves the
 * icon first and the title second, and throws a NullPointerException naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class PrescriptionCardBinding implements ViewBinding {
    /**
     * Typed as CardView, so getRoot callers get the card-specific API without casting.
     */
    @NonNull private final CardView rootView;

    @NonNull public final ImageView iconView;

    @NonNull public final TextView titleView;

    private PrescriptionCardBinding(@NonNull CardView rootView, @NonNull ImageView iconView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.prescriptionCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionCardBinding bind(@NonNull View rootView) {
        int id;
        // If the icon is absent, the error names ViewIds.cardIcon even when the title is missing
        // too, because lookup stops at the first failure.
        missingId: {
            id = ViewIds.cardIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.cardTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Throws ClassCastException here if the bound root is not a CardView.
            return new PrescriptionCardBinding((CardView) rootView, iconView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
