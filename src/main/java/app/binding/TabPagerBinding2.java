/*
 * Binds a ConstraintLayout screen with a tab strip, a title and a ViewPager2 into typed fields.
 * inflate builds the tree and passes it to bind. bind fetches the three children by id in order.
 * It builds the binding, or throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.meldenia.prescriptions.ui.util.FixedScaleTabLayout;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class TabPagerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FixedScaleTabLayout tabs;

  @NonNull
  public final TextView title;

  private TabPagerBinding2(@NonNull ConstraintLayout root,
      @NonNull FixedScaleTabLayout tabs, @NonNull TextView title, @NonNull ViewPager2 pager) {
    this.root = root;
    this.tabs = tabs;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters,
    // and addView then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.tabPager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding2 bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookup order is tabs, title, pager, so with the title and pager both missing the error names
    // tabPagerTitle.
    missingId: {
      id = ViewIds.tabPagerTabs;
      FixedScaleTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.tabPagerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tabPagerPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new TabPagerBinding2((ConstraintLayout) rootView, tabs, title, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
