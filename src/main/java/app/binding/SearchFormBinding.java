/*
 * Binds a scrolling form made of a clearable text entry inside an input layout, three text views
 * and a loadable submit button. bind finds the six views in a fixed order and quits at the first
 * one it cannot find, with an error naming that id. Otherwise it passes them to the constructor,
 * which stores several of them under names unlike their ids. inflate creates the form from
 * LayoutIds.searchForm and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.ui.util.ClearableEditText;
import com.meldenia.prescriptions.ui.util.LoadableButton;
import com.meldenia.prescriptions.ui.util.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFormBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Filled from the view under ViewIds.searchInput.
     */
    @NonNull
    public final ClearableEditText loginVerifyNumberEntry;

    @NonNull
    public final TextView errorText;

    /**
     * Filled from the view under ViewIds.searchHint.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from the view under ViewIds.searchHelper, typed as a plain TextView.
     */
    @NonNull
    public final TextView changeNumberButton;

    /**
     * Filled from the view under ViewIds.searchSubmit.
     */
    @NonNull
    public final LoadableButton verifyContinueButton;

    /**
     * Parameters follow the lookup order in bind. The body maps searchInput, hintText, helperText
     * and submitButton to fields with other names.
     */
    private SearchFormBinding(
        @NonNull NestedScrollView rootView,
        @NonNull ClearableEditText searchInput,
        @NonNull TextInputLayout inputLayout,
        @NonNull TextView hintText,
        @NonNull TextView errorText,
        @NonNull TextView helperText,
        @NonNull LoadableButton submitButton) {

        this.rootView = rootView;
        this.loginVerifyNumberEntry = searchInput;
        this.inputLayout = inputLayout;
        this.titleText = hintText;
        this.errorText = errorText;
        this.changeNumberButton = helperText;
        this.verifyContinueButton = submitButton;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormBinding bind(@NonNull View rootView) {
        // Si falta alguna vista requerida se sale del bloque y se informa su id.
        int id;
        missingId: {
            // The entry is looked up before its enclosing input layout, so if both were missing
            // the error would name the entry.
            id = ViewIds.searchInput;
            ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput != null) {
                id = ViewIds.searchInputLayout;
                TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                if (inputLayout != null) {
                    id = ViewIds.searchHint;
                    TextView hintText = ViewBindings.findChildViewById(rootView, id);
                    if (hintText != null) {
                        id = ViewIds.searchError;
                        TextView errorText = ViewBindings.findChildViewById(rootView, id);
                        if (errorText != null) {
                            id = ViewIds.searchHelper;
                            TextView helperView = ViewBindings.findChildViewById(rootView, id);
                            if (helperView != null) {
                                // This is the last check; reaching the constructor call means all
                                // six ids were found. For example, with only the helper view
                                // missing, id stays ViewIds.searchHelper and this line is never
                                // reached.
                                id = ViewIds.searchSubmit;
                                LoadableButton submitButton = ViewBindings.findChildViewById(rootView, id);
                                if (submitButton != null) {
                                    return new SearchFormBinding(
                                        (NestedScrollView) rootView,
                                        searchInput,
                                        inputLayout,
                                        hintText,
                                        errorText,
                                        helperView,
                                        submitButton
                                    );
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchFormBinding inflate( 	@NonNull LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {

        // With attachToParent true, the form is added to parent explicitly, so parent must be
        // non-null. Otherwise the returned form is not attached to anything.
        View root = inflater.inflate(LayoutIds.searchForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
