/*
 * Binds the rating_faces layout, a LinearLayout with three ImageButtons for bad, good and perfect
 * ratings, into a single object. Every creation path ends in bind, which looks the buttons up one
 * by one. It either returns a binding with all three set or throws, never a partial one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the three face buttons of the rating sheet.
 */
public final class RatingFacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton badRatingButton;

  @NonNull
  public final ImageButton goodRatingButton;

  @NonNull
  public final ImageButton perfectRatingButton;

  private RatingFacesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton badRatingButton, @NonNull ImageButton goodRatingButton, @NonNull ImageButton perfectRatingButton) {
    this.rootView = rootView;
    this.badRatingButton = badRatingButton;
    this.goodRatingButton = goodRatingButton;
    this.perfectRatingButton = perfectRatingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingFacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only so the root receives LayoutParams from it. Attaching is done separately
    // below, and the returned value is always the inflated root.
    View root = inflater.inflate(R.layout.rating_faces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run bad, good, perfect. If two buttons are missing, the message names only the
      // first in that order, for example badRatingButton when bad and perfect are both absent.
      id = R.id.badRatingButton;
      ImageButton badRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (badRatingButton == null) {
        break missingId;
      }

      id = R.id.goodRatingButton;
      ImageButton goodRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (goodRatingButton == null) {
        break missingId;
      }

      id = R.id.perfectRatingButton;
      ImageButton perfectRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (perfectRatingButton == null) {
        break missingId;
      }

      return new RatingFacesBinding((LinearLayout) rootView, badRatingButton, goodRatingButton, perfectRatingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
