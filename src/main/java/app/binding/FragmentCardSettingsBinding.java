/*
 * Inflates the fragment_card_settings layout into a LinearLayout root and gathers two
 * MaterialButtons, a SwipeRefreshLayout and the card RecyclerView by id. bind checks the four ids
 * in the order editButton, swipeRefreshLayout, cardsRecyclerView, addCardButton. It stops at the
 * first absent one and throws with its resource name. A built binding holds all four views
 * non-null and set once, for the screen to wire listeners and adapters onto.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meldenia.prescriptions.R;

/**
 * Holds the card list, its refresh layout and the edit and add-card buttons.
 */
public final class FragmentCardSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The list is found by a search of the whole tree under the root, not only inside
   * swipeRefreshLayout, so bind does not check that the list is the refresh layout's child.
   */
  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final MaterialButton addCardButton;

  private FragmentCardSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton editButton, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView cardsRecyclerView, @NonNull MaterialButton addCardButton) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.cardsRecyclerView = cardsRecyclerView;
    this.addCardButton = addCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself; with true the inflater would return
    // parent instead, which bind could not cast.
    View root = inflater.inflate(R.layout.fragment_card_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If editButton is missing, id stays R.id.editButton when the block exits, and that is the
      // name in the message.
      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.addCardButton;
      MaterialButton addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      return new FragmentCardSettingsBinding((LinearLayout) rootView, editButton, swipeRefreshLayout, cardsRecyclerView, addCardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
