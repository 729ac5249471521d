/*
 * Gives typed access to an order status card: a FrameLayout root with a CardView, a
 * ConstraintLayout of content, a title, a NestedScrollView of details, a status text, an actions
 * row, a progress bar, a RecyclerView and an OrderStatusPillView. inflate builds the tree from
 * LayoutIds.orderStatus and passes it to bind, which looks up all ten children by ID in a fixed
 * order. The binding is built only when every lookup succeeds; the first miss stops the search and
 * is reported by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.fragments.home.views.OrderStatusPillView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderStatusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ConstraintLayout orderStatusContent;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout orderStatusActions;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * recyclerView is only a reference here; this binding sets no adapter or layout manager on it,
     * so its owner must supply them before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final OrderStatusPillView statusPill;

    /**
     * Seven of the ten children are renamed on the way in: orderStatusTitle to titleText,
     * orderStatusScroll to scrollView, orderStatusDetails to detailsLayout, orderStatusText to
     * statusText, orderStatusProgress to progressBar, orderStatusRecycler to recyclerView and
     * orderStatusPill to statusPill. cardContainer, orderStatusContent and orderStatusActions keep
     * their ID names.
     */
    private OrderStatusBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardContainer,
            @NonNull ConstraintLayout orderStatusContent,
            @NonNull TextView orderStatusTitle,
            @NonNull NestedScrollView orderStatusScroll,
            @NonNull LinearLayout orderStatusDetails,
            @NonNull TextView orderStatusText,
            @NonNull LinearLayout orderStatusActions,
            @NonNull ProgressBar orderStatusProgress,
            @NonNull RecyclerView orderStatusRecycler,
            @NonNull OrderStatusPillView orderStatusPill) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.orderStatusContent = orderStatusContent;
        this.titleText = orderStatusTitle;
        this.scrollView = orderStatusScroll;
        this.detailsLayout = orderStatusDetails;
        this.statusText = orderStatusText;
        this.orderStatusActions = orderStatusActions;
        this.progressBar = orderStatusProgress;
        this.recyclerView = orderStatusRecycler;
        this.statusPill = orderStatusPill;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderStatusBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching by hand after inflating with attachToRoot false keeps the FrameLayout as the
        // view that is returned and bound, while a non-null parent still gives it matching layout
        // params.
        View view = inflater.inflate(LayoutIds.orderStatus, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OrderStatusBinding bind(@NonNull View rootView) {
        int idx;
        // Leaving this block means the view with idx is missing.
        missingId: {
            // Every lookup starts from rootView rather than from a container found earlier, so the
            // status text, for example, is found whether or not it sits inside detailsLayout or
            // the scroll view.
            idx = ViewIds.cardContainer;
            final CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, idx);
            if (cardContainer == null) { break missingId; }

            idx = ViewIds.orderStatusContent;
            final ConstraintLayout orderStatusContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idx);
            if (orderStatusContent == null) { break missingId; }

            idx = ViewIds.orderStatusTitle;
            final TextView orderStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (orderStatusTitle == null) { break missingId; }

            idx = ViewIds.orderStatusScroll;
            final NestedScrollView orderStatusScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, idx);
            if (orderStatusScroll == null) { break missingId; }

            idx = ViewIds.orderStatusDetails;
            final LinearLayout orderStatusDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, idx);
            if (orderStatusDetails == null) { break missingId; }

            idx = ViewIds.orderStatusText;
            final TextView orderStatusText = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (orderStatusText == null) { break missingId; }

            idx = ViewIds.orderStatusActions;
            final LinearLayout orderStatusActions = (LinearLayout) ViewBindings.findChildViewById(rootView, idx);
            if (orderStatusActions == null) { break missingId; }

            // Worked case: if the progress bar and the pill are both absent, the first six lookups
            // pass and the search stops at ViewIds.orderStatusProgress. The pill's absence is not
            // reported until the layout is fixed and bind runs again.
            idx = ViewIds.orderStatusProgress;
            final ProgressBar orderStatusProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, idx);
            if (orderStatusProgress == null) { break missingId; }

            idx = ViewIds.orderStatusRecycler;
            final RecyclerView orderStatusRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, idx);
            if (orderStatusRecycler == null) { break missingId; }

            idx = ViewIds.orderStatusPill;
            // If the view under this ID is not an OrderStatusPillView, the cast throws
            // ClassCastException instead of reaching the missing-view message.
            final OrderStatusPillView orderStatusPill = (OrderStatusPillView) ViewBindings.findChildViewById(rootView, idx);
            if (orderStatusPill == null) { break missingId; }

            return new OrderStatusBinding(
                    (FrameLayout) rootView,
                    cardContainer,
                    orderStatusContent,
                    orderStatusTitle,
                    orderStatusScroll,
                    orderStatusDetails,
                    orderStatusText,
                    orderStatusActions,
                    orderStatusProgress,
                    orderStatusRecycler,
                    orderStatusPill
            );
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
