/*
 * Binds the tab_footer layout, a LinearLayout with a body text and a link text found under the
 * tabFooterBody and tabFooterLink ids. The field names differ from the ids, so searching for an id
 * will not find its field. inflate builds the view and passes it to bind, which throws on the
 * first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the body text and the message link of the footer under a tab pager.
 */
public final class TabFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView viewMessageLink;

  private TabFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyText, @NonNull TextView viewMessageLink) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.viewMessageLink = viewMessageLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is attached before bind, so if bind then throws, parent still holds the inflated
    // footer.
    View root = inflater.inflate(R.layout.tab_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabFooterBody;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // This lookup is reached only after the body was found, so a message naming tabFooterLink
      // means the body exists.
      id = R.id.tabFooterLink;
      TextView viewMessageLink = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageLink == null) {
        break missingId;
      }

      return new TabFooterBinding((LinearLayout) rootView, bodyText, viewMessageLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
