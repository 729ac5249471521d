/*
 * Binds the tab_pager layout: a LinearLayout root with a tab layout, a ViewPager2, two text views,
 * and two included layouts exposed as nested TabFooterBinding and LinearListBinding. inflate
 * builds the tree unattached, adds it to the parent if asked, and calls bind. bind resolves six
 * children by id, binds the two includes as it finds them, and throws a NullPointerException
 * naming the first id it cannot find. The root itself is also exposed as the content field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.FixedScaleTabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, since bind casts rootView for both this field and getRoot.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TabFooterBinding tabFooter;

  @NonNull
  public final LinearListBinding tabHeader;

  /**
   * Holds the view with id load_error_notice.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Holds the view with id products_pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the view with id label_view.
   */
  @NonNull
  public final TextView countView;

  /**
   * Holds the view with id top_tab_layout.
   */
  @NonNull
  public final FixedScaleTabLayout tabLayout;

  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TabFooterBinding includedTabFooter, @NonNull LinearListBinding includedTabHeader,
      @NonNull TextView loadErrorNotice, @NonNull ViewPager2 productsPager,
      @NonNull TextView labelView, @NonNull FixedScaleTabLayout topTabLayout) {
    this.rootView = rootView;
    this.content = content;
    this.tabFooter = includedTabFooter;
    this.tabHeader = includedTabHeader;
    this.titleView = loadErrorNotice;
    this.viewPager = productsPager;
    this.countView = labelView;
    this.tabLayout = topTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block and reports its id.
    int id;
    missingId: {
      // Checks run label_view, top_tab_layout, tab footer, tab header, load_error_notice,
      // products_pager. The message names the earliest missing id in this order.
      id = ViewIds.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, ViewIds.label_view);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.top_tab_layout;
      FixedScaleTabLayout topTabLayout = ViewBindings.findChildViewById(rootView, ViewIds.top_tab_layout);
      if (topTabLayout == null) {
        break missingId;
      }

      id = ViewIds.included_tab_footer;
      View includedTabFooter = ViewBindings.findChildViewById(rootView, ViewIds.included_tab_footer);
      if (includedTabFooter == null) {
        break missingId;
      }
      // The footer binding is built right after its view is found, so it exists before the header
      // and later lookups run. If one of those fails, it is never returned.
      TabFooterBinding binding_includedTabFooter = TabFooterBinding.bind(includedTabFooter);

      id = ViewIds.included_tab_header;
      View includedTabHeader = ViewBindings.findChildViewById(rootView, ViewIds.included_tab_header);
      if (includedTabHeader == null) {
        break missingId;
      }
      LinearListBinding binding_includedTabHeader = LinearListBinding.bind(includedTabHeader);

      // There is no lookup here: content is the root cast to LinearLayout, so this step cannot
      // report a missing id.
      LinearLayout content = (LinearLayout) rootView;

      id = ViewIds.load_error_notice;
      TextView loadErrorNotice = ViewBindings.findChildViewById(rootView, ViewIds.load_error_notice);
      if (loadErrorNotice == null) {
        break missingId;
      }

      id = ViewIds.products_pager;
      ViewPager2 productsPager = ViewBindings.findChildViewById(rootView, ViewIds.products_pager);
      if (productsPager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, content, binding_includedTabFooter,
          binding_includedTabHeader, loadErrorNotice, productsPager, labelView, topTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
