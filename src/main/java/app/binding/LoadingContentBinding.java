package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.R;
import com.meldenia.prescriptions.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingContentBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final IconTextRowBinding loadingBinding;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View loadingView;

    @NonNull
    public final WarningCardBinding warning;

    @NonNull
    public final Button loginButton;

    /**
     * titleText and subtitleText share a type and sit next to each other. Swapping them compiles
     * and silently mixes the fields.
     */
    private LoadingContentBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout content,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ProgressBar progressBar,
            @NonNull IconTextRowBinding loadingBinding,
            @NonNull View loadingView,
            @NonNull WarningCardBinding warning,
            @NonNull Button loginButton) {

        this.rootView = rootView;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.loadingBinding = loadingBinding;
        this.loadingView = loadingView;
        this.warning = warning;
        this.loginButton = loginButton;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingContentBinding bind(@NonNull View rootView) {
        // Si falta alguna vista requerida se sale del bloque y se informa su id.
        int id;
        // id always holds the id being tried, so the exception names the first view that was not
        // found.
        missingId:
        {
            // Here content is found by id and is not the root. So content and getRoot() are
            // different views, unlike layouts that reuse the root.
            id = ViewIds.loadingContent;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = ViewIds.loadingTitle;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.loadingSubtitle;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ViewIds.loadingProgress;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = ViewIds.loadingRow;
                            View loadingView = ViewBindings.findChildViewById(rootView, id);
                            if (loadingView != null) {
                                // The nested row is bound through IconTextRowBinding.bind last,
                                // after every id of this layout has been found.
                                IconTextRowBinding loadingBinding = IconTextRowBinding.bind(loadingView);
                                return new LoadingContentBinding(
                                        (NestedScrollView) rootView,
                                        content,
                                        titleText,
                                        subtitleText,
                                        progressBar,
                                        loadingBinding,
                                        loadingView,
                                        WarningCardBinding.bind(rootView.findViewById(R.id.nhsSettingsWarning)),
                                        rootView.findViewById(R.id.nhsSettingsLoginButton)
                                );
                            }
                        }
                    }
                }
            }
            // This is reached only when one of the lookups returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadingContentBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and added afterwards. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.loadingContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
