/*
 * Gives typed access to the splash screen's views: a logo image, a Lottie animation view, a second
 * logo image and a text, inside a frame root. inflate creates the splash layout and passes its
 * root to bind. bind resolves the four views in declaration order and stops at the first id it
 * cannot find. It reports that id's resource name in a NullPointerException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.meldenia.prescriptions.R;

/**
 * Holds the logo, the logo animation and the NHS logo and text of the splash screen.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView nhsLogo;

  @NonNull
  public final TextView nhsText;

  private SplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView splashLogo, @NonNull LottieAnimationView animationView, @NonNull ImageView nhsLogo, @NonNull TextView nhsText) {
    this.rootView = rootView;
    this.splashLogo = splashLogo;
    this.animationView = animationView;
    this.nhsLogo = nhsLogo;
    this.nhsText = nhsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the frame itself for bind; with attachToParent true, the given
    // parent must not be null.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so the message names the failing view; with
    // splashLogo and animationView found but nhsLogo absent, it names nhsLogo.
    missingId: {
      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.nhsLogo;
      ImageView nhsLogo = ViewBindings.findChildViewById(rootView, id);
      if (nhsLogo == null) {
        break missingId;
      }

      id = R.id.nhsText;
      TextView nhsText = ViewBindings.findChildViewById(rootView, id);
      if (nhsText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SplashBinding((FrameLayout) rootView, splashLogo, animationView, nhsLogo, nhsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
