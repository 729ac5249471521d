/*
 * Binds the login screen layout, rooted in a NestedScrollView, to 23 public fields: 22 children
 * found by id plus the root itself, exposed a second time as scrollView. inflate inflates the
 * layout and passes its root to bind. bind checks the ids one after another in a fixed order and
 * throws a NullPointerException that names the first one it cannot find. The header_bar child is
 * wrapped in its own TextPairBinding rather than stored as a plain view. All fields are assigned
 * once, in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.BlockedSelectionEditText;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

public final class LoginBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    /**
     * Holds the ClearableEditText found under the email_field id, which the constructor receives
     * as emailField.
     */
    @NonNull
    public final ClearableEditText certificateEdittext;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextInputLayout emailLayout;

    /**
     * Holds the BlockedSelectionEditText found under password_field, which the constructor
     * receives as passwordField.
     */
    @NonNull
    public final BlockedSelectionEditText expiryEdittext;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView forgotLabel;

    /**
     * A nested binding made by TextPairBinding.bind over the header_bar child, so that layout's
     * children are reached through this object.
     */
    @NonNull
    public final TextPairBinding headerBar;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout footerFrame;

    /**
     * Holds the TextView found under help_text, which the constructor receives as helpText.
     */
    @NonNull
    public final TextView link;

    /**
     * This is the same object as root, because bind casts rootView once for this field and again
     * for the constructor's first argument.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ClearableEditText codeField;

    @NonNull
    public final TextView codeLabel;

    @NonNull
    public final TextInputLayout codeLayout;

    @NonNull
    public final LoadableButton submitButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView linkText;

    /**
     * Only bind calls this. Many neighbouring parameters share a type, such as the runs of
     * TextView and FrameLayout, so swapping two arguments in bind's call would still compile but
     * would wire the wrong views to the fields.
     */
    private LoginBinding(@NonNull NestedScrollView rootView, @NonNull ClearableEditText emailField,
            @NonNull TextView emailLabel, @NonNull TextInputLayout emailLayout,
            @NonNull BlockedSelectionEditText passwordField, @NonNull TextView passwordLabel,
            @NonNull TextInputLayout passwordLayout, @NonNull TextView forgotLabel,
            @NonNull TextPairBinding headerBar, @NonNull FrameLayout bannerFrame,
            @NonNull FrameLayout contentFrame, @NonNull FrameLayout footerFrame,
            @NonNull TextView helpText, @NonNull NestedScrollView scrollView,
            @NonNull ClearableEditText codeField, @NonNull TextView codeLabel,
            @NonNull TextInputLayout codeLayout, @NonNull LoadableButton submitButton,
            @NonNull AppCompatButton cancelButton, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView noteText,
            @NonNull TextView statusText, @NonNull TextView linkText) {
        this.root = rootView;
        this.certificateEdittext = emailField;
        this.emailLabel = emailLabel;
        this.emailLayout = emailLayout;
        this.expiryEdittext = passwordField;
        this.passwordLabel = passwordLabel;
        this.passwordLayout = passwordLayout;
        this.forgotLabel = forgotLabel;
        this.headerBar = headerBar;
        this.bannerFrame = bannerFrame;
        this.contentFrame = contentFrame;
        this.footerFrame = footerFrame;
        this.link = helpText;
        this.scrollView = scrollView;
        this.codeField = codeField;
        this.codeLabel = codeLabel;
        this.codeLayout = codeLayout;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.linkText = linkText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent supplies layout params and the inflated root is returned
        // to bind; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break jumps past the return to the error path while id still holds the lookup that
        // failed. If every id up to forgot_label resolves but header_bar does not, for example, id
        // is ViewIds.header_bar and the message names it.
        missingId: {
            id = ViewIds.email_field;
            ClearableEditText emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = ViewIds.email_label;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = ViewIds.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = ViewIds.password_field;
            BlockedSelectionEditText passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }

            id = ViewIds.password_label;
            TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
            if (passwordLabel == null) {
                break missingId;
            }

            id = ViewIds.password_layout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = ViewIds.forgot_label;
            TextView forgotLabel = ViewBindings.findChildViewById(rootView, id);
            if (forgotLabel == null) {
                break missingId;
            }

            id = ViewIds.header_bar;
            // The view is fetched as a plain View and then handed to TextPairBinding.bind.
            // Whatever that call does with the included children happens inside it, not on this
            // method's error path.
            View headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }
            TextPairBinding binding_headerBar = TextPairBinding.bind(headerBar);

            id = ViewIds.banner_frame;
            FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
            if (bannerFrame == null) {
                break missingId;
            }

            id = ViewIds.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ViewIds.footer_frame;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            id = ViewIds.help_text;
            TextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            // The cast sits in the middle of the sequence. If the root is not a NestedScrollView,
            // a ClassCastException is thrown here after twelve lookups have already succeeded, and
            // before code_field is checked.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = ViewIds.code_field;
            ClearableEditText codeField = ViewBindings.findChildViewById(rootView, id);
            if (codeField == null) {
                break missingId;
            }

            id = ViewIds.code_label;
            TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
            if (codeLabel == null) {
                break missingId;
            }

            id = ViewIds.code_layout;
            TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = ViewIds.submit_button;
            LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.cancel_button;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.login_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.login_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = ViewIds.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.link_text;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            // The nested binding_headerBar is passed here rather than the raw headerBar view, and
            // the arguments follow the constructor's parameter order.
            return new LoginBinding((NestedScrollView) rootView, emailField, emailLabel,
                    emailLayout, passwordField, passwordLabel, passwordLayout, forgotLabel,
                    binding_headerBar, bannerFrame, contentFrame, footerFrame, helpText, scrollView,
                    codeField, codeLabel, codeLayout, submitButton, cancelButton, titleText, subtitleText,
                    noteText, statusText, linkText);
        }
        // Reached only by a break; getResourceName turns the failed id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
