/*
 * Gives typed access to the exemption question screen: a title, three texts and the yes and no
 * buttons inside a scrolling root. inflate creates the exemption_question layout and passes its
 * root to bind. bind resolves the six views in the order the fields are declared and stops at the
 * first id it cannot find. The exception message therefore names only that one, even if later ones
 * are also missing. A built instance always holds six non-null views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;

/**
 * Holds the title, three texts and the yes and no buttons of the exemption question.
 */
public final class ExemptionQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final MaterialButton yesButton;

  @NonNull
  public final MaterialButton noButton;

  private ExemptionQuestionBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleView, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView tertiaryText, @NonNull MaterialButton yesButton, @NonNull MaterialButton noButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.yesButton = yesButton;
    this.noButton = noButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExemptionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExemptionQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the scroll view itself rather than the parent, which bind
    // needs. The parent, if any, still sets the layout parameters, and when attachToParent is true
    // it must be non-null.
    View root = inflater.inflate(R.layout.exemption_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExemptionQuestionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id that failed; for
    // example, with the texts present but yesButton absent, the message carries the resource name
    // of yesButton.
    int id;
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.noButton;
      MaterialButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws ClassCastException.
      return new ExemptionQuestionBinding((NestedScrollView) rootView, titleView, primaryText, secondaryText, tertiaryText, yesButton, noButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
