/*
 * Inflates the fragment_linked_patient_details layout, rooted in a NestedScrollView, and collects
 * seven child views by id. These are layout-and-entry pairs for surname and date of birth, a
 * helper text, a help ImageButton and a continue MaterialButton. Every construction goes through
 * bind, which looks the ids up one by one in declaration order and builds the binding only if all
 * seven exist. The first missing id stops the search and is named in a NullPointerException, so a
 * layout missing several views reports just one per attempt.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

/**
 * Holds the surname and date-of-birth inputs of the linked patient details step.
 */
public final class FragmentLinkedPatientDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each input layout and its entry are looked up separately by their own ids, so the binding
   * holds both but does not check that the entry sits inside that layout.
   */
  @NonNull
  public final TextInputLayout linkedPatientsDetailsSurnameLayout;

  @NonNull
  public final TextInputEditText linkedPatientsDetailsSurnameEntry;

  @NonNull
  public final TextInputLayout linkedPatientsDetailsDobLayout;

  @NonNull
  public final TextInputEditText linkedPatientsDetailsDobEntry;

  @NonNull
  public final TextView linkedPatientsDetailsDobHelper;

  /**
   * findChildViewById returns a generic type, so a view with this id of another class fails with a
   * ClassCastException at the typed assignment in bind.
   */
  @NonNull
  public final ImageButton linkedPatientsDetailsDobHelpButton;

  @NonNull
  public final MaterialButton linkedPatientsDetailsContinueButton;

  private FragmentLinkedPatientDetailsBinding(@NonNull NestedScrollView rootView, @NonNull TextInputLayout linkedPatientsDetailsSurnameLayout, @NonNull TextInputEditText linkedPatientsDetailsSurnameEntry, @NonNull TextInputLayout linkedPatientsDetailsDobLayout, @NonNull TextInputEditText linkedPatientsDetailsDobEntry, @NonNull TextView linkedPatientsDetailsDobHelper, @NonNull ImageButton linkedPatientsDetailsDobHelpButton, @NonNull MaterialButton linkedPatientsDetailsContinueButton) {
    this.rootView = rootView;
    this.linkedPatientsDetailsSurnameLayout = linkedPatientsDetailsSurnameLayout;
    this.linkedPatientsDetailsSurnameEntry = linkedPatientsDetailsSurnameEntry;
    this.linkedPatientsDetailsDobLayout = linkedPatientsDetailsDobLayout;
    this.linkedPatientsDetailsDobEntry = linkedPatientsDetailsDobEntry;
    this.linkedPatientsDetailsDobHelper = linkedPatientsDetailsDobHelper;
    this.linkedPatientsDetailsDobHelpButton = linkedPatientsDetailsDobHelpButton;
    this.linkedPatientsDetailsContinueButton = linkedPatientsDetailsContinueButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkedPatientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkedPatientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the NestedScrollView root that bind needs; parent,
    // when given, only lends layout params.
    View root = inflater.inflate(R.layout.fragment_linked_patient_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkedPatientDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run surname layout, surname entry, DOB layout, DOB entry, helper, help button,
      // continue button. With both DOB views absent, the message names
      // R.id.linkedPatientsDetailsDobLayout.
      id = R.id.linkedPatientsDetailsSurnameLayout;
      TextInputLayout linkedPatientsDetailsSurnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkedPatientsDetailsSurnameLayout == null) {
        break missingId;
      }

      id = R.id.linkedPatientsDetailsSurnameEntry;
      TextInputEditText linkedPatientsDetailsSurnameEntry = ViewBindings.findChildViewById(rootView, id);
      if (linkedPatientsDetailsSurnameEntry == null) {
        break missingId;
      }

      id = R.id.linkedPatientsDetailsDobLayout;
      TextInputLayout linkedPatientsDetailsDobLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkedPatientsDetailsDobLayout == null) {
        break missingId;
      }

      id = R.id.linkedPatientsDetailsDobEntry;
      TextInputEditText linkedPatientsDetailsDobEntry = ViewBindings.findChildViewById(rootView, id);
      if (linkedPatientsDetailsDobEntry == null) {
        break missingId;
      }

      id = R.id.linkedPatientsDetailsDobHelper;
      TextView linkedPatientsDetailsDobHelper = ViewBindings.findChildViewById(rootView, id);
      if (linkedPatientsDetailsDobHelper == null) {
        break missingId;
      }

      id = R.id.linkedPatientsDetailsDobHelpButton;
      ImageButton linkedPatientsDetailsDobHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedPatientsDetailsDobHelpButton == null) {
        break missingId;
      }

      id = R.id.linkedPatientsDetailsContinueButton;
      MaterialButton linkedPatientsDetailsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedPatientsDetailsContinueButton == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups returned non-null; the NestedScrollView
      // cast is the one failure left.
      return new FragmentLinkedPatientDetailsBinding((NestedScrollView) rootView, linkedPatientsDetailsSurnameLayout, linkedPatientsDetailsSurnameEntry, linkedPatientsDetailsDobLayout, linkedPatientsDetailsDobEntry, linkedPatientsDetailsDobHelper, linkedPatientsDetailsDobHelpButton, linkedPatientsDetailsContinueButton);
    }
    // id holds the last id tried, which is the one that came back null, so this resolves that
    // view's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
