/*
 * Gives typed access to a form whose root is a ScrollView. The form holds top and bottom
 * ConstraintLayouts, two ClearableEditText inputs each with a TextInputLayout, a MaterialCheckBox
 * with a label, message and title texts, a footer view and a LoadableButton for submitting.
 * inflate builds the form from its resource and passes it to bind. bind runs twelve lookups in a
 * fixed order, throws naming the first missing id, and only with every view present calls the
 * constructor. getRoot returns the ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * firstInput and firstInputLayout are found separately by id; bind does not check that the input
   * sits inside its layout.
   */
  @NonNull
  public final ClearableEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  /**
   * Typed as a plain View, so any view type under ViewIds.footerView is accepted.
   */
  @NonNull
  public final View footerView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ClearableEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final LoadableButton submitButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Parameters are positional and several share a type: two ConstraintLayouts, two
   * ClearableEditTexts, two TextInputLayouts and three TextViews. Swapping a pair of the same type
   * compiles but silently exchanges the views, so the call in bind must follow this order.
   */
  private ScrollFormBinding2(@NonNull final ScrollView rootView,
      @NonNull final ConstraintLayout bottomLayout, @NonNull final MaterialCheckBox checkBox,
      @NonNull final ClearableEditText firstInput, @NonNull final TextInputLayout firstInputLayout,
      @NonNull final View footerView, @NonNull final TextView labelView,
      @NonNull final TextView messageView,
      @NonNull final ClearableEditText secondInput, @NonNull final TextInputLayout secondInputLayout,
      @NonNull final LoadableButton submitButton, @NonNull final TextView titleView,
      @NonNull final ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.checkBox = checkBox;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.footerView = footerView;
    this.labelView = labelView;
    this.messageView = messageView;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.submitButton = submitButton;
    this.titleView = titleView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflated ScrollView itself is returned because attachToRoot is false; when
    // attachToParent is true, it is added to the parent by hand, which needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.scrollForm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding2 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookup order sets the reported id: with both the submit button and the title missing, the
      // message names ViewIds.submitButton, because the search breaks at the first failure.
      id = ViewIds.bottomLayout;
      final ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = ViewIds.topLayout;
      final ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      id = ViewIds.submitButton;
      final LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = ViewIds.messageView;
      final TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      id = ViewIds.firstInput;
      // The generic lookup casts on assignment, so a view under this id that is not a
      // ClearableEditText throws ClassCastException here instead of the missing-view exception.
      final ClearableEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }
      id = ViewIds.firstInputLayout;
      final TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }
      id = ViewIds.secondInput;
      final ClearableEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }
      id = ViewIds.secondInputLayout;
      final TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }
      id = ViewIds.footerView;
      final View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      id = ViewIds.checkBox;
      // The view under this id must be a MaterialCheckBox or a subclass for the assignment's cast
      // to pass.
      final MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = ViewIds.labelView;
      final TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      id = ViewIds.titleView;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The arguments follow the constructor's parameter order, not the lookup order above.
      return new ScrollFormBinding2((ScrollView) rootView, bottomLayout, checkBox, firstInput,
          firstInputLayout, footerView, labelView, messageView, secondInput, secondInputLayout,
          submitButton, titleView, topLayout);
    }
    // Resources.getResourceName turns the failing int id into its package:type/entry name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
