/*
 * Wraps the LayoutIds.buttonWithInclude layout, whose root is a ConstraintLayout, in typed
 * references to its views. inflate builds the view tree without attaching it, adds it to the
 * parent when asked, then hands it to bind. bind looks up four descendants by id and wraps the
 * included sub-layout in its own IncludedLayoutBinding. It builds the instance only when every
 * lookup succeeds, and a missing view ends binding with a NullPointerException that names its
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonWithIncludeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Held as a binding rather than a raw View, so the included layout's children are reached
   * through IncludedLayoutBinding's own fields.
   */
  @NonNull
  public final IncludedLayoutBinding includedLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View contentView;

  private ButtonWithIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull IncludedLayoutBinding includedLayout,
      @NonNull TextView textView, @NonNull View contentView) {
    this.rootView = rootView;
    this.button = button;
    this.includedLayout = includedLayout;
    this.textView = textView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonWithIncludeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; with a non-null parent the
    // inflater still uses it to build layout params for the root.
    View root = inflater.inflate(LayoutIds.buttonWithInclude, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonWithIncludeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Labeled block: a break skips the return and falls through to the error code, where id still
    // holds the lookup that failed. Lookups run in field order, so the first absent view is the
    // one reported.
    missingId: {
      id = ViewIds.buttonWithIncludeButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.buttonWithIncludeLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The included layout is bound before the text and content lookups, so anything
      // IncludedLayoutBinding.bind throws surfaces before those views are checked.
      IncludedLayoutBinding binding_includedLayout = IncludedLayoutBinding.bind(includedLayout);

      id = ViewIds.buttonWithIncludeText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.buttonWithIncludeContent;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new ButtonWithIncludeBinding((ConstraintLayout) rootView, button,
          binding_includedLayout, textView, contentView);
    }
    // Turns the failed integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
