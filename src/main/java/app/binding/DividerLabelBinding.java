/*
 * Wraps a small LinearLayout holding a divider view and a text label. inflate creates it from
 * LayoutIds.dividerLabel, adds it to the parent when attach is true, and calls bind. bind finds
 * the divider first and then the label, throwing a NullPointerException with the resource name of
 * whichever is absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

/** Binding class for a divider with a label. */
public final class DividerLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  private DividerLabelBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull TextView label) {
    this.root = root;
    this.divider = divider;
    this.label = label;
  }

  @NonNull
  public static DividerLabelBinding bind(@NonNull View view) {
    // Tracks the last id tried, so if both views are absent the exception names the divider,
    // because the divider is checked first.
    int id;
    missingId: {
      id = ViewIds.dividerLabelDivider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.dividerLabelText;
      TextView label = ViewBindings.findChildViewById(view, id);
      if (label == null) {
        break missingId;
      }

      return new DividerLabelBinding((LinearLayout) view, divider, label);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DividerLabelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group, boolean attach) {
    // The parent only supplies layout parameters here. Attaching is left to the explicit addView
    // call, so bind always receives the inflated root itself.
    View view = inflater.inflate(LayoutIds.dividerLabel, group, false);
    if (attach) {
      group.addView(view);
    }
    return bind(view);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
