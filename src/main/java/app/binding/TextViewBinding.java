/*
 * Wraps a layout whose root is itself a single TextView. inflate creates it from
 * LayoutIds.singleText, and bind casts the root directly, with no child lookup and no missing-id
 * path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldenia.prescriptions.LayoutIds;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView textView;

  private TextViewBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching needs a non-null parent.
    View root = inflater.inflate(LayoutIds.singleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // An explicit guard despite the annotation: a null root fails here with the message "rootView"
    // instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so root and textView hold the same object, and a root that
    // is not a TextView throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new TextViewBinding((TextView) rootView, textView);
  }
}
