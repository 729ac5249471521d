/*
 * Wraps the textView layout, whose root is a single TextView, and exposes it both as the root and
 * as the text field. inflate creates the view and passes it to bind, which does no child lookup
 * and only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldenia.prescriptions.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding3 implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private TextViewBinding3(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextViewBinding3 bind(@NonNull View rootView) {
        // @NonNull is not checked at runtime. Without this check, a null root would pass the casts
        // and yield a binding whose views are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is the TextView itself, so text and getRoot() are the same object. The
        // cast throws ClassCastException for any other root type.
        TextView text = (TextView) rootView;

        return new TextViewBinding3((TextView) rootView, text);
    }

    @NonNull
    public static TextViewBinding3 inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null since addView is called on it. The
        // inflated TextView is returned either way, not parent.
        View root = inflater.inflate(LayoutIds.textView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
