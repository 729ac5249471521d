/*
 * Binds the exemption layout's titleView inside a FrameLayout root. inflate makes the view tree
 * and hands its root to bind, which fails with a NullPointerException naming R.id.titleView when
 * that view is absent.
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
 * Holds the title of the exemption row of the request summary.
 */
public final class ExemptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  private ExemptionBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the returned root is the layout's own; the parent, if any, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.exemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExemptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleView;
      // Searched among the root's descendants; a root that is not a ViewGroup yields null and so
      // leads to the exception.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ExemptionBinding((FrameLayout) rootView, titleView);
    }
    // Reached only by the break, with id still holding R.id.titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
