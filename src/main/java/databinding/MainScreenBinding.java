/*
 * Binds the date selector sheet, a LinearLayout root holding an image button, a calendar section,
 * a list and two buttons. The calendar is not exposed as a raw view but as its own
 * CalendarScreenBinding, built from the view found under R.id.calendar. bind checks each required
 * child in turn and throws on the first one absent. inflate builds the tree from
 * R.layout.databinding_main_screen before delegating to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.CalendarScreenBinding;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;

/**
 * Holds the calendar, week list and buttons of the date selector sheet.
 */
public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton image;

  /**
   * A nested binding built during bind, not a View. It exists only if the calendar view was found.
   */
  @NonNull
  public final CalendarScreenBinding calendar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  private MainScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageButton image, @NonNull CalendarScreenBinding calendar, @NonNull RecyclerView recyclerView, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.image = image;
    this.calendar = calendar;
    this.recyclerView = recyclerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.databinding_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.calendar;
      // Looked up as a plain View because this view is not stored itself; only the binding derived
      // from it is kept.
      View calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      // Runs before the list and buttons are checked, so the nested binding is created even when a
      // later lookup fails and this method throws.
      CalendarScreenBinding calendar = CalendarScreenBinding.bind(calendarView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new MainScreenBinding((LinearLayout) rootView, image, calendar, recyclerView, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
