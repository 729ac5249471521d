/*
 * Holds typed references to the two buttons of a layout whose root is a NestedScrollView. A caller
 * gets an instance from inflate, which builds the layout and then binds it, or from bind on an
 * existing view tree. Both paths end in bind, which looks the buttons up by id and either fails
 * with the missing view's resource name or passes all three views to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Clase que almacena los botones dentro del layout
 */
public final class ButtonScrollBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton primaryButton;

    /**
     * Filled from the view found under ViewIds.scrollSecondaryButton. The field name and the
     * lookup id differ, so search by both when tracing this button.
     */
    @NonNull
    public final LoadableButton yesButton;

    private ButtonScrollBinding(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatButton primaryButton,
            @NonNull LoadableButton secondaryButton) {

        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.yesButton = secondaryButton;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonScrollBinding bind(@NonNull View rootView) {
        // Si falta alguna vista requerida se sale del bloque y se informa su id.
        int id;
        // The label lets every failed lookup fall through to one shared error path. At that point
        // id holds the last id tried, which is the one that was missing.
        missingId:
        {
            id = ViewIds.scrollPrimaryButton;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = ViewIds.scrollSecondaryButton;
                LoadableButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    // The cast throws ClassCastException when the root passed in is not a
                    // NestedScrollView, even if both buttons were found.
                    return new ButtonScrollBinding(
                            (NestedScrollView) rootView,
                            primaryButton,
                            secondaryButton
                    );
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonScrollBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent. The root is then added by hand when asked, and in that case parent must be
        // non-null.
        View root = inflater.inflate(LayoutIds.buttonScroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
