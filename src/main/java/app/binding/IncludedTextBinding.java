/*
 * Binds a NestedScrollView layout that includes a section, exposed as a DetailsSectionBinding,
 * plus a text label. inflate builds it from LayoutIds.includedText, adds it to the parent when
 * attach is true, and calls bind. bind looks up the included view and wraps it, then looks up the
 * label. It throws a NullPointerException naming the first id it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

/** Binding class for a scrollable panel with an included section and a label. */
public final class IncludedTextBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final DetailsSectionBinding details;

  @NonNull
  public final TextView label;

  private IncludedTextBinding(@NonNull NestedScrollView root, @NonNull DetailsSectionBinding details,
      @NonNull TextView label) {
    this.root = root;
    this.details = details;
    this.label = label;
  }

  @NonNull
  public static IncludedTextBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.includedTextDetails;
      View details = ViewBindings.findChildViewById(view, id);
      if (details == null) {
        break missingId;
      }
      // Wrapping happens before the label check. A missing label therefore aborts bind after the
      // nested binding was already built, and that binding is then discarded.
      DetailsSectionBinding binding_details = DetailsSectionBinding.bind(details);

      id = ViewIds.includedTextLabel;
      TextView label = ViewBindings.findChildViewById(view, id);
      if (label == null) {
        break missingId;
      }

      // The NestedScrollView cast of the root happens only after both lookups succeeded.
      return new IncludedTextBinding((NestedScrollView) view, binding_details, label);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludedTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group, boolean attach) {
    View view = inflater.inflate(LayoutIds.includedText, group, false);
    if (attach) {
      group.addView(view);
    }
    return bind(view);
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return root;
  }
}
