/*
 * Binds a NestedScrollView panel holding a ConstraintLayout section, a LoadableButton, a
 * RecyclerView, a MaterialCheckBox and a label. inflate builds it from LayoutIds.recyclerPanel,
 * attaches it on request, and calls bind. bind looks up five ids in order and throws a
 * NullPointerException naming the first one missing. The RecyclerView is only located here; no
 * adapter or layout manager is set on it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/** Binding class for a scrollable panel with a RecyclerView, a button and a check box. */
public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * Holds the ConstraintLayout at ViewIds.recyclerPanelContainer, which the constructor receives
   * as container.
   */
  @NonNull
  public final ConstraintLayout clTerms;

  /**
   * Holds the view at ViewIds.recyclerPanelButton, which the constructor receives as button.
   */
  @NonNull
  public final LoadableButton confirmButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView label;

  private RecyclerPanelBinding(@NonNull NestedScrollView root, @NonNull ConstraintLayout container,
      @NonNull LoadableButton button, @NonNull RecyclerView list,
      @NonNull MaterialCheckBox checkBox, @NonNull TextView label) {
    this.root = root;
    this.clTerms = container;
    this.confirmButton = button;
    this.list = list;
    this.checkBox = checkBox;
    this.label = label;
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.recyclerPanelContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.recyclerPanelButton;
      LoadableButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.recyclerPanelList;
      // Located by id like the other children. If the id belongs to a view that is not a
      // RecyclerView, the assignment throws ClassCastException instead of reaching the null check.
      RecyclerView list = ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.recyclerPanelCheckBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(view, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.recyclerPanelLabel;
      TextView label = ViewBindings.findChildViewById(view, id);
      if (label == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a NestedScrollView throws
      // ClassCastException only after every child lookup succeeded.
      return new RecyclerPanelBinding(((NestedScrollView) view), container, button, list, checkBox, label);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group, boolean attach) {
    // Passing false makes inflate return the panel root itself, which bind then casts. Attaching
    // to the parent happens only through the addView call below.
    View view = inflater.inflate(LayoutIds.recyclerPanel, group, false);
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
