/*
 * Binds a ConstraintLayout form holding a LoadableButton, a guideline, four text views, an icon, a
 * progress bar, and two included layouts wrapped by ProgressBinding and ToolbarBinding. bind
 * resolves ten ids in a fixed order and wraps each included view as soon as it is found. It throws
 * a NullPointerException naming the first id it cannot find. inflate has two forms: one takes a
 * parent and an attach flag, and the other calls it with no parent and no attachment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

/** Binding class for a form layout with a button and a progress bar. */
public final class LoadingFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LoadableButton button;

  /**
   * Kept as a field even though a Guideline only positions other views. bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBinding summary;

  /** The NHS login screen's toolbar. */
  @NonNull
  public final ToolbarBinding toolbar;

  private LoadingFormBinding(@NonNull ConstraintLayout root, @NonNull LoadableButton button,
      @NonNull Guideline guideline, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView detailView, @NonNull TextView footerView, @NonNull ImageView icon,
      @NonNull ProgressBar progress, @NonNull ProgressBinding summary,
      @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.button = button;
    this.guideline = guideline;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.footerView = footerView;
    this.icon = icon;
    this.progress = progress;
    this.summary = summary;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoadingFormBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.loadingFormButton;
      LoadableButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.loadingFormGuideline;
      Guideline guideline = ViewBindings.findChildViewById(view, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.loadingFormTitle;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.loadingFormSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.loadingFormDetail;
      TextView detailView = ViewBindings.findChildViewById(view, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.loadingFormFooter;
      TextView footerView = ViewBindings.findChildViewById(view, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds.loadingFormIcon;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.loadingFormProgress;
      ProgressBar progress = ViewBindings.findChildViewById(view, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.loadingFormSummary;
      // Found as a plain View and handed straight to ProgressBinding.bind, which builds the
      // summary wrapper before the toolbar lookup.
      View summary = ViewBindings.findChildViewById(view, id);
      if (summary == null) {
        break missingId;
      }
      ProgressBinding binding_summary = ProgressBinding.bind(summary);

      // Unlike the other ids, this one is read from the R class directly rather than from ViewIds.
      // It must therefore exist under that name in the app's resources.
      id = com.meldenia.prescriptions.R.id.loadingFormToolbar;
      View toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is the last lookup. Any missing id before it sends control to the exception, so this
      // line never runs in that case.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The ConstraintLayout cast of the root happens only here, after all ten lookups succeeded.
      return new LoadingFormBinding((ConstraintLayout) view, button, guideline, titleView, subtitleView, detailView, footerView, icon, progress, binding_summary, binding_toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group, boolean attach) {
    // Inflates detached so that bind receives the form's own ConstraintLayout root rather than the
    // parent. The parent, if given, supplies layout parameters only.
    View view = inflater.inflate(LayoutIds.loadingForm, group, false);
    if (attach) {
      group.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LoadingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout parameters from a parent. Because
    // attach is false, group.addView is never reached with a null group.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
