/*
 * Wraps an inflated button pair layout and exposes its select-address and retry buttons as typed
 * fields. Either inflate overload loads the layout and hands its root to bind, which looks up both
 * buttons and builds the holder with final fields. A caller can also call bind directly on a view
 * that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the two buttons of an included button pair (select another address, retry).
 */
public final class ButtonPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button selectAddressButton;

  @NonNull
  public final Button retryButton;

  private ButtonPairBinding(@NonNull LinearLayout rootView, @NonNull Button selectAddressButton, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.selectAddressButton = selectAddressButton;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent.
    // Attaching is done afterwards by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.button_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPairBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still naming the
    // missing view. For example, a root that has the select button but no retry button reports
    // buttonPairRetry.
    missingId: {
      id = R.id.buttonPairSelectAddress;
      Button selectAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressButton == null) {
        break missingId;
      }

      id = R.id.buttonPairRetry;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ButtonPairBinding((LinearLayout) rootView, selectAddressButton, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
