/*
 * Builds or wraps the action panel layout and resolves its five required children into public
 * final fields, so a missing child fails at bind time rather than on first use. inflate creates
 * the view tree and hands its root to bind. bind looks up each id in turn, wraps the header view
 * in a GuidedButtonBinding, and passes everything to the private constructor. getRoot returns the
 * ConstraintLayout that the lookups started from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class ActionPanelBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ConstraintLayout only after every child
   * lookup succeeds, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the child under ViewIds.actionPanelHeader, not the raw
   * view.
   */
  @NonNull
  public final GuidedButtonBinding nhsLoginButton;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the LoadableButton found under ViewIds.actionPanelButton.
   */
  @NonNull
  public final LoadableButton loginWelcomeSignIn;

  /**
   * Holds the TextView found under ViewIds.actionPanelSubtitle.
   */
  @NonNull
  public final TextView loginWelcomeRegister;

  @NonNull
  public final ImageView icon;

  private ActionPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuidedButtonBinding header, @NonNull TextView titleText,
      @NonNull LoadableButton actionButton, @NonNull TextView subtitleText,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.nhsLoginButton = header;
    this.titleText = titleText;
    this.loginWelcomeSignIn = actionButton;
    this.loginWelcomeRegister = subtitleText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can size the root from it
    // without attaching it. When attachToParent is true the view is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.actionPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order, so the exception names the first absent id. If the title and
    // the icon are both missing, the message carries the title's resource name.
    missingId: {
      id = ViewIds.actionPanelHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      GuidedButtonBinding bindingHeader = GuidedButtonBinding.bind(header);

      id = ViewIds.actionPanelTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.actionPanelButton;
      LoadableButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.actionPanelSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.actionPanelIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ActionPanelBinding((ConstraintLayout) rootView, bindingHeader, titleText,
          actionButton, subtitleText, icon);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
