/*
 * Binds the profiles dialog row: a FrameLayout root with one required subtitle TextView. inflate
 * creates the row from R.layout.item_home_profiles_dialog, optionally adds it to parent, and
 * passes it to bind. bind is also the entry point for a root inflated elsewhere.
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
 * Holds the subtitle of the profiles dialog row.
 */
public final class ItemHomeProfilesDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView subtitleText;

  private ItemHomeProfilesDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProfilesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProfilesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches on its own, so the returned view is the FrameLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_home_profiles_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProfilesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subtitleText;
      // A null here means no view with this id exists under the root. The break then throws with
      // the subtitle's resource name.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException.
      return new ItemHomeProfilesDialogBinding((FrameLayout) rootView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
