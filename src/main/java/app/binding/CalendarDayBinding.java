/*
 * Wraps an inflated calendar day cell and exposes its background view and its day number text. The
 * inflate overloads load the cell layout and pass the root to bind. Bind finds both children,
 * casts the root to FrameLayout and returns a holder whose fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the background and the day number of one calendar day cell.
 */
public final class CalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View calendarDayBackground;

  @NonNull
  public final TextView calendarDayText;

  private CalendarDayBinding(@NonNull FrameLayout rootView, @NonNull View calendarDayBackground, @NonNull TextView calendarDayText) {
    this.rootView = rootView;
    this.calendarDayBackground = calendarDayBackground;
    this.calendarDayText = calendarDayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's own layout attributes are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    // The background is looked up before the text, so when both are missing the message names
    // calendarDayBackground.
    int id;
    missingId: {
      id = R.id.calendarDayBackground;
      View calendarDayBackground = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayBackground == null) {
        break missingId;
      }

      id = R.id.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new CalendarDayBinding((FrameLayout) rootView, calendarDayBackground, calendarDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
