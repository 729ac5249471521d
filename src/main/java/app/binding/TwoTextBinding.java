/*
 * Binds two text views held under a LinearLayout root. bind checks the first id and then the
 * second, and throws naming the one it fails on. inflate builds LayoutIds.twoText, adds it to
 * parent on request, and binds the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Clase que relaciona un elemento visual
 */
public final class TwoTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;


    private TwoTextBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView firstText,
        @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // Si falta alguna vista requerida se sale del bloque y se informa su id.
        int id;
        missingId: {
            // If the first text is missing, the second is never looked up. The error therefore
            // names the first missing view in this order.
            id = ViewIds.twoTextFirst;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = ViewIds.twoTextSecond;
                TextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    // A root that is not a LinearLayout throws ClassCastException here instead of
                    // the missing-id error.
                    return new TwoTextBinding((LinearLayout) rootView, firstText, secondText);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoTextBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToParent only decides whether the view is added to parent. A non-null parent is
        // still used by the inflater to build the root's layout params, even when the view is not
        // attached.
        View root = inflater.inflate(LayoutIds.twoText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
