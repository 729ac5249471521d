/*
 * Binds a container layout whose LinearLayout root also serves as content, holding a FrameLayout
 * frame and a header that is itself bound through ToolbarBinding. The one-argument inflate
 * delegates to the three-argument form, which inflates LayoutIds.container3 and calls bind. bind
 * finds the frame and the header view by ID, then hands the header view to ToolbarBinding.bind to
 * build the nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the container layout. The root LinearLayout is also exposed as content, and the header is
 * a nested ToolbarBinding.
 */
public final class ContainerBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final ToolbarBinding containerHeader;

    private ContainerBinding3(@NonNull LinearLayout rootView,
            @NonNull LinearLayout content,
            @NonNull FrameLayout containerFrame,
            @NonNull ToolbarBinding containerHeader) {
        this.rootView = rootView;
        this.content = content;
        this.containerFrame = containerFrame;
        this.containerHeader = containerHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated view gets no parent-derived layout params and is not
        // attached; the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding3 inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.container3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ContainerBinding3 bind(@NonNull View rootView) {
        int idx;
        // The root is cast before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when both children exist.
        final LinearLayout rootViewImpl = (LinearLayout) rootView;
        LinearLayout content = rootViewImpl;
        // Leaving this block means the view with idx is missing.
        missingId: {
            idx = ViewIds.containerFrame;
            final FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, idx);
            if (containerFrame == null) { break missingId; }

            idx = ViewIds.containerHeader;
            // The header stays an untyped View here; only ToolbarBinding.bind needs to know its
            // structure.
            final View containerHeader = ViewBindings.findChildViewById(rootView, idx);
            if (containerHeader == null) { break missingId; }
            // A null header is reported below. Failures inside ToolbarBinding.bind
            // propagate from this call instead.
            final ToolbarBinding bindingHeader = ToolbarBinding.bind(containerHeader);

            // rootViewImpl and content are the same object, so getRoot() and content always refer
            // to one LinearLayout.
            return new ContainerBinding3(
                    rootViewImpl,
                    content,
                    containerFrame,
                    bindingHeader
            );
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
