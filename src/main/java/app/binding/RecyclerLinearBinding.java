/*
 * Binds the LayoutIds.recyclerLinear layout, a LinearLayout root holding one RecyclerView, to a
 * typed reference. inflate creates the tree without attaching it, adds it to the parent on request
 * and passes it to bind. bind finds the RecyclerView by id and throws a NullPointerException
 * naming the id when it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  private RecyclerLinearBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLinearBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so both flag values reach bind the same way; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutIds.recyclerLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLinearBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the view is missing.
    int id;
    // Reaching the code after this block means the RecyclerView lookup broke out with null.
    missingId: {
      id = ViewIds.recyclerListView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new RecyclerLinearBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
