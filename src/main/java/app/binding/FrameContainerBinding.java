/*
 * Binds a ConstraintLayout screen that holds a FrameLayout and a toolbar sub-layout. bind finds
 * the frame, then the toolbar's root view, and hands that view to ToolbarBinding.bind. The
 * toolbar's children are therefore bound through a nested binding, exposed as the toolbar field. A
 * missing frame or toolbar view raises an error naming that id, and both inflate overloads end in
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameContainerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frame;

    /**
     * A nested binding built from the view under ViewIds.containerToolbar rather than a plain
     * view, so the toolbar's parts are reached as fields of this binding.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    private FrameContainerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout frame,
        @NonNull ToolbarBinding content) {

        this.rootView = rootView;
        this.frame = frame;
        this.toolbar = content;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        // Si falta alguna vista requerida se sale del bloque y se informa su id.
        int id;
        missingId: {
            id = ViewIds.containerFrame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);

            if (frame != null) {
                id = ViewIds.containerToolbar;
                View content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    // Exceptions thrown by ToolbarBinding.bind pass out of this method unchanged,
                    // since nothing here catches them.
                    ToolbarBinding contentBinding = ToolbarBinding.bind(content);
                    return new FrameContainerBinding(
                        (ConstraintLayout) rootView,
                        frame,
                        contentBinding
                    );
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the result is not attached to any parent and the caller
        // must attach it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding inflate(	@NonNull LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {

        View root = inflater.inflate(LayoutIds.frameContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
