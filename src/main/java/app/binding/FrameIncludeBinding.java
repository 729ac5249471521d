/*
 * Binds the frame_include layout, a FrameLayout that hosts an included layout under the
 * frame_content id. bind finds that included view and hands it to CardImageBinding.bind, whose
 * result is kept as content. Any exception the nested bind raises is not caught here and reaches
 * the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.meldenia.prescriptions.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameIncludeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardImageBinding content;

    private FrameIncludeBinding(@NonNull final FrameLayout rootView, @NonNull final CardImageBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameIncludeBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        final var root = inflater.inflate(R.layout.frame_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameIncludeBinding bind(@NonNull final View rootView) {
        final var id = R.id.frame_content;
        final var bindedRoot = ViewBindings.findChildViewById(rootView, id);
        if (bindedRoot == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The found view itself becomes the root passed to the nested bind, so frame_content has
        // to be the id of the included layout's top view.
        final var content = CardImageBinding.bind(bindedRoot);
        return new FrameIncludeBinding((FrameLayout) rootView, content);
    }
}
