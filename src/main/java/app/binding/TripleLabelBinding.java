/*
 * Binds a layout of three text views plus a change link under a ConstraintLayout root. inflate
 * builds the tree and calls bind. bind looks up the four ids in order and throws a
 * NullPointerException naming the first absent one; otherwise the views go to the private
 * constructor. The first three ids come from ViewIds and the link's id from R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ViewIds;

public final class TripleLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Holds the TextView found under R.id.tripleLabelChangeLink.
   */
  @NonNull
  public final TextView changeLink;

  private TripleLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView changeLink) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.changeLink = changeLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleLabelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation. A true attachToParent adds the view
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.tripleLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleLabelBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // Order decides the error: with the second and third texts both missing, id stays at
    // ViewIds.tripleLabelSecond.
    missingId: {
      id = ViewIds.tripleLabelFirst;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.tripleLabelSecond;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.tripleLabelThird;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // id takes the R value here, so when the link is absent the error names that resource.
      id = R.id.tripleLabelChangeLink;
      TextView changeLink = ViewBindings.findChildViewById(rootView, id);
      if (changeLink == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups and throws ClassCastException for any
      // other root type.
      return new TripleLabelBinding((ConstraintLayout) rootView, firstText, secondText, thirdText, changeLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
