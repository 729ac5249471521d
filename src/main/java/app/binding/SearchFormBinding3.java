/*
 * Binds the search_form_b layout, rooted at a NestedScrollView, to three text views, a
 * TextInputLayout with its TextInputEditText, and a LoadableButton. inflate creates the view tree
 * and always ends in bind. bind looks up the six children in a fixed order and throws on the first
 * one missing, so a returned binding has every field set.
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
 * Holds the hint, helper and error texts, the code input and the continue button of the verify-email step.
 */
public final class SearchFormBinding3 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LoadableButton verifyContinueButton;

  private SearchFormBinding3(@NonNull NestedScrollView rootView, @NonNull TextView hintText, @NonNull TextView helperText, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText searchInput, @NonNull TextView errorText, @NonNull LoadableButton verifyContinueButton) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.helperText = helperText;
    this.inputLayout = inputLayout;
    this.searchInput = searchInput;
    this.errorText = errorText;
    this.verifyContinueButton = verifyContinueButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is given to the inflater as false and applied by hand, so the inflated root
    // is returned, not parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.search_form_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding3 bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message names the first missing child in the order
    // hintText, helperText, inputLayout, searchInput, errorText, verifyContinueButton. If only
    // errorText and the button are absent, errorText is reported.
    int id;
    missingId: {
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.searchInput;
      // The edit text is looked up from rootView, not from inputLayout, so it is found wherever it
      // sits below the root.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.verifyContinueButton;
      LoadableButton verifyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyContinueButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a NestedScrollView.
      return new SearchFormBinding3((NestedScrollView) rootView, hintText, helperText, inputLayout, searchInput, errorText, verifyContinueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
