/*
 * Binds two text views inside a NestedScrollView root. bind looks up the first, then the second,
 * and throws naming whichever id is absent first. inflate creates the layout from
 * LayoutIds.textScroll, optionally adds it to parent, and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextScrollBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private TextScrollBinding(
            @NonNull NestedScrollView rootView,
            @NonNull TextView firstText,
            @NonNull TextView secondText) {

        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextScrollBinding bind(@NonNull View rootView) {
        // Si falta alguna vista requerida se sale del bloque y se informa su id.
        int id;
        // On any failed check the block ends through the break below, leaving id at the lookup
        // that failed. One error path thus covers both views.
        missingId:
        {
            id = ViewIds.scrollFirstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = ViewIds.scrollSecondText;
                TextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    // The root must be a NestedScrollView; otherwise this cast throws
                    // ClassCastException after both texts were found.
                    return new TextScrollBinding(
                            (NestedScrollView) rootView,
                            firstText,
                            secondText
                    );
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextScrollBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.textScroll, parent, false);
        // The inflater is told not to attach, so the view is added here when requested, which
        // requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
