/*
 * Gives typed access to the twelve child views of an appointment card layout whose root is a
 * CardView. inflate builds the layout from its resource and hands the root to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only once all of them are
 * found, so every public field refers to a real view. If any lookup fails, bind stops at that id
 * and throws, and no partial binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.ServiceAppointmentLabel;
import com.google.android.material.button.MaterialButton;

public final class AppointmentCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final LoadableButton actionButton;

  @NonNull
  public final ServiceAppointmentLabel appointmentLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final TextView detailThree;

  @NonNull
  public final TextView detailFour;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView detailFive;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Stores the arguments as given; bind is the only caller, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private AppointmentCardBinding(@NonNull CardView rootCard, @NonNull LoadableButton actionButton,
      @NonNull ServiceAppointmentLabel appointmentLabel, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull MaterialButton primaryButton,
      @NonNull TextView detailOne, @NonNull TextView detailTwo, @NonNull TextView detailThree,
      @NonNull TextView detailFour, @NonNull MaterialButton secondaryButton,
      @NonNull TextView detailFive, @NonNull ConstraintLayout container) {
    this.rootCard = rootCard;
    this.actionButton = actionButton;
    this.appointmentLabel = appointmentLabel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.secondaryButton = secondaryButton;
    this.detailFive = detailFive;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static AppointmentCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params while leaving attachment to the
    // explicit addView below; parent may be null only when attachToParent is false, because
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.appointment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a child is missing the exception is thrown
    // with the root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static AppointmentCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it and skips
    // the constructor; the success path returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = ViewIds.appointment_action_button;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // nothing has the id, which is what each null check relies on.
      LoadableButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.appointment_label;
      ServiceAppointmentLabel appointmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLabel == null) {
        break missingId;
      }

      id = ViewIds.appointment_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.appointment_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.appointment_primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.appointment_detail_one;
      TextView detailOne = ViewBindings.findChildViewById(rootView, id);
      if (detailOne == null) {
        break missingId;
      }

      id = ViewIds.appointment_detail_two;
      TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailTwo == null) {
        break missingId;
      }

      id = ViewIds.appointment_detail_three;
      TextView detailThree = ViewBindings.findChildViewById(rootView, id);
      if (detailThree == null) {
        break missingId;
      }

      id = ViewIds.appointment_detail_four;
      TextView detailFour = ViewBindings.findChildViewById(rootView, id);
      if (detailFour == null) {
        break missingId;
      }

      id = ViewIds.appointment_secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.appointment_detail_five;
      TextView detailFive = ViewBindings.findChildViewById(rootView, id);
      if (detailFive == null) {
        break missingId;
      }

      id = ViewIds.appointment_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; a root of another type ends in
      // ClassCastException instead of the missing-view error.
      return new AppointmentCardBinding((CardView) rootView, actionButton, appointmentLabel,
          titleText, subtitleText, primaryButton, detailOne, detailTwo, detailThree, detailFour,
          secondaryButton, detailFive, container);
    }
    // Example: if the first five lookups succeed and detailOne is absent, id still holds
    // ViewIds.appointment_detail_one, getResourceName turns it into the package:id/entry form, and
    // the message names that entry; the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
