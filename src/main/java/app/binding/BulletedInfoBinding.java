/*
 * Gives typed access to a bulleted-info layout rooted in a NestedScrollView: its submit
 * LoadableButton, its BulletedTextView and its footer TextView. inflate builds the view tree from
 * LayoutIds.bulletedInfo and hands it to bind, and bind can also be called on a tree built
 * elsewhere. bind is the only caller of the private constructor, so an instance exists only once
 * all three children have been found.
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
import com.meldenia.prescriptions.ui.util.BulletedTextView;
import com.meldenia.prescriptions.ui.util.LoadableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BulletedInfoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LoadableButton submitButton;

    @NonNull
    public final BulletedTextView bulletedText;

    @NonNull
    public final TextView footerText;

    /**
     * The parameter bulletedFooter is stored as footerText and bulletedSubmitButton as
     * submitButton, so the public names differ from the view IDs they came from.
     */
    private BulletedInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull LoadableButton bulletedSubmitButton,
            @NonNull BulletedTextView bulletedText,
            @NonNull TextView bulletedFooter) {
        this.rootView = rootView;
        this.submitButton = bulletedSubmitButton;
        this.bulletedText = bulletedText;
        this.footerText = bulletedFooter;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BulletedInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is passed as false even when attaching: a non-null parent still supplies
        // the new view's layout params, and adding the view by hand below keeps the inflated root,
        // not the parent, as the view handed to bind.
        View view = inflater.inflate(LayoutIds.bulletedInfo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BulletedInfoBinding bind(@NonNull View rootView) {
        // Worked case: if the footer is absent, the first two lookups succeed, idx is left at
        // ViewIds.bulletedFooter, and the exception names that resource.
        int idx;
        // Leaving this block means the view with idx is missing.
        missingId: {
            idx = ViewIds.bulletedSubmitButton;
            final LoadableButton bulletedSubmitButton = (LoadableButton) ViewBindings.findChildViewById(rootView, idx);
            if (bulletedSubmitButton == null) { break missingId; }

            idx = ViewIds.bulletedText;
            final BulletedTextView bulletedText = (BulletedTextView) ViewBindings.findChildViewById(rootView, idx);
            if (bulletedText == null) { break missingId; }

            idx = ViewIds.bulletedFooter;
            final TextView bulletedFooter = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (bulletedFooter == null) { break missingId; }

            return new BulletedInfoBinding(
                    (NestedScrollView) rootView,
                    bulletedSubmitButton,
                    bulletedText,
                    bulletedFooter
            );
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
