/*
 * Wraps an inflated month header and exposes the previous button, the month title and the next
 * button. inflate loads the row and passes the root to bind. Bind finds the three views in the
 * same order as the fields and builds a holder of fixed references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the month title and the previous/next month buttons above a calendar.
 */
public final class DateRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final ImageButton nextButton;

  private DateRowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton previousButton, @NonNull TextView monthTitle, @NonNull ImageButton nextButton) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.monthTitle = monthTitle;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateRowBinding bind(@NonNull View rootView) {
    // If dateRowPrevious is present but dateRowMonthTitle is not, id already holds the title id
    // when the block is left, and that is the name in the message.
    int id;
    missingId: {
      // The field names drop the dateRow prefix of the ids: previousButton comes from
      // dateRowPrevious, monthTitle from dateRowMonthTitle and nextButton from dateRowNext.
      // Renaming an id therefore means changing the lookup here, not the field.
      id = R.id.dateRowPrevious;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.dateRowMonthTitle;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.dateRowNext;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DateRowBinding((LinearLayout) rootView, previousButton, monthTitle, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
