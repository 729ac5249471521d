/*
 * Binds a detail row whose ConstraintLayout root holds a divider, five texts and an icon, with ids
 * taken from ViewIds rather than generated resources. There is no inflate method: callers inflate
 * the row themselves and pass its root to bind. Bind checks each view in turn and builds a holder
 * of final references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailRowBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    /**
     * Holds the view found under detailRowTitle. It is a different view from titleView.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Holds the view found under detailRowValue; the constructor stores its valueText argument
     * here.
     */
    @NonNull
    public final TextView titleView;
    /**
     * Holds the view found under detailIcon, which the constructor receives as icon.
     */
    @NonNull
    public final ImageView actionView;

    /**
     * The parameter order differs from the field order. Five TextView parameters follow one
     * another, so any swap among them compiles and silently mixes the fields.
     */
    private DetailRowBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull View divider,
        @NonNull ConstraintLayout content,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView labelText,
        @NonNull TextView valueText,
        @NonNull TextView statusText,
        @NonNull ImageView icon) {

        // Each field is set once here and never reassigned, so a holder always points at the views
        // found by the bind call that made it.
        this.rootView = rootView;
        this.divider = divider;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.titleView = valueText;
        this.statusText = statusText;
        this.actionView = icon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the flat checks in the other bindings, the lookups here are nested: each runs only
     * when the one before it found its view. The order is divider, title, subtitle, label, value,
     * status, icon.
     */
    @NonNull
    public static DetailRowBinding2 bind(@NonNull View rootView) {
        // Si falta alguna vista requerida se sale del bloque y se informa su id.
        int id;
        // id always holds the id being tried, so the exception names the first view that was not
        // found.
        missingId: {
            // detailDivider and detailIcon are shared with ItemDetailBinding, so both layouts must
            // keep those ids.
            id = ViewIds.detailDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                // content is the root itself, so content and getRoot() are the same object. The
                // cast throws ClassCastException if the root is another type.
                ConstraintLayout content = (ConstraintLayout) rootView;
                id = ViewIds.detailRowTitle;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.detailRowSubtitle;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ViewIds.detailRowLabel;
                        TextView labelText = ViewBindings.findChildViewById(rootView, id);
                        if (labelText != null) {
                            id = ViewIds.detailRowValue;
                            TextView valueText = ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                // If the value text is found but the status text is not, id stays
                                // at detailRowStatus, and that name goes into the message.
                                id = ViewIds.detailRowStatus;
                                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                    id = ViewIds.detailIcon;
                                    ImageView icon = ViewBindings.findChildViewById(rootView, id);
                                    if (icon != null) {
                                        // The root is cast again here, but it already passed the
                                        // same cast above, so this one cannot fail.
                                        return new DetailRowBinding2(
                                            (ConstraintLayout) rootView,
                                            divider,
                                            content,
                                            titleText,
                                            subtitleText,
                                            labelText,
                                            valueText,
                                            statusText,
                                            icon
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when one of the lookups returned null.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers of bind are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
