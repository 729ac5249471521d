/*
 * Binds the form_screen layout: a NestedScrollView holding a delete button, a save LoadableButton
 * and six text fields, each a ClearableEditText paired with a TextInputLayout. inflate builds the
 * tree unattached, adds it to the parent if asked, and calls bind. bind resolves fourteen children
 * by id, reuses the root itself as the scroll view, and throws a NullPointerException naming the
 * first id it cannot find. Field names and layout ids differ for most views, so the constructor's
 * assignments show which id ends up in which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

public final class FormScreenBinding implements ViewBinding {
  /**
   * The root and scrollView are the same object, since bind passes the cast root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the view with id btn_submit_report.
   */
  @NonNull
  public final AppCompatButton deleteButton;

  /**
   * Holds first_name_edit; its paired layout first_name_input goes to nameInputLayout.
   */
  @NonNull
  public final ClearableEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  /**
   * Holds last_name_edit, paired with last_name_input in line2InputLayout.
   */
  @NonNull
  public final ClearableEditText line2EditText;

  @NonNull
  public final TextInputLayout line2InputLayout;

  /**
   * Holds mail_edit, paired with mail_input in townCityInputLayout.
   */
  @NonNull
  public final ClearableEditText townCityEditText;

  @NonNull
  public final TextInputLayout townCityInputLayout;

  /**
   * Not a child lookup: this is the root view itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds street_edit, paired with street_input in line1InputLayout.
   */
  @NonNull
  public final ClearableEditText line1EditText;

  @NonNull
  public final TextInputLayout line1InputLayout;

  /**
   * Holds tel_edit, paired with tel_input in countyInputLayout.
   */
  @NonNull
  public final ClearableEditText countyEditText;

  @NonNull
  public final TextInputLayout countyInputLayout;

  /**
   * Holds the LoadableButton with id update_postal_info.
   */
  @NonNull
  public final LoadableButton saveButton;

  /**
   * Holds zipcode_edit, paired with zipcode_input in postcodeInputLayout.
   */
  @NonNull
  public final ClearableEditText postcodeEditText;

  @NonNull
  public final TextInputLayout postcodeInputLayout;

  private FormScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmitReport, @NonNull ClearableEditText firstNameEdit,
      @NonNull TextInputLayout firstNameInput, @NonNull ClearableEditText lastNameEdit,
      @NonNull TextInputLayout lastNameInput, @NonNull ClearableEditText mailEdit,
      @NonNull TextInputLayout mailInput, @NonNull NestedScrollView scrollView,
      @NonNull ClearableEditText streetEdit, @NonNull TextInputLayout streetInput,
      @NonNull ClearableEditText telEdit, @NonNull TextInputLayout telInput,
      @NonNull LoadableButton updatePostalInfo, @NonNull ClearableEditText zipcodeEdit,
      @NonNull TextInputLayout zipcodeInput) {
    this.rootView = rootView;
    this.deleteButton = btnSubmitReport;
    this.nameEditText = firstNameEdit;
    this.nameInputLayout = firstNameInput;
    this.line2EditText = lastNameEdit;
    this.line2InputLayout = lastNameInput;
    this.townCityEditText = mailEdit;
    this.townCityInputLayout = mailInput;
    this.scrollView = scrollView;
    this.line1EditText = streetEdit;
    this.line1InputLayout = streetInput;
    this.countyEditText = telEdit;
    this.countyInputLayout = telInput;
    this.saveButton = updatePostalInfo;
    this.postcodeEditText = zipcodeEdit;
    this.postcodeInputLayout = zipcodeInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Here parent only supplies layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block and reports its id.
    int id;
    missingId: {
      // Lookups follow the order below. If every child were missing, the message would name
      // btn_submit_report.
      id = ViewIds.btn_submit_report;
      AppCompatButton btnSubmitReport = ViewBindings.findChildViewById(rootView, ViewIds.btn_submit_report);
      if (btnSubmitReport == null) {
        break missingId;
      }

      id = ViewIds.first_name_edit;
      ClearableEditText firstNameEdit = ViewBindings.findChildViewById(rootView, ViewIds.first_name_edit);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = ViewIds.first_name_input;
      TextInputLayout firstNameInput = ViewBindings.findChildViewById(rootView, ViewIds.first_name_input);
      if (firstNameInput == null) {
        break missingId;
      }

      id = ViewIds.last_name_edit;
      ClearableEditText lastNameEdit = ViewBindings.findChildViewById(rootView, ViewIds.last_name_edit);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = ViewIds.last_name_input;
      TextInputLayout lastNameInput = ViewBindings.findChildViewById(rootView, ViewIds.last_name_input);
      if (lastNameInput == null) {
        break missingId;
      }

      id = ViewIds.mail_edit;
      ClearableEditText mailEdit = ViewBindings.findChildViewById(rootView, ViewIds.mail_edit);
      if (mailEdit == null) {
        break missingId;
      }

      id = ViewIds.mail_input;
      TextInputLayout mailInput = ViewBindings.findChildViewById(rootView, ViewIds.mail_input);
      if (mailInput == null) {
        break missingId;
      }

      // There is no lookup and no id update here; the root is cast directly. A root that is not a
      // NestedScrollView therefore fails at this point with a ClassCastException, before
      // street_edit is checked, rather than with the missing-view message.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.street_edit;
      ClearableEditText streetEdit = ViewBindings.findChildViewById(rootView, ViewIds.street_edit);
      if (streetEdit == null) {
        break missingId;
      }

      id = ViewIds.street_input;
      TextInputLayout streetInput = ViewBindings.findChildViewById(rootView, ViewIds.street_input);
      if (streetInput == null) {
        break missingId;
      }

      id = ViewIds.tel_edit;
      ClearableEditText telEdit = ViewBindings.findChildViewById(rootView, ViewIds.tel_edit);
      if (telEdit == null) {
        break missingId;
      }

      id = ViewIds.tel_input;
      TextInputLayout telInput = ViewBindings.findChildViewById(rootView, ViewIds.tel_input);
      if (telInput == null) {
        break missingId;
      }

      id = ViewIds.update_postal_info;
      LoadableButton updatePostalInfo = ViewBindings.findChildViewById(rootView, ViewIds.update_postal_info);
      if (updatePostalInfo == null) {
        break missingId;
      }

      id = ViewIds.zipcode_edit;
      ClearableEditText zipcodeEdit = ViewBindings.findChildViewById(rootView, ViewIds.zipcode_edit);
      if (zipcodeEdit == null) {
        break missingId;
      }

      id = ViewIds.zipcode_input;
      TextInputLayout zipcodeInput = ViewBindings.findChildViewById(rootView, ViewIds.zipcode_input);
      if (zipcodeInput == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so it and scrollView name the
      // same view.
      return new FormScreenBinding((NestedScrollView) rootView, btnSubmitReport, firstNameEdit,
          firstNameInput, lastNameEdit, lastNameInput, mailEdit, mailInput, scrollView, streetEdit,
          streetInput, telEdit, telInput, updatePostalInfo, zipcodeEdit, zipcodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
