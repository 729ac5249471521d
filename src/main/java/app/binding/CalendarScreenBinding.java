/*
 * Binds an already inflated calendar screen whose root is a LinearLayout: a progress bar, a
 * calendar view and two included rows that each get their own binding. There is no inflate method,
 * so callers inflate the layout themselves and pass its root to bind. bind looks up the children
 * in a fixed order and throws, naming the first id that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;
import com.kizitonwose.calendar.view.CalendarView;

public final class CalendarScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar calendarSpinner;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final DateRowBinding dateRow;

  /**
   * Holds the binding built from the calendar_week_header view rather than a view; the constructor
   * receives it as weekHeader.
   */
  @NonNull
  public final RootLinearBinding titlesContainer;

  private CalendarScreenBinding(@NonNull LinearLayout rootLayout, @NonNull ProgressBar progressBar,
      @NonNull CalendarView calendarView, @NonNull DateRowBinding dateRow,
      @NonNull RootLinearBinding weekHeader) {
    this.rootLayout = rootLayout;
    this.calendarSpinner = progressBar;
    this.calendarView = calendarView;
    this.dateRow = dateRow;
    this.titlesContainer = weekHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CalendarScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.calendar_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.calendar_date_row;
      View dateRow = ViewBindings.findChildViewById(rootView, id);
      if (dateRow == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found and before the week header
      // lookup; any exception from DateRowBinding.bind leaves this method unchanged.
      DateRowBinding binding_dateRow = DateRowBinding.bind(dateRow);

      id = ViewIds.calendar_week_header;
      View weekHeader = ViewBindings.findChildViewById(rootView, id);
      if (weekHeader == null) {
        break missingId;
      }
      RootLinearBinding binding_weekHeader = RootLinearBinding.bind(weekHeader);

      // Casting to LinearLayout requires the passed root to be that type, or a ClassCastException
      // is thrown.
      return new CalendarScreenBinding((LinearLayout) rootView, progressBar, calendarView,
          binding_dateRow, binding_weekHeader);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
