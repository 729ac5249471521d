/*
 * Inflates or wraps the main screen layout, whose root is a CoordinatorLayout. It collects
 * nineteen required child views by ID, ranging from a barrier and dividers to a view pager with
 * page indicator, a floating action button, a scroll area and footer buttons. bind resolves them
 * one by one and builds a single holder; any absent view aborts with a NullPointerException naming
 * it. The root itself is exposed twice, as root and as coordinator. A no-parent inflate overload
 * forwards to the three-argument one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rd.PageIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * A ConstraintLayout Barrier fetched under ViewIds.mainBarrier; bind treats it as required
     * like any drawn view.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Receives bind's header variable, the LinearLayout found under ViewIds.mainHeader.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final FloatingActionButton fab;

    /**
     * Receives the plain View that bind stores as separator, found under ViewIds.mainSeparator.
     */
    @NonNull
    public final View welcomeBsFakeCard;

    /**
     * Looked up under the framework ID android.R.id.home, so the layout must give that platform ID
     * to an ImageButton.
     */
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final View dividerBottom;

    /**
     * Refers to the very object that getRoot returns, so no separate child is looked up for this
     * field.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Receives bind's pager variable, found under ViewIds.mainPager.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * A LoadableButton found under ViewIds.mainSubmitButton.
     */
    @NonNull
    public final LoadableButton submitButton;

    /**
     * Receives bind's menuButton, the ImageButton under ViewIds.mainMenuButton.
     */
    @NonNull
    public final ImageButton welcomeHelp;

    /**
     * The parameter order must match the call in bind. Several parameters land in differently
     * named fields, such as header in bottomSheet, pager in viewPager and menuButton in
     * welcomeHelp.
     */
    private MainScreenBinding(@NonNull CoordinatorLayout root, @NonNull Barrier barrier,
            @NonNull LinearLayout header, @NonNull ConstraintLayout contentLayout,
            @NonNull View divider, @NonNull FloatingActionButton fab, @NonNull View separator,
            @NonNull ImageButton backButton, @NonNull View dividerBottom,
            @NonNull CoordinatorLayout coordinator, @NonNull ViewPager pager,
            @NonNull PageIndicatorView pageIndicator, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull ScrollView scroll,
            @NonNull LinearLayout bodyLayout, @NonNull TextView bodyText,
            @NonNull View bottomDivider, @NonNull LinearLayout footerLayout,
            @NonNull LoadableButton submitButton, @NonNull ImageButton menuButton) {
        this.root = root;
        this.barrier = barrier;
        this.bottomSheet = header;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.fab = fab;
        this.welcomeBsFakeCard = separator;
        this.backButton = backButton;
        this.dividerBottom = dividerBottom;
        this.coordinator = coordinator;
        this.viewPager = pager;
        this.pageIndicator = pageIndicator;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.scroll = scroll;
        this.bodyLayout = bodyLayout;
        this.bodyText = bodyText;
        this.bottomDivider = bottomDivider;
        this.footerLayout = footerLayout;
        this.submitButton = submitButton;
        this.welcomeHelp = menuButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * This overload inflates with no parent, so the root gets no parent-derived LayoutParams and
     * is not attached.
     */
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent generate the root's LayoutParams.
        // Attaching is then done by addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.mainScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        int id;
        // Nineteen children are searched in a fixed order, each after id is set to its ID, and a
        // null result breaks out with id unchanged. For example, a missing ViewIds.mainFab stops
        // the search before the separator lookup, and the error names mainFab.
        missingId: {
            id = ViewIds.mainBarrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }
            id = ViewIds.mainHeader;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = ViewIds.mainContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ViewIds.mainDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ViewIds.mainFab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = ViewIds.mainSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            // Unlike the other lookups, this one uses android.R.id.home, so getResourceName
            // reports an android-package name if this view is absent.
            id = android.R.id.home;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = ViewIds.mainDividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }
            // The root view is also exposed as the coordinator.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
            id = ViewIds.mainPager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = ViewIds.mainPageIndicator;
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }
            id = ViewIds.mainTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.mainIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ViewIds.mainScroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }
            id = ViewIds.mainBody;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = ViewIds.mainBodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            id = ViewIds.mainBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = ViewIds.mainFooter;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = ViewIds.mainSubmitButton;
            LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = ViewIds.mainMenuButton;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }
            // coordinator is passed twice, first as root and again for the coordinator field. The
            // root cast runs mid-search, right after dividerBottom is found. A root of another
            // type therefore throws ClassCastException there, and the remaining children are never
            // checked.
            return new MainScreenBinding(coordinator, barrier, header, contentLayout, divider,
                    fab, separator, backButton, dividerBottom, coordinator, pager, pageIndicator,
                    titleText, iconImage, scroll, bodyLayout, bodyText, bottomDivider,
                    footerLayout, submitButton, menuButton);
        }
        // Reached only through a break; converts the numeric ID left in id into its resource name
        // so the message points at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
