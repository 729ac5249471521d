/*
 * Binds the summary_row layout: a LinearLayout root holding three text views for a label, a value
 * and a VAT detail line. inflate builds the row unattached, adds it to the parent if asked, and
 * calls bind. bind looks up label_view, value_view and vat_detail in that order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class SummaryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  /**
   * Bound from the view with id vat_detail. Like the other two fields it is required, so a row
   * layout without it cannot be bound.
   */
  @NonNull
  public final TextView vatDetail;

  private SummaryRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView,
      @NonNull TextView valueView, @NonNull TextView vatDetail) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.vatDetail = vatDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent; with false, parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block and reports its id.
    int id;
    missingId: {
      id = ViewIds.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, ViewIds.label_view);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, ViewIds.value_view);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.vat_detail;
      TextView vatDetail = ViewBindings.findChildViewById(rootView, ViewIds.vat_detail);
      if (vatDetail == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed.
      return new SummaryRowBinding((LinearLayout) rootView, labelView, valueView, vatDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
