/*
 * Wraps the inflated contact details screen and exposes its title, its contact card and its list.
 * inflate loads the layout and passes the LinearLayout root to bind, which resolves the three
 * children in order and returns a holder. The list's adapter and layout manager are not set here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the title, the contact card and the list of the contact details screen.
 */
public final class DetailRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView contactCard;

  @NonNull
  public final RecyclerView recyclerView;

  private DetailRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull CardView contactCard, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.contactCard = contactCard;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRecyclerBinding bind(@NonNull View rootView) {
    // Lookups run title, contactCard, recyclerView. A layout with a title but no card leaves the
    // block with id set to contactCard, so that id is the one reported.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.contactCard;
      CardView contactCard = ViewBindings.findChildViewById(rootView, id);
      if (contactCard == null) {
        break missingId;
      }

      // recyclerView is the same id that CardListBinding looks up. Each binding searches only
      // under the root it is given, so the two layouts do not clash.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DetailRecyclerBinding((LinearLayout) rootView, title, contactCard, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
