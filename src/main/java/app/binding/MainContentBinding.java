/*
 * Binds the main content screen layout, including a nested toolbar binding. Either inflate
 * overload builds the tree from LayoutIds.mainContent and hands it to bind. bind looks up four
 * views by id in turn and wraps the last of them with ToolbarBinding.bind before building the
 * immutable holder. The first id that cannot be found ends binding with a NullPointerException
 * naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class MainContentBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final LinearLayout dashboardBar;

    @NonNull public final FragmentContainerView fragmentContainer;

    @NonNull public final ProgressBar progressBar;

    /**
     * Nested binding built from the view found under ViewIds.mainProgressPanel; its inner views
     * are resolved by ToolbarBinding, not here.
     */
    @NonNull public final ToolbarBinding toolbar;

    private MainContentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar progressBar,
            @NonNull ToolbarBinding progressPanel) {
        this.rootView = rootView;
        this.dashboardBar = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
        this.toolbar = progressPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the inflated root gets no parent-derived layout params
        // and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.mainContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainContentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups are ordered; a null at any step jumps past the return to the throw, with id
        // still set to the id that failed.
        missingId: {
            id = ViewIds.mainContent;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.mainFragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.loadingView;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.mainProgressPanel;
            View progressPanel = ViewBindings.findChildViewById(rootView, id);
            if (progressPanel == null) {
                break missingId;
            }
            // Runs only after all four lookups succeeded; any failure inside ToolbarBinding.bind
            // comes from that call rather than from the missingId path below.
            ToolbarBinding progressPanelBinding = ToolbarBinding.bind(progressPanel);

            return new MainContentBinding((ConstraintLayout) rootView, contentLayout, fragmentContainer, progressBar,
                    progressPanelBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
