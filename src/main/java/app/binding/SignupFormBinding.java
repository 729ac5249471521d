/*
 * Gives typed access to a signup form whose root is a ScrollView: three loadable buttons, an email
 * field with its input layout, several labels and texts, a divider, an icon and a footer. inflate
 * builds the layout and hands its root to bind. bind looks up the seventeen children in a fixed
 * order and calls the private constructor only when every one is found, so no field is left null.
 * On the first missing child it stops and throws, naming that child's id. Several fields carry
 * different names from the ids and parameters they are built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

public final class SignupFormBinding implements ViewBinding {
  /**
   * The field is named rootView, but inside the static bind the name refers to the parameter, not
   * this field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoadableButton primaryButton;

  @NonNull
  public final LoadableButton secondaryButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the view found under signup_submit_button; the constructor receives it as submitButton.
   */
  @NonNull
  public final LoadableButton linkedPatientsLinkageSuccessEmailSendEmail;

  /**
   * Holds the view found under signup_subtitle_text, passed to the constructor as subtitleText.
   */
  @NonNull
  public final TextView emailSentText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final ClearableEditText emailField;

  /**
   * Holds the view found under signup_email_layout; its type is the TextInputLayout from the app's
   * own ui.util package.
   */
  @NonNull
  public final TextInputLayout linkedPatientsSuccessEmailInput;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Typed as a plain View, so any view with the signup_divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerLinkText;

  /**
   * Parameters are stored in the order given; three of them go into fields with different names:
   * submitButton, subtitleText and emailLayout.
   */
  private SignupFormBinding(@NonNull ScrollView rootView, @NonNull LoadableButton primaryButton,
      @NonNull LoadableButton secondaryButton, @NonNull FrameLayout container,
      @NonNull TextView titleText, @NonNull LoadableButton submitButton,
      @NonNull TextView subtitleText, @NonNull TextView helperText,
      @NonNull ClearableEditText emailField, @NonNull TextInputLayout emailLayout,
      @NonNull LinearLayout optionsLayout, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull View divider, @NonNull ImageView iconImage,
      @NonNull TextView footerText, @NonNull TextView footerLinkText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.titleText = titleText;
    this.linkedPatientsLinkageSuccessEmailSendEmail = submitButton;
    this.emailSentText = subtitleText;
    this.helperText = helperText;
    this.emailField = emailField;
    this.linkedPatientsSuccessEmailInput = emailLayout;
    this.optionsLayout = optionsLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.divider = divider;
    this.iconImage = iconImage;
    this.footerText = footerText;
    this.footerLinkText = footerLinkText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply; addView runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.signup_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static SignupFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup below reassigns id before searching, so a break leaves id on exactly the view
    // that was not found.
    missingId: {
      id = ViewIds.signup_primary_button;
      LoadableButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.signup_secondary_button;
      LoadableButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.signup_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.signup_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The submit button is a third LoadableButton, looked up after the title and stored in
      // linkedPatientsLinkageSuccessEmailSendEmail.
      id = ViewIds.signup_submit_button;
      LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.signup_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.signup_helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ViewIds.signup_email_field;
      ClearableEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = ViewIds.signup_email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ViewIds.signup_options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ViewIds.signup_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.signup_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.signup_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.signup_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.signup_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.signup_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.signup_footer_link_text;
      TextView footerLinkText = ViewBindings.findChildViewById(rootView, id);
      if (footerLinkText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; many neighbouring parameters
      // share a type, so swapping two TextViews or LoadableButtons still compiles but binds the
      // wrong views.
      return new SignupFormBinding((ScrollView) rootView, primaryButton, secondaryButton,
          container, titleText, submitButton, subtitleText, helperText, emailField, emailLayout,
          optionsLayout, labelOne, labelTwo, labelThree, divider, iconImage, footerText,
          footerLinkText);
    }
    // Example: if the email field is missing, the first seven lookups succeed, id holds
    // ViewIds.signup_email_field, the remaining nine are skipped, and the NullPointerException
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
