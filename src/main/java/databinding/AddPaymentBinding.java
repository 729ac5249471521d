/*
 * Binds the add_payment layout to typed fields. inflate builds the view tree, optionally attaches
 * it, then passes it to bind, which looks up the required child by id. A missing child throws a
 * NullPointerException naming its resource, so a layout mismatch fails at bind time rather than on
 * first use.
 */
package databinding;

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
 * Holds the add-payment row of the request summary.
 */
public final class AddPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addPaymentView;

  private AddPaymentBinding(@NonNull FrameLayout rootView, @NonNull TextView addPaymentView) {
    this.rootView = rootView;
    this.addPaymentView = addPaymentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is false here even when attaching, so the parent only supplies layout params
    // and the view is added below instead.
    View root = inflater.inflate(R.layout.add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addPaymentView;
      TextView addPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException.
      return new AddPaymentBinding((FrameLayout) rootView, addPaymentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
