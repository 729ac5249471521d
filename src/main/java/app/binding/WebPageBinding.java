/*
 * Builds or wraps a page layout rooted in a NestedScrollView that holds a back ImageButton and a
 * WebView. inflate creates the tree and calls bind. bind looks up the button, then the WebView,
 * and throws a NullPointerException naming the first missing id; otherwise both go to the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.prescriptions.LayoutIds;
import com.meldenia.prescriptions.ViewIds;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Holds the WebView found under ViewIds.webPageWebView. Only the view reference is stored here.
   */
  @NonNull
  public final WebView webView;

  private WebPageBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton backButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached. A true attachToParent adds it
    // manually and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.webPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // If the back button is missing, id stays at ViewIds.webPageBackButton and the WebView is
    // never looked up.
    missingId: {
      id = ViewIds.webPageBackButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.webPageWebView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast last; a root other than NestedScrollView throws ClassCastException here.
      return new WebPageBinding((NestedScrollView) rootView, backButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
