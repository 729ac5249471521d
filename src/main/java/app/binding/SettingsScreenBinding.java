/*
 * Binds the LayoutIds.settingsScreen layout, rooted in a ConstraintLayout, to typed references for
 * twenty views: an icon, an overlay frame, a LoadableButton, two cards, a divider, three material
 * switches, a nested constraint layout, a scroll view, a RecyclerView, seven text views and a
 * ProgressBar. inflate creates the tree without attaching it, attaches it to the parent on request
 * and passes it to bind. bind resolves the views one by one in field order and constructs the
 * binding only when all twenty lookups succeed. The first missing view stops binding with a
 * NullPointerException naming its resource, so views later in the order are not checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsScreenBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it comes from casting the view passed to bind, not from an id
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final LoadableButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView primaryCard;

  /**
   * Typed as plain View, so bind accepts any view class under ViewIds.settingsDivider and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SwitchMaterial primarySwitch;

  /**
   * A nested ConstraintLayout found by id, separate from the root ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  /**
   * A descendant found by id, not the root; the root is the ConstraintLayout cast at the end of
   * bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchMaterial secondarySwitch;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final SwitchMaterial tertiarySwitch;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Parameters follow the lookup order in bind, which matches field order. Adding a view means
   * changing the field, this list, the lookup and the constructor call at the end of bind
   * together, or arguments of the same type can land in the wrong field.
   */
  private SettingsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull FrameLayout overlayLayout, @NonNull LoadableButton actionButton,
      @NonNull TextView titleText, @NonNull CardView primaryCard, @NonNull View divider,
      @NonNull SwitchMaterial primarySwitch, @NonNull ConstraintLayout detailsLayout,
      @NonNull TextView subtitleText, @NonNull TextView summaryText,
      @NonNull NestedScrollView scrollView, @NonNull SwitchMaterial secondarySwitch,
      @NonNull RecyclerView itemsList, @NonNull TextView valueOne, @NonNull TextView valueTwo,
      @NonNull TextView valueThree, @NonNull TextView valueFour,
      @NonNull SwitchMaterial tertiarySwitch, @NonNull CardView secondaryCard,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.overlayLayout = overlayLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.primaryCard = primaryCard;
    this.divider = divider;
    this.primarySwitch = primarySwitch;
    this.detailsLayout = detailsLayout;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.scrollView = scrollView;
    this.secondarySwitch = secondarySwitch;
    this.itemsList = itemsList;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.tertiarySwitch = tertiarySwitch;
    this.secondaryCard = secondaryCard;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching with addView afterwards keeps one path into
    // bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.settingsScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Each break skips to the error code with id holding the constant of the view just looked up.
    // For example, if every view through summaryText is present but the scroll view is not, ten
    // lookups succeed, the eleventh returns null, and the message names the resource for
    // ViewIds.settingsScrollView.
    missingId: {
      id = ViewIds.settingsIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.settingsOverlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ViewIds.settingsActionButton;
      LoadableButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.settingsTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.settingsPrimaryCard;
      CardView primaryCard = ViewBindings.findChildViewById(rootView, id);
      if (primaryCard == null) {
        break missingId;
      }

      id = ViewIds.settingsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The three SwitchMaterial lookups here and below differ only in their id, so swapping two
      // ids silently swaps which field each switch lands in.
      id = ViewIds.settingsPrimarySwitch;
      SwitchMaterial primarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (primarySwitch == null) {
        break missingId;
      }

      id = ViewIds.settingsDetailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.settingsSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.settingsSummaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ViewIds.settingsScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.settingsSecondarySwitch;
      SwitchMaterial secondarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondarySwitch == null) {
        break missingId;
      }

      // The RecyclerView is only located here; bind gives it no adapter or layout manager.
      id = ViewIds.settingsItemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // The four value text views are looked up one after another, so a missing later one is
      // reported only after the earlier ones were found.
      id = ViewIds.settingsValueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = ViewIds.settingsValueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = ViewIds.settingsValueThree;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = ViewIds.settingsValueFour;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = ViewIds.settingsTertiarySwitch;
      SwitchMaterial tertiarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (tertiarySwitch == null) {
        break missingId;
      }

      id = ViewIds.settingsSecondaryCard;
      CardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty views were found.
      id = ViewIds.settingsLoadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a ConstraintLayout, even
      // though every lookup has already passed.
      return new SettingsScreenBinding((ConstraintLayout) rootView, iconView, overlayLayout,
          actionButton, titleText, primaryCard, divider, primarySwitch, detailsLayout, subtitleText,
          summaryText, scrollView, secondarySwitch, itemsList, valueOne, valueTwo, valueThree,
          valueFour, tertiarySwitch, secondaryCard, loadingBar);
    }
    // getResourceName turns the failed integer id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
