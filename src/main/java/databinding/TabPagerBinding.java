/*
 * Binds the services landing screen: a LinearLayout root with a title TextView, a
 * FixedScaleTabLayout and a ViewPager2. inflate builds it from R.layout.databinding_tab_pager and
 * passes it to bind, which resolves the three children in order and constructs the binding only
 * when all exist. Nothing in this class connects the tabs to the pager.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ui.util.FixedScaleTabLayout;

/**
 * Holds the title, tabs and pager of the services landing screen.
 */
public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as the app's FixedScaleTabLayout, so the view under R.id.tabs must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FixedScaleTabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull FixedScaleTabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.title = title;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the view bind receives. Attachment happens only through
    // addView.
    View root = inflater.inflate(R.layout.databinding_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tabs;
      FixedScaleTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, title, tabs, viewPager);
    }
    // Reached only through the break, with id naming the missing view. For example, a layout
    // without the pager yields a message ending in :id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
