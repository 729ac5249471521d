/*
 * Binds a label-and-value row rooted in a LinearLayout, with one label TextView and one value
 * TextView. inflate builds the tree from LayoutIds.labelValue and calls bind, which looks up the
 * label first and the value second. The single value view is published under three field names:
 * valueView, valueText and tvValue.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelValueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

  /** The same view as {@link #valueText}; callers read it under this name too. */
  @NonNull
  public final TextView valueView;

    @NonNull
    public final TextView valueText;

  /** The same view as {@link #valueText}; callers read it under this name too. */
  @NonNull
  public final TextView tvValue;

    private LabelValueBinding(@NonNull LinearLayout rootView,
            @NonNull TextView labelText,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        // All three value fields get the same reference, so text or visibility set through tvValue
        // shows through valueView and valueText too; there is no second view to keep in sync.
        this.valueView = valueText;
        this.valueText = valueText;
        this.tvValue = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelValueBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.labelValue, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LabelValueBinding bind(@NonNull View rootView) {
        int idx;
        // Leaving this block means the view with idx is missing.
        missingId: {
            idx = ViewIds.labelText;
            final TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (labelText == null) { break missingId; }

            // If the label is found but the value is not, idx is ViewIds.valueText at this point
            // and the thrown message names the value's resource.
            idx = ViewIds.valueText;
            final TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, idx);
            if (valueText == null) { break missingId; }

            return new LabelValueBinding(
                    (LinearLayout) rootView,
                    labelText,
                    valueText
            );
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
