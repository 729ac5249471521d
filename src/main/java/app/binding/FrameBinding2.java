/*
 * Creates or wraps a FrameLayout root that must contain one TextView, exposed as label. inflate
 * builds the tree and bind checks for that single child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView label;

    private FrameBinding2(@NonNull FrameLayout root, @NonNull TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root takes LayoutParams from parent. The manual
        // addView that follows requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.frameLabel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding2 bind(@NonNull View rootView) {
        int id;
        // With one required view, the labeled block has a single exit. A missing frameLabelText
        // breaks out and is reported by resource name; otherwise the root is cast to FrameLayout.
        missingId: {
            id = ViewIds.frameLabelText;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            return new FrameBinding2((FrameLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
