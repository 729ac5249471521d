/*
 * Binds the prescriptionCard2 layout, rooted at a ConstraintLayout, to a header, a card, a button
 * and a title. The header is itself a nested layout wrapped through DialogUtils.bind, so bind
 * works depth first: the header's own views are checked before the card, button and title. inflate
 * only creates the view tree and leaves all lookups to bind. A missing view is reported by its
 * resource name inside a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the prescription card layout. Each view is looked up once in bind, so every
 * field is non-null after construction.
 */
public final class PrescriptionCardBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final DialogUtils header;
    @NonNull
    public final TextView title;

    /**
     * Parameters arrive in the order root, header, card, button, title, which differs from the
     * field declaration order. bind passes them in this constructor order.
     */
    private PrescriptionCardBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull DialogUtils header,
        @NonNull CardView card,
        @NonNull AppCompatButton button,
        @NonNull TextView title) {

        this.rootView = rootView;
        this.header = header;
        this.card = card;
        this.button = button;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionCardBinding2 bind(@NonNull View rootView) {
        // Si falta alguna vista requerida se sale del bloque y se informa su id.
        int id;
        // id always holds the id being tried, so the exception names the first view that was not
        // found. The lookup order decides which missing view gets reported.
        missingId: {
            id = ViewIds.prescriptionHeader;
            // The header is fetched as a plain View because it is only handed on to
            // DialogUtils.bind, which produces the typed header field.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                // The header is bound through DialogUtils.bind before the card is looked up. Any
                // failure inside that nested bind comes before the remaining views are checked.
                DialogUtils binding = DialogUtils.bind(header);
                id = ViewIds.prescriptionCard;
                CardView card = ViewBindings.findChildViewById(rootView, id);
                if (card != null) {
                    id = ViewIds.prescriptionButton;
                    AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        id = ViewIds.prescriptionTitle;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return new PrescriptionCardBinding2(
                                (ConstraintLayout) rootView, binding, card, button, title);
                        }
                    }
                }
            }
            // This is reached only when some lookup returned null, because every successful path
            // returns inside the block.
            break missingId;
        }
        // getResourceName turns the numeric id into a package:type/entry name for the message. It
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PrescriptionCardBinding2 inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent with attachToParent false and added afterwards. It
        // gets parent's layout params, and the inflated root is returned rather than parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.prescriptionCard2, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if bind throws, parent still holds the
            // inflated view.
            parent.addView(root);
        }
        return bind(root);
    }
}
