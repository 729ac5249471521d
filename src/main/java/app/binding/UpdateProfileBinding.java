/*
 * Gives typed access to the profile row and update button of the profile-completion card. inflate
 * creates the layout and passes its root to bind; bind alone serves a card already in a view tree.
 * Lookups run in field order, profile row first. The first id not found ends construction with a
 * NullPointerException naming it, so a built instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;

/**
 * Holds the profile row and the update button of the profile-completion card.
 */
public final class UpdateProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout profileRow;

  @NonNull
  public final MaterialButton updateButton;

  private UpdateProfileBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout profileRow, @NonNull MaterialButton updateButton) {
    this.rootView = rootView;
    this.profileRow = profileRow;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to the next step so that
    // the returned view is the card's root and not the parent; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileRow;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the id.
      ConstraintLayout profileRow = ViewBindings.findChildViewById(rootView, id);
      if (profileRow == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new UpdateProfileBinding((LinearLayout) rootView, profileRow, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
