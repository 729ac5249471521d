/*
 * Wraps a LinearLayout root with no child lookups; bind checks the argument, casts it, and getRoot
 * returns that same view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootLinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private RootLinearBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RootLinearBinding bind(@NonNull View rootView) {
        // A cast of null would succeed, so this check makes a null argument fail at once with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootLinearBinding((LinearLayout) rootView);
    }
}
