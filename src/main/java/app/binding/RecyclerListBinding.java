/*
 * Binds the recycler_list layout: a ConstraintLayout root with an overlay view, a progress bar and
 * a RecyclerView. bind fetches the three children in order and throws naming the first missing id.
 * The constructor stores the overlay under two field names. inflate creates the layout, optionally
 * attaches it, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenia.prescriptions.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View because the overlay lookup has no cast, so a view of any class may
     * carry list_overlay.
     */
    @NonNull
    public final View overlay;

    /** The same view as {@link #overlay}; the settings screen reads it under this name. */
    @NonNull
    public final View focusView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes a single overlay argument and fills both overlay and focusView from it, so the two
     * fields can never hold different objects.
     */
    private RecyclerListBinding(@NonNull final ConstraintLayout rootView, @NonNull final View overlay,
        @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.focusView = overlay;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        final var root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull final View rootView) {
        var id = R.id.list_overlay;
        // This lookup has no cast, unlike the progress bar and RecyclerView lookups below, which
        // throw ClassCastException if their ids belong to views of other classes.
        final var overlay = ViewBindings.findChildViewById(rootView, id);
        if (overlay != null) {
            id = R.id.list_progress_bar;
            final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.list_recycler_view;
                final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The root cast to ConstraintLayout runs only after all three children are
                    // found.
                    return new RecyclerListBinding((ConstraintLayout) rootView, overlay, progressBar, recyclerView);
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
