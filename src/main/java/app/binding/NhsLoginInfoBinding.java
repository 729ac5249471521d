/*
 * Wraps the NHS login info screen: a scrolling layout with a codes link, an included guided login
 * button and a terms text. bind resolves the children in layout order and binds the included
 * button through GuidedButtonBinding. Callers therefore reach that button's inner views through
 * the nested binding field.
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
 * Holds the codes link, the login button row and the terms of the NHS login info screen.
 */
public final class NhsLoginInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView welcomeNhsLoginInfoCodesLink;

  /**
   * This field is a nested binding rather than a view, because the login button comes from an
   * included layout. Its own root and children are read through it.
   */
  @NonNull
  public final GuidedButtonBinding welcomeNhsLoginInfoLoginButton;

  @NonNull
  public final TextView welcomeNhsLoginInfoTerms;

  private NhsLoginInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView welcomeNhsLoginInfoCodesLink, @NonNull GuidedButtonBinding welcomeNhsLoginInfoLoginButton, @NonNull TextView welcomeNhsLoginInfoTerms) {
    this.rootView = rootView;
    this.welcomeNhsLoginInfoCodesLink = welcomeNhsLoginInfoCodesLink;
    this.welcomeNhsLoginInfoLoginButton = welcomeNhsLoginInfoLoginButton;
    this.welcomeNhsLoginInfoTerms = welcomeNhsLoginInfoTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NhsLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NhsLoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nhs_login_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NhsLoginInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so the shared failure path below reports the child
    // searched last, which is the one that failed.
    missingId: {
      id = R.id.welcomeNhsLoginInfoCodesLink;
      TextView welcomeNhsLoginInfoCodesLink = ViewBindings.findChildViewById(rootView, id);
      if (welcomeNhsLoginInfoCodesLink == null) {
        break missingId;
      }

      id = R.id.welcomeNhsLoginInfoLoginButton;
      // The include is found by its own id as a plain View, and GuidedButtonBinding.bind then
      // resolves the children inside it. Anything that call throws leaves this method unchanged.
      View welcomeNhsLoginInfoLoginButtonView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeNhsLoginInfoLoginButtonView == null) {
        break missingId;
      }
      GuidedButtonBinding welcomeNhsLoginInfoLoginButton = GuidedButtonBinding.bind(welcomeNhsLoginInfoLoginButtonView);

      id = R.id.welcomeNhsLoginInfoTerms;
      TextView welcomeNhsLoginInfoTerms = ViewBindings.findChildViewById(rootView, id);
      if (welcomeNhsLoginInfoTerms == null) {
        break missingId;
      }

      return new NhsLoginInfoBinding((NestedScrollView) rootView, welcomeNhsLoginInfoCodesLink, welcomeNhsLoginInfoLoginButton, welcomeNhsLoginInfoTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
