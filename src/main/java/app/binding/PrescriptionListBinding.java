/*
 * Binds the prescription list screen, a RelativeLayout root containing a header ConstraintLayout,
 * two dividers, content and footer FrameLayouts, a RecyclerView for the items, a LoadableButton,
 * three text views and a guideline. inflate creates the tree from LayoutIds.prescriptionList1 and
 * forwards it to bind. bind resolves eleven children by id in a fixed order and either returns a
 * holder with all of them or throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ui.util.LoadableButton;

public final class PrescriptionListBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final ConstraintLayout headerLayout;

    @NonNull public final View firstDividerView;

    @NonNull public final View secondDividerView;

    @NonNull public final FrameLayout contentFrame;

    @NonNull public final LoadableButton submitButton;

    /**
     * RecyclerView for the list rows; this binding only locates it and sets no adapter.
     */
    @NonNull public final RecyclerView itemList;

    @NonNull public final TextView titleView;

    @NonNull public final Guideline guideline;

    @NonNull public final TextView subtitleView;

    @NonNull public final TextView captionView;

    /**
     * Found under ViewIds.loadingView, the same id MainContentBinding resolves to a ProgressBar;
     * here the view under that id must be a FrameLayout, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull public final FrameLayout footerFrame;

    private PrescriptionListBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout headerLayout,
            @NonNull View firstDividerView, @NonNull View secondDividerView, @NonNull FrameLayout contentFrame,
            @NonNull LoadableButton submitButton, @NonNull RecyclerView itemList, @NonNull TextView titleView,
            @NonNull Guideline guideline, @NonNull TextView subtitleView, @NonNull TextView captionView,
            @NonNull FrameLayout footerFrame) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.firstDividerView = firstDividerView;
        this.secondDividerView = secondDividerView;
        this.contentFrame = contentFrame;
        this.submitButton = submitButton;
        this.itemList = itemList;
        this.titleView = titleView;
        this.guideline = guideline;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.footerFrame = footerFrame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent provides layout params only; the root is added to it afterwards when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.prescriptionList1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionListBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id, then tests the lookup; a null breaks out to the throw with id still
        // naming that step's view, so with several missing views only the first in this order is
        // reported.
        missingId: {
            id = ViewIds.listHeader;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.listFirstDivider;
            View firstDividerView = ViewBindings.findChildViewById(rootView, id);
            if (firstDividerView == null) {
                break missingId;
            }

            id = ViewIds.listSecondDivider;
            View secondDividerView = ViewBindings.findChildViewById(rootView, id);
            if (secondDividerView == null) {
                break missingId;
            }

            id = ViewIds.listContent;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ViewIds.listSubmitButton;
            LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.listItems;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ViewIds.listTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.listGuideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.listSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.listCaption;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all eleven children were found.
            id = ViewIds.loadingView;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout; other root types fail with
            // ClassCastException here.
            return new PrescriptionListBinding((RelativeLayout) rootView, headerLayout, firstDividerView,
                    secondDividerView, contentFrame, submitButton, itemList, titleView, guideline, subtitleView,
                    captionView, footerFrame);
        }
        // getResourceName gives the full resource name of the failed id for the message; it throws
        // if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
