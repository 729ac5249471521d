/*
 * Binds the linked_patient_linkage layout, a NestedScrollView holding the linkage step. It has
 * three input layouts, each with its edit field for linkage key, ODS code and account id, plus two
 * texts and a continue button. inflate builds the tree and passes its root to bind. bind checks
 * nine child ids in a fixed order and casts the root to NestedScrollView only after every lookup
 * succeeds. The first child that cannot be found ends binding with a NullPointerException naming
 * it, so every public field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

/**
 * Holds the linkage key, ODS code and account id inputs of the linked patient linkage step.
 */
public final class LinkedPatientLinkageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout linkageKeyInputLayout;

  @NonNull
  public final TextInputEditText linkedPatientsLinkageLinkageEntry;

  @NonNull
  public final TextInputLayout odsCodeInputLayout;

  @NonNull
  public final TextInputEditText odsCodeInput;

  @NonNull
  public final TextInputLayout accountIdInputLayout;

  @NonNull
  public final TextInputEditText accountIdInput;

  @NonNull
  public final TextView knowAboutCallout;

  @NonNull
  public final TextView contactLinkText;

  @NonNull
  public final LoadableButton continueButton;

  private LinkedPatientLinkageBinding(@NonNull NestedScrollView rootView, @NonNull TextInputLayout linkageKeyInputLayout, @NonNull TextInputEditText linkedPatientsLinkageLinkageEntry, @NonNull TextInputLayout odsCodeInputLayout, @NonNull TextInputEditText odsCodeInput, @NonNull TextInputLayout accountIdInputLayout, @NonNull TextInputEditText accountIdInput, @NonNull TextView knowAboutCallout, @NonNull TextView contactLinkText, @NonNull LoadableButton continueButton) {
    this.rootView = rootView;
    this.linkageKeyInputLayout = linkageKeyInputLayout;
    this.linkedPatientsLinkageLinkageEntry = linkedPatientsLinkageLinkageEntry;
    this.odsCodeInputLayout = odsCodeInputLayout;
    this.odsCodeInput = odsCodeInput;
    this.accountIdInputLayout = accountIdInputLayout;
    this.accountIdInput = accountIdInput;
    this.knowAboutCallout = knowAboutCallout;
    this.contactLinkText = contactLinkText;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedPatientLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedPatientLinkageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation borrows parent's layout params without attaching. The addView below attaches only
    // on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.linked_patient_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedPatientLinkageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each input layout is looked up just before its edit field. The message names the first
      // absent view in this sequence, so if a whole input pair were removed it would report the
      // layout, not the field.
      id = R.id.linkageKeyInputLayout;
      TextInputLayout linkageKeyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkageKeyInputLayout == null) {
        break missingId;
      }

      // The field name repeats the resource id exactly. Changing the id in the layout means
      // changing the name here as well.
      id = R.id.linkedPatientsLinkageLinkageEntry;
      TextInputEditText linkedPatientsLinkageLinkageEntry = ViewBindings.findChildViewById(rootView, id);
      if (linkedPatientsLinkageLinkageEntry == null) {
        break missingId;
      }

      id = R.id.odsCodeInputLayout;
      TextInputLayout odsCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (odsCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.odsCodeInput;
      TextInputEditText odsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (odsCodeInput == null) {
        break missingId;
      }

      id = R.id.accountIdInputLayout;
      TextInputLayout accountIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountIdInputLayout == null) {
        break missingId;
      }

      id = R.id.accountIdInput;
      TextInputEditText accountIdInput = ViewBindings.findChildViewById(rootView, id);
      if (accountIdInput == null) {
        break missingId;
      }

      id = R.id.knowAboutCallout;
      TextView knowAboutCallout = ViewBindings.findChildViewById(rootView, id);
      if (knowAboutCallout == null) {
        break missingId;
      }

      id = R.id.contactLinkText;
      TextView contactLinkText = ViewBindings.findChildViewById(rootView, id);
      if (contactLinkText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      // The button is looked up as the app's LoadableButton, so the view with this id in the
      // layout must be of that type for the assignment to hold.
      LoadableButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with a ClassCastException, and only once
      // all nine children were found.
      return new LinkedPatientLinkageBinding((NestedScrollView) rootView, linkageKeyInputLayout, linkedPatientsLinkageLinkageEntry, odsCodeInputLayout, odsCodeInput, accountIdInputLayout, accountIdInput, knowAboutCallout, contactLinkText, continueButton);
    }
    // id holds whichever of the nine lookups returned null first. getResourceName turns that
    // number into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
