/*
 * Binds the dashboard_card layout, a CardView root wrapping one DashboardBarButton. The card is
 * exposed twice, as the root and as container, so callers may use either name for the same view.
 * bind throws when the button is missing and otherwise returns the filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.DashboardBarButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final DashboardBarButton button;

    /**
     * Holds the same CardView object as rootView; both come from one cast in bind.
     */
    @NonNull
    public final CardView container;

    private DashboardCardBinding(@NonNull final CardView rootView, @NonNull final DashboardBarButton button,
        @NonNull final CardView container) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardCardBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        final var root = inflater.inflate(R.layout.dashboard_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardCardBinding bind(@NonNull final View rootView) {
        final var id = R.id.dashboard_bar_button;
        final var button = (DashboardBarButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // One cast is reused for both the root and container arguments, so the two fields always
        // refer to one view. A root of another class throws ClassCastException here, after the
        // button has been found.
        final var root = (CardView) rootView;
        return new DashboardCardBinding(root, button, root);
    }
}
