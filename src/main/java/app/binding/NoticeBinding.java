/*
 * Binds the notice layout, whose only required child is the message text view. inflate creates the
 * tree from LayoutIds.notice and optionally attaches it, and bind resolves the message view or
 * throws a NullPointerException naming its id.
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

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.LayoutIds;

public final class NoticeBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final TextView messageView;

    private NoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflated notice root, not parent, is returned and
        // bound; addView attaches it when asked.
        View root = inflater.inflate(LayoutIds.notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.noticeMessage;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; the message view is found beneath
            // it.
            return new NoticeBinding((ConstraintLayout) rootView, messageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
