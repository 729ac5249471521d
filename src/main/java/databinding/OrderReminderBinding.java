/*
 * Binds an order reminder row that exposes no child views, only its LinearLayout root. inflate
 * builds it from R.layout.order_reminder, optionally adds it to parent, and wraps it. bind
 * performs no lookups, so it never throws for missing views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.meldenia.prescriptions.R;

/**
 * Holds an order reminder row.
 */
public final class OrderReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderReminderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReminderBinding bind(@NonNull View rootView) {
    // The only check is the cast: a root that is not a LinearLayout throws ClassCastException.
    return new OrderReminderBinding((LinearLayout) rootView);
  }
}
