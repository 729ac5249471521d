/*
 * Wraps a scrolling form layout holding name, email, phone, address and note inputs, each paired
 * with its TextInputLayout, plus a title and a LoadableButton. inflate builds the tree from
 * LayoutIds.prescriptionForm2 and passes it to bind. bind looks up twelve child ids, first the
 * button and title and then each input before its layout, and throws on the first one missing.
 * Several public fields are named differently from the ids that fill them, so the constructor's
 * assignments, not the field names, tell which view a field holds.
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
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrescriptionFormBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ClearableEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  /**
   * Holds the ClearableEditText found under ViewIds.emailInput, paired with emailLayout.
   */
  @NonNull
  public final ClearableEditText registerLinkageInputDobEntry;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ClearableEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  /**
   * Holds the ClearableEditText found under ViewIds.noteInput, paired with noteLayout.
   */
  @NonNull
  public final ClearableEditText registerLinkageInputSurnameEntry;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final ClearableEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * Holds the LoadableButton found under ViewIds.actionButton; PrescriptionListBinding2 looks up
   * the same id for its retryButton, so the two layouts share that id.
   */
  @NonNull
  public final LoadableButton continueButton;

  @NonNull
  public final TextView title;

  /**
   * Five ClearableEditText and five TextInputLayout parameters share types, so a positional mix-up
   * in the call from bind would compile silently; that call passes them in exactly the order
   * declared here.
   */
  private PrescriptionFormBinding2(@NonNull NestedScrollView root,
      @NonNull ClearableEditText addressInput, @NonNull TextInputLayout addressLayout,
      @NonNull ClearableEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull ClearableEditText nameInput, @NonNull TextInputLayout nameLayout,
      @NonNull ClearableEditText noteInput, @NonNull TextInputLayout noteLayout,
      @NonNull ClearableEditText phoneInput, @NonNull TextInputLayout phoneLayout,
      @NonNull LoadableButton submitButton, @NonNull TextView title) {
    this.root = root;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.registerLinkageInputDobEntry = emailInput;
    this.emailLayout = emailLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.registerLinkageInputSurnameEntry = noteInput;
    this.noteLayout = noteLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.continueButton = submitButton;
    this.title = title;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static PrescriptionFormBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(LayoutIds.prescriptionForm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionFormBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The submit button is checked first, so a layout missing both the button and the title
      // reports ViewIds.actionButton.
      id = ViewIds.actionButton;
      LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.formTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.addressInput;
      ClearableEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = ViewIds.addressLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = ViewIds.emailInput;
      ClearableEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ViewIds.nameInput;
      ClearableEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = ViewIds.noteInput;
      ClearableEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = ViewIds.noteLayout;
      TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = ViewIds.phoneInput;
      ClearableEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ViewIds.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even when all twelve
      // children exist.
      return new PrescriptionFormBinding2((NestedScrollView) rootView, addressInput, addressLayout,
          emailInput, emailLayout, nameInput, nameLayout, noteInput, noteLayout, phoneInput,
          phoneLayout, submitButton, title);
    }
    // Example: if every view through emailLayout is found but nameInput is absent, id holds
    // ViewIds.nameInput and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
