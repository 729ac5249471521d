/*
 * Binds the prescription summary layout, a LinearLayout holding two text views exposed as
 * welcomePageTitle and welcomePageDescription. inflate builds the tree from
 * LayoutIds.prescriptionSummary and hands it to bind. bind resolves ViewIds.summaryTitle and then
 * ViewIds.summaryValue, throwing a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class PrescriptionSummaryBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView welcomePageTitle;

    /**
     * Filled from the view found under ViewIds.summaryValue.
     */
    @NonNull public final TextView welcomePageDescription;

    private PrescriptionSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull TextView valueView) {
        this.rootView = rootView;
        this.welcomePageTitle = titleView;
        this.welcomePageDescription = valueView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionSummaryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the LinearLayout root, which bind needs;
        // addView attaches it only on request.
        View root = inflater.inflate(LayoutIds.prescriptionSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.summaryTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.summaryValue;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new PrescriptionSummaryBinding((LinearLayout) rootView, titleView, valueView);
        }
        // Reached only after a failed lookup; id holds that lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
