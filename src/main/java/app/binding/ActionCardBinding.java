/*
 * Holds typed references to the views of the action_card layout, whose root is a FrameLayout
 * holding a constraint layout, a card, two buttons of different classes and two text views.
 * Callers either call inflate, which creates the layout and hands its root to bind, or pass an
 * already inflated root straight to bind. bind looks each required child up in a fixed order. It
 * either returns an instance with every public field filled or throws, so no field of a returned
 * binding is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LoadableButton primaryButton;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private ActionCardBinding(@NonNull final FrameLayout rootView, @NonNull final ConstraintLayout layout,
        @NonNull final CardView card, @NonNull final AppCompatButton actionButton,
        @NonNull final TextView firstText, @NonNull final TextView secondText,
        @NonNull final LoadableButton primaryButton) {
        this.rootView = rootView;
        this.layout = layout;
        this.card = card;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the inflater build layout params
        // from parent without adding the view. Adding happens on the next line, and only when
        // asked; parent must be non-null when attachToParent is true.
        final var root = inflater.inflate(R.layout.action_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionCardBinding bind(@NonNull final View rootView) {
        // id is reassigned before each lookup so a failed lookup leaves id holding that view's id.
        // For example, if the layout and card are found but action_card_button is missing, the
        // thrown message names action_card_button.
        var id = R.id.action_card_layout;
        final var layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (layout != null) {
            id = R.id.action_card;
            final var card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
                id = R.id.action_card_button;
                final var actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.action_card_first_text;
                    final var firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = R.id.action_card_second_text;
                        final var secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            id = R.id.action_card_primary_button;
                            final var primaryButton = (LoadableButton) ViewBindings.findChildViewById(rootView, id);
                            if (primaryButton != null) {
                                // The cast assumes the passed root is a FrameLayout; any other
                                // root class throws ClassCastException here, after all six lookups
                                // have succeeded.
                                return new ActionCardBinding((FrameLayout) rootView, layout, card, actionButton, firstText, secondText, primaryButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; getResourceName turns the
        // numeric id into a readable resource name for the message.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
