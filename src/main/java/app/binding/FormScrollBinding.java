/*
 * Gives typed access to the form_scroll layout inside a NestedScrollView root: four labels, three
 * AutoFillableEditText inputs, three TextInputLayouts, a Space and a LoadableButton. inflate
 * creates the tree and defers to bind, which resolves twelve ids one after another and throws for
 * the first absent one, so a returned binding always holds every view. The constructor receives
 * the views under their layout id names but stores some under different field names, which is
 * where ids and fields stop matching by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.AutoFillableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

public final class FormScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final AutoFillableEditText cardNumberEditText;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextInputLayout layoutFirst;

  @NonNull
  public final AutoFillableEditText cvvEditText;

  @NonNull
  public final TextInputLayout layoutSecond;

  @NonNull
  public final AutoFillableEditText expiryEditText;

  @NonNull
  public final TextInputLayout layoutThird;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LoadableButton saveButton;

  /**
   * Parameters follow layout id names, fields do not: input_first becomes cardNumberEditText,
   * input_second becomes cvvEditText, input_third becomes expiryEditText and submit_button becomes
   * saveButton. Reordering arguments here or in bind would silently swap views between fields of
   * the same type.
   */
  private FormScrollBinding(@NonNull NestedScrollView root, @NonNull TextView labelFirst,
      @NonNull TextView labelSecond, @NonNull TextView labelThird,
      @NonNull AutoFillableEditText inputFirst, @NonNull TextView labelFourth,
      @NonNull TextInputLayout layoutFirst, @NonNull AutoFillableEditText inputSecond,
      @NonNull TextInputLayout layoutSecond, @NonNull AutoFillableEditText inputThird,
      @NonNull TextInputLayout layoutThird, @NonNull Space spacer,
      @NonNull LoadableButton submitButton) {
    this.root = root;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.cardNumberEditText = inputFirst;
    this.labelFourth = labelFourth;
    this.layoutFirst = layoutFirst;
    this.cvvEditText = inputSecond;
    this.layoutSecond = layoutSecond;
    this.expiryEditText = inputThird;
    this.layoutThird = layoutThird;
    this.spacer = spacer;
    this.saveButton = submitButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(LayoutIds.form_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = ViewIds.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = ViewIds.label_third;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      // Inputs and TextInputLayouts are looked up interleaved with the labels. This order decides
      // which id the exception reports when several are missing, not which views are required,
      // since all twelve are.
      id = ViewIds.input_first;
      AutoFillableEditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = ViewIds.label_fourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = ViewIds.layout_first;
      TextInputLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = ViewIds.input_second;
      AutoFillableEditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = ViewIds.layout_second;
      TextInputLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = ViewIds.input_third;
      AutoFillableEditText inputThird = ViewBindings.findChildViewById(rootView, id);
      if (inputThird == null) {
        break missingId;
      }

      id = ViewIds.layout_third;
      TextInputLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = ViewIds.spacer;
      // The lookup still requires this id to exist, so removing the spacer from the layout makes
      // bind throw.
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds.submit_button;
      LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. The labels share one type and the layouts share
      // another, so a swap compiles but binds the wrong view.
      return new FormScrollBinding((NestedScrollView) rootView, labelFirst, labelSecond, labelThird,
          inputFirst, labelFourth, layoutFirst, inputSecond, layoutSecond, inputThird, layoutThird,
          spacer, submitButton);
    }
    // Only reached by a break, when id holds the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
