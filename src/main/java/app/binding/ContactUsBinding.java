/*
 * Wraps the inflated contact-us screen and exposes its four link texts: chat, call, email and get
 * help. inflate loads the layout and hands its NestedScrollView root to bind, which resolves the
 * four texts in order and returns a holder with fixed references. Callers wire actions onto these
 * fields; nothing here sets text or listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.prescriptions.R;

/**
 * Holds the four link texts of the contact-us screen.
 */
public final class ContactUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView contactUsChatToUs;

  @NonNull
  public final TextView contactUsCallUs;

  @NonNull
  public final TextView contactUsEmail;

  @NonNull
  public final TextView contactUsGetHelp;

  private ContactUsBinding(@NonNull NestedScrollView rootView, @NonNull TextView contactUsChatToUs, @NonNull TextView contactUsCallUs, @NonNull TextView contactUsEmail, @NonNull TextView contactUsGetHelp) {
    this.rootView = rootView;
    this.contactUsChatToUs = contactUsChatToUs;
    this.contactUsCallUs = contactUsCallUs;
    this.contactUsEmail = contactUsEmail;
    this.contactUsGetHelp = contactUsGetHelp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching uses the parent only for layout params. The optional addView
    // afterwards is what puts the screen into the container.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // Lookups go chat, call, email, get help, and the block is left at the first null. A layout
    // that lacks both contactUsEmail and contactUsGetHelp therefore reports contactUsEmail.
    int id;
    missingId: {
      id = R.id.contactUsChatToUs;
      TextView contactUsChatToUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUsChatToUs == null) {
        break missingId;
      }

      id = R.id.contactUsCallUs;
      TextView contactUsCallUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUsCallUs == null) {
        break missingId;
      }

      id = R.id.contactUsEmail;
      TextView contactUsEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactUsEmail == null) {
        break missingId;
      }

      id = R.id.contactUsGetHelp;
      TextView contactUsGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (contactUsGetHelp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, even after all
      // four texts were found.
      return new ContactUsBinding((NestedScrollView) rootView, contactUsChatToUs, contactUsCallUs, contactUsEmail, contactUsGetHelp);
    }
    // The message is built only on the failure path, so a successful bind never reads resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
