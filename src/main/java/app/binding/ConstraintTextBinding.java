/*
 * Binds the constraint_text layout, a ConstraintLayout root with one required text view. That view
 * is looked up under the subtitle_text id and exposed as textView. inflate builds the layout and
 * forwards it to bind, which throws if the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private ConstraintTextBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintTextBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        // Passing parent while keeping attachToRoot false gives the root layout params derived
        // from parent. Attachment is done separately, so bind always receives the layout's own
        // root.
        final var root = inflater.inflate(R.layout.constraint_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintTextBinding bind(@NonNull final View rootView) {
        final var id = R.id.subtitle_text;
        final var textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast runs after the lookup, so a root of the wrong class fails with
        // ClassCastException only once the text view has been found.
        return new ConstraintTextBinding((ConstraintLayout) rootView, textView);
    }
}
