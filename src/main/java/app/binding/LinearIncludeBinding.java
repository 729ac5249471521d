/*
 * Binds the linear_include layout, a LinearLayout whose included layout carries the header id. The
 * root is exposed both as rootView and as container. The included view is passed to
 * ToolbarBinding.bind, and its result is kept as includedLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.meldenia.prescriptions.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearIncludeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ToolbarBinding includedLayout;

    /**
     * The header parameter is stored as includedLayout, and bind passes the same root for both
     * rootView and container.
     */
    private LinearIncludeBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout container,
        @NonNull final ToolbarBinding header) {
        this.rootView = rootView;
        this.container = container;
        this.includedLayout = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearIncludeBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearIncludeBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        final var root = inflater.inflate(R.layout.linear_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearIncludeBinding bind(@NonNull final View rootView) {
        // The cast comes before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before the header is searched.
        final var root = (LinearLayout) rootView;
        final var id = R.id.header;
        final var bindedRoot = ViewBindings.findChildViewById(root, id);
        if (bindedRoot == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The found view is the root handed to the nested bind; any exception from it propagates
        // unchanged.
        final var header = ToolbarBinding.bind(bindedRoot);
        return new LinearIncludeBinding(root, root, header);
    }
}
