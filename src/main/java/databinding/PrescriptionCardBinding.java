/*
 * Binds a layout whose root is a LinearLayout to its two required children: a nested calendar
 * binding and a Material button. Both inflate overloads inflate the layout unattached and hand the
 * root to bind, which looks up each child by id and throws if one is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.CalendarScreenBinding;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;

/**
 * Holds the calendar and the continue button of the service date step.
 */
public final class PrescriptionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarScreenBinding calendar;

  @NonNull
  public final MaterialButton continueButton;

  private PrescriptionCardBinding(@NonNull LinearLayout rootView, @NonNull CalendarScreenBinding calendar, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that bind receives the layout root; if attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.databinding_prescription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's id, so the exception
    // names the first child not found.
    missingId: {
      id = R.id.calendar;
      View calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      CalendarScreenBinding calendar = CalendarScreenBinding.bind(calendarView);

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new PrescriptionCardBinding((LinearLayout) rootView, calendar, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
