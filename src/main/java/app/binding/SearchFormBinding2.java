/*
 * Builds or wraps a search form layout rooted in a NestedScrollView. It exposes header,
 * description and footer texts, a ClearableEditText with its TextInputLayout, and a
 * LoadableButton. inflate builds the tree and calls bind. bind looks up the six ids in a fixed
 * order and throws a NullPointerException naming the first absent one; otherwise all views go to
 * the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

public final class SearchFormBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Holds the ClearableEditText found under ViewIds.searchFormInput.
   */
  @NonNull
  public final ClearableEditText searchInput;

  @NonNull
  public final TextView footerText;

  /**
   * Found under ViewIds.searchFormInputLayout by a separate lookup, after the footer text, not
   * through searchInput.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Holds the LoadableButton found under ViewIds.searchFormSubmitButton, the last child checked.
   */
  @NonNull
  public final LoadableButton submitButton;

  private SearchFormBinding2(@NonNull NestedScrollView rootView, @NonNull TextView headerText,
      @NonNull TextView descriptionText, @NonNull ClearableEditText searchInput,
      @NonNull TextView footerText, @NonNull TextInputLayout inputLayout,
      @NonNull LoadableButton submitButton) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.descriptionText = descriptionText;
    this.searchInput = searchInput;
    this.footerText = footerText;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates LayoutIds.searchForm2 against the parent without attaching. When attachToParent is
    // true it adds the view itself, so the parent must then be non-null.
    View root = inflater.inflate(LayoutIds.searchForm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding2 bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // Checks run top to bottom. If the input and the submit button are both missing, id is left at
    // ViewIds.searchFormInput and the footer, layout and button lookups never run.
    missingId: {
      id = ViewIds.searchFormHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.searchFormDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.searchFormInput;
      ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.searchFormFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.searchFormInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.searchFormSubmitButton;
      LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast only after all six lookups; a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new SearchFormBinding2((NestedScrollView) rootView, headerText, descriptionText, searchInput, footerText, inputLayout, submitButton);
    }
    // Only a break reaches this point, and id then names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
