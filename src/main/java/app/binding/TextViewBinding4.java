/*
 * Binds the LayoutIds.textItem layout, whose root is itself a TextView, so getRoot and textView
 * return the same object. inflate builds the view without attaching it, attaches it when asked and
 * calls bind. bind needs no id lookup: it only checks for null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldenia.prescriptions.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding4 implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private TextViewBinding4(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding4 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.textItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding4 bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would produce a binding with
    // null fields instead of failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView textView = (TextView) rootView;

    return new TextViewBinding4((TextView) rootView, textView);
  }
}
