/*
 * Binds the text_view_2 layout, whose root is itself a TextView, so the binding's only field and
 * its root are the same view. inflate builds it unattached, adds it to the parent if asked, and
 * calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldenia.prescriptions.LayoutIds;

public final class TextViewBinding2 implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private TextViewBinding2(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.text_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding2 bind(@NonNull View rootView) {
    // An explicit null check with the message rootView, thrown before the TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both textView and rootView come from casting the same root, so either name reaches the same
    // view.
    TextView textView = (TextView) rootView;

    return new TextViewBinding2((TextView) rootView, textView);
  }
}
