/*
 * Binds the frame_text layout, a FrameLayout root holding one required text view under
 * frame_text_view. inflate inflates against parent without attaching, optionally adds the root to
 * parent, and then calls bind. bind throws NullPointerException naming that id if the view is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldenia.prescriptions.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    private FrameTextBinding(@NonNull final FrameLayout rootView, @NonNull final TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        final var root = inflater.inflate(R.layout.frame_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull final View rootView) {
        // findChildViewById searches only below the root, so a root that itself carries
        // frame_text_view would not satisfy this lookup.
        final var id = R.id.frame_text_view;
        final var textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FrameTextBinding((FrameLayout) rootView, textView);
    }
}
