/*
 * Inflates the form_input_b layout, whose root is a NestedScrollView, and collects the five child
 * views it needs by id. Both inflate overloads funnel into bind, which checks each id in
 * declaration order. bind either builds the binding or throws a NullPointerException naming the
 * first absent id. The fields are final and set once in the private constructor, so a binding
 * always reflects the one view tree it was built from.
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
 * Holds the title, the code input and the continue button of the verify-mobile step.
 */
public final class FormInputBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * This view is looked up by its own id rather than through inputLayout, so the layout must give
   * it R.id.registerVerifyNumberEntry.
   */
  @NonNull
  public final TextInputEditText registerVerifyNumberEntry;

  @NonNull
  public final TextView footer;

  @NonNull
  public final LoadableButton verifyContinueButton;

  private FormInputBinding2(@NonNull NestedScrollView rootView, @NonNull TextView title, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText registerVerifyNumberEntry, @NonNull TextView footer, @NonNull LoadableButton verifyContinueButton) {
    this.rootView = rootView;
    this.title = title;
    this.inputLayout = inputLayout;
    this.registerVerifyNumberEntry = registerVerifyNumberEntry;
    this.footer = footer;
    this.verifyContinueButton = verifyContinueButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Using attachToRoot false keeps the returned view as the NestedScrollView root that bind
    // casts; parent still shapes its layout params.
    View root = inflater.inflate(R.layout.form_input_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run title, inputLayout, entry, footer, button. If the footer and the button were
      // both absent, the exception would name only R.id.footer.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.registerVerifyNumberEntry;
      TextInputEditText registerVerifyNumberEntry = ViewBindings.findChildViewById(rootView, id);
      if (registerVerifyNumberEntry == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.verifyContinueButton;
      LoadableButton verifyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyContinueButton == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a NestedScrollView, even when
      // every child was found.
      return new FormInputBinding2((NestedScrollView) rootView, title, inputLayout, registerVerifyNumberEntry, footer, verifyContinueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
