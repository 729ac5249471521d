/*
 * Wraps one row layout: a LinearLayout holding a TextView txv and a Button btn. inflate creates
 * the row, optionally adds it to a parent and passes it to bind. bind resolves txv before btn and
 * throws NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the text and the button of one message row.
 */
public final class MedicationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txv;

  @NonNull
  public final Button btn;

  private MedicationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txv, @NonNull Button btn) {
    this.rootView = rootView;
    this.txv = txv;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while the inflater's attach flag stays false resolves the row's layout
    // params against that parent and still returns the row itself.
    View root = inflater.inflate(R.layout.medication_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txv;
      TextView txv = ViewBindings.findChildViewById(rootView, id);
      if (txv == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root cast requires the layout's top element
      // to be a LinearLayout.
      return new MedicationItemBinding((LinearLayout) rootView, txv, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
