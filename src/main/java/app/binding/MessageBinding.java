/*
 * Binds a message layout rooted in a ConstraintLayout that carries one TextView, published as
 * tvMessage. inflate builds the tree from LayoutIds.message and calls bind, which finds the text
 * view by ID or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMessage;

    /**
     * The parameter messageText, named after its ID, is stored in the field tvMessage.
     */
    private MessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.tvMessage = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.message, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MessageBinding bind(@NonNull View rootView) {
        int idx;
        // Leaving this block means the view with idx is missing.
        missingId: {
            // With only one required child, a failure here is the only way to reach the exception,
            // which therefore always names the resource for ViewIds.messageText.
            idx = ViewIds.messageText;
            final TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (messageText == null) { break missingId; }

            // The ConstraintLayout cast happens only after the text view is found; a root of
            // another type throws ClassCastException.
            return new MessageBinding(
                    (ConstraintLayout) rootView,
                    messageText
            );
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
