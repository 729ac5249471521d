/*
 * Gives typed access to a search form rooted in a NestedScrollView: a submit LoadableButton, a
 * ClearableEditText for the query and the TextInputLayout around it. inflate builds the tree from
 * LayoutIds.searchForm and calls bind. bind finds the three children by ID in order and builds the
 * binding only when all exist; otherwise it throws a NullPointerException that names the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFormBinding4 implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LoadableButton searchSubmitButton;

    @NonNull
    public final ClearableEditText searchInput;

    @NonNull
    public final TextInputLayout searchLayout;

    private SearchFormBinding4(@NonNull NestedScrollView rootView,
            @NonNull LoadableButton searchSubmitButton,
            @NonNull ClearableEditText searchInput,
            @NonNull TextInputLayout searchLayout) {
        this.rootView = rootView;
        this.searchSubmitButton = searchSubmitButton;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormBinding4 inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false; when attachToParent is true the view is added to parent
        // afterwards, so bind still receives the NestedScrollView itself.
        View view = inflater.inflate(LayoutIds.searchForm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchFormBinding4 bind(@NonNull View rootView) {
        int idx;
        // Leaving this block means the view with idx is missing.
        missingId: {
            // The button is looked up before the input and its layout, so a form lacking both the
            // button and the input reports only the button's ID.
            idx = ViewIds.searchSubmitButton;
            final LoadableButton searchSubmitButton = (LoadableButton) ViewBindings.findChildViewById(rootView, idx);
            if (searchSubmitButton == null) { break missingId; }

            idx = ViewIds.searchInput;
            final ClearableEditText searchInput = (ClearableEditText) ViewBindings.findChildViewById(rootView, idx);
            if (searchInput == null) { break missingId; }

            idx = ViewIds.searchLayout;
            final TextInputLayout searchLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, idx);
            if (searchLayout == null) { break missingId; }

            // The NestedScrollView cast is applied only here; a root of another type fails with
            // ClassCastException once all three children were found.
            return new SearchFormBinding4(
                    (NestedScrollView) rootView,
                    searchSubmitButton,
                    searchInput,
                    searchLayout
            );
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
