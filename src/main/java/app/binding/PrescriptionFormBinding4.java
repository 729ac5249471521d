/*
 * Binds a form layout whose root is a NestedScrollView to its text inputs, labels, buttons, input
 * layouts, three frames, a nested two-text binding and two loadable buttons. inflate builds the
 * tree and passes its root to bind. bind resolves each child by id in constructor order and
 * constructs the holder only when every one is present. One child is bound through
 * TextPairBinding.bind. Two fields need no lookup of their own: scrollContent is the root view and
 * link is the titleText view. Many fields are filled from ids and parameters under other names, so
 * the id searched for a field is the one used in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class PrescriptionFormBinding4 implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * Holds the view found under the inputText id; the constructor copies parameter inputText into
   * this field.
   */
  @NonNull
  public final TextInputEditText certificateEdittext;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageButton closeButton;

  /**
   * inputLayout, secondLayout and noteLayout use the TextInputLayout from the project's ui.util
   * package, not the Material class.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Holds the ClearableEditText found under the searchInput id.
   */
  @NonNull
  public final ClearableEditText expiryEdittext;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextView helperText;

  /**
   * This is a nested binding, not a view. It is built from the view found under the includedBar id
   * and gives access to that included layout's own children.
   */
  @NonNull
  public final TextPairBinding includedBar;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout centerFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final TextView titleText;

  /** The same view as {@link #titleText}; callers read it under this name too. */
  @NonNull
  public final TextView link;

  /**
   * Refers to the same NestedScrollView object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Holds the view found under the noteInput id.
   */
  @NonNull
  public final TextInputEditText niEdittext;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final ImageButton noteClearButton;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LoadableButton settingsExemptionDetailsSave;

  @NonNull
  public final LoadableButton settingsExemptionDetailsRemove;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView extraValue;

  /**
   * Parameter order must match the argument order in bind exactly. Many parameters share a type,
   * so swapping two would still compile but assign the wrong views.
   */
  private PrescriptionFormBinding4(@NonNull NestedScrollView root,
      @NonNull TextInputEditText inputText, @NonNull TextView label,
      @NonNull ImageButton closeButton, @NonNull TextInputLayout inputLayout,
      @NonNull ClearableEditText searchInput, @NonNull TextView hintText,
      @NonNull TextInputLayout secondLayout, @NonNull TextView helperText,
      @NonNull TextPairBinding includedBar, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout centerFrame, @NonNull FrameLayout rightFrame,
      @NonNull TextView titleText, @NonNull NestedScrollView scrollContent,
      @NonNull TextInputEditText noteInput, @NonNull TextView noteLabel,
      @NonNull ImageButton noteClearButton, @NonNull TextInputLayout noteLayout,
      @NonNull TextView statusText, @NonNull TextView detailText, @NonNull TextView valueText,
      @NonNull LoadableButton saveButton, @NonNull LoadableButton cancelButton,
      @NonNull TextView extraText, @NonNull TextView extraValue) {
    this.root = root;
    this.certificateEdittext = inputText;
    this.label = label;
    this.closeButton = closeButton;
    this.inputLayout = inputLayout;
    this.expiryEdittext = searchInput;
    this.hintText = hintText;
    this.secondLayout = secondLayout;
    this.helperText = helperText;
    this.includedBar = includedBar;
    this.leftFrame = leftFrame;
    this.centerFrame = centerFrame;
    this.rightFrame = rightFrame;
    this.titleText = titleText;
    this.link = titleText;
    this.scrollContent = scrollContent;
    this.niEdittext = noteInput;
    this.noteLabel = noteLabel;
    this.noteClearButton = noteClearButton;
    this.noteLayout = noteLayout;
    this.statusText = statusText;
    this.detailText = detailText;
    this.valueText = valueText;
    // saveButton fills settingsExemptionDetailsSave, and cancelButton fills
    // settingsExemptionDetailsRemove.
    this.settingsExemptionDetailsSave = saveButton;
    this.settingsExemptionDetailsRemove = cancelButton;
    this.extraText = extraText;
    this.extraValue = extraValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static PrescriptionFormBinding4 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the form root itself for bind. attachToParent then
    // decides whether the root is added to parent, which must be non-null in that case.
    View root = inflater.inflate(com.meldenia.prescriptions.LayoutIds.prescriptionForm4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionFormBinding4 bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the error below.
    int id;
    // Lookups run in constructor order. The first null breaks out with id naming that view, and
    // the views after it are never searched.
    missingId: {
      id = com.meldenia.prescriptions.ViewIds.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.searchInput;
      ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.secondLayout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.includedBar;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The included view is only known to exist at this point. This call runs before the
      // remaining lookups, so anything it throws leaves this method before leftFrame is searched.
      TextPairBinding binding_includedBar = TextPairBinding.bind(includedBar);

      id = com.meldenia.prescriptions.ViewIds.leftFrame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.centerFrame;
      FrameLayout centerFrame = ViewBindings.findChildViewById(rootView, id);
      if (centerFrame == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No lookup is needed because the scroll container is the root itself. A root of another
      // type fails this cast with a ClassCastException here, before the note and button lookups.
      NestedScrollView scrollContent = (NestedScrollView) rootView;

      id = com.meldenia.prescriptions.ViewIds.noteInput;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.noteLabel;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.noteClearButton;
      ImageButton noteClearButton = ViewBindings.findChildViewById(rootView, id);
      if (noteClearButton == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.noteLayout;
      TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.saveButton;
      LoadableButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.cancelButton;
      LoadableButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = com.meldenia.prescriptions.ViewIds.extraValue;
      TextView extraValue = ViewBindings.findChildViewById(rootView, id);
      if (extraValue == null) {
        break missingId;
      }

      // The same rootView is passed both as root and as scrollContent, and titleText later fills
      // both titleText and link.
      return new PrescriptionFormBinding4((NestedScrollView) rootView, inputText, label,
          closeButton, inputLayout, searchInput, hintText, secondLayout, helperText,
          binding_includedBar, leftFrame, centerFrame, rightFrame, titleText, scrollContent,
          noteInput, noteLabel, noteClearButton, noteLayout, statusText, detailText, valueText,
          saveButton, cancelButton, extraText, extraValue);
    }
    // For example, if every view through detailText resolves but valueText does not, id still
    // holds valueText's id and the message names it. The save, cancel and extra views are then
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
