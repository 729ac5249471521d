/*
 * Binds a form laid out in a NestedScrollView: a title, a hint, a clearable text input inside a
 * TextInputLayout, and a submit button of type LoadableButton. inflate builds it from
 * LayoutIds.editForm, attaches it to the parent on request, and then calls bind. bind resolves
 * five ids in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * A caller therefore gets either a fully populated binding or an exception.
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

/** Binding class for an editable form layout with a submit button. */
public final class EditFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ClearableEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Refers to the view at ViewIds.editFormSubmitButton. The constructor receives it as
   * submitButton.
   */
  @NonNull
  public final LoadableButton verifyContinueButton;

  private EditFormBinding(@NonNull NestedScrollView root, @NonNull TextView titleView,
      @NonNull TextView hintView, @NonNull ClearableEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull LoadableButton submitButton) {
    this.root = root;
    this.titleView = titleView;
    this.hintView = hintView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.verifyContinueButton = submitButton;
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.editFormTitle;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.editFormHint;
      TextView hintView = ViewBindings.findChildViewById(view, id);
      if (hintView == null) {
        break missingId;
      }

      // The input is looked up before its surrounding layout, so if both are absent the error
      // names the input id.
      id = ViewIds.editFormInput;
      ClearableEditText input = ViewBindings.findChildViewById(view, id);
      if (input == null) {
        break missingId;
      }

      // Like the input and the button, this type comes from the app's ui.util package. The layout
      // must place those classes at these ids, or the assignment fails with ClassCastException.
      id = ViewIds.editFormInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.editFormSubmitButton;
      LoadableButton submitButton = ViewBindings.findChildViewById(view, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast is the last step: a root other than a NestedScrollView throws
      // ClassCastException even though all children were found.
      return new EditFormBinding((NestedScrollView) view, titleView, hintView, input, inputLayout, submitButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group, boolean attach) {
    // Inflates without attaching so that bind always receives the layout's own root and not the
    // parent. The parent still supplies layout parameters.
    View view = inflater.inflate(LayoutIds.editForm, group, false);
    if (attach) {
      group.addView(view);
    }
    return bind(view);
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return root;
  }
}
