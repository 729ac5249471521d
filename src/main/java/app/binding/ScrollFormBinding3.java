/*
 * Binds the scrolling form layout, rooted in a ScrollView, to eight children, one of which is
 * wrapped in a nested IconGridBinding. inflate inflates the layout and hands its root to bind.
 * bind looks up each id in a fixed order and builds the binding only when all of them resolve.
 * Otherwise it throws a NullPointerException naming the first missing id. Fields are final and set
 * once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class ScrollFormBinding3 implements ViewBinding {
    @NonNull
    private final ScrollView root;

    @NonNull
    public final LoadableButton actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Typed as plain View, so the lookup for scroll_form_divider accepts a view of any class.
     */
    @NonNull
    public final View dividerView;

    /**
     * A nested binding made by IconGridBinding.bind over the footer_bar child; that layout's own
     * children are reached through it.
     */
    @NonNull
    public final IconGridBinding footerBar;

    @NonNull
    public final TextView footerText;

    private ScrollFormBinding3(@NonNull ScrollView rootView, @NonNull LoadableButton actionButton,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
            @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
            @NonNull IconGridBinding footerBar, @NonNull TextView footerText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.footerBar = footerBar;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollFormBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the form layout params from parent and
        // returns the form's root; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.scroll_form3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding3 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break jumps over the return with id set to the failed lookup. If content_layout is
        // missing, for example, the first four lookups have run and the message names
        // content_layout.
        missingId: {
            id = ViewIds.action_button;
            LoadableButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.scroll_form_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.scroll_form_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ViewIds.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.scroll_form_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.footer_bar;
            // footer_bar is found as a plain View and then passed to IconGridBinding.bind. Any
            // checks on its children happen inside that call, not on this method's error path.
            View footerBar = ViewBindings.findChildViewById(rootView, id);
            if (footerBar == null) {
                break missingId;
            }
            IconGridBinding binding_footerBar = IconGridBinding.bind(footerBar);

            // The view found under the label_text id is stored as footerText. TitleRowBinding and
            // ToolbarBinding look up the same id.
            id = ViewIds.label_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all lookups succeed, so a wrongly typed root
            // throws ClassCastException here rather than the missing-view error.
            return new ScrollFormBinding3((ScrollView) rootView, actionButton, titleText,
                    subtitleText, detailText, contentLayout, dividerView, binding_footerBar,
                    footerText);
        }
        // getResourceName resolves the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
