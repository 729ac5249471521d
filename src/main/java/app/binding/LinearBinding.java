/*
 * Inflates or wraps a layout whose root is a LinearLayout and has no child views to bind, so the
 * binding exposes only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldenia.prescriptions.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LinearBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearBinding bind(@NonNull View rootView) {
        // This explicit check gives a NullPointerException naming rootView even though the
        // parameter is marked @NonNull. A non-null root that is not a LinearLayout fails the cast
        // below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LinearBinding((LinearLayout) rootView);
    }
}
