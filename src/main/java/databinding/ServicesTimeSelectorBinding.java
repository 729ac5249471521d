/*
 * Binds the service time step: a LinearLayout root holding a back button, a date text, a content
 * container, a time slot list, an empty state section and a continue LoadableButton. bind checks
 * the six children in order and keeps the empty state only as a raw View until the end. At that
 * point it is wrapped in EmptyStateBinding as part of constructing this binding. inflate builds
 * the tree from R.layout.services_time_selector and passes it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.LoadableButton;

/**
 * Holds the date, the time slot list and the back and continue buttons of the service time step.
 */
public final class ServicesTimeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView dateText;

  /**
   * A LinearLayout separate from the root, found by its own id. recyclerView is looked up from the
   * root, not from within content.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a View, created in the constructor call at the end of bind.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LoadableButton continueButton;

  private ServicesTimeSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull TextView dateText, @NonNull LinearLayout content, @NonNull RecyclerView recyclerView, @NonNull EmptyStateBinding emptyState, @NonNull LoadableButton continueButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dateText = dateText;
    this.content = content;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesTimeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the LinearLayout root as the returned view. parent only supplies layout params
    // until addView.
    View root = inflater.inflate(R.layout.services_time_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesTimeSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyState;
      // Kept as a plain View here, so no nested binding is built unless the continue button is
      // also found.
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      LoadableButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // EmptyStateBinding.bind runs only here, after all six lookups succeeded. The root cast
      // requires a LinearLayout.
      return new ServicesTimeSelectorBinding((LinearLayout) rootView, backButton, dateText, content, recyclerView, EmptyStateBinding.bind(emptyStateView), continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
