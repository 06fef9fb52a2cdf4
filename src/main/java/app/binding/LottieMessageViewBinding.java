/*
 * Binds the lottie_message_view layout. inflate always inflates it detached, adds the root to
 * parent when asked, then calls bind. bind looks up the animation, then the description, and on
 * the first miss throws with that id's resource name. The root must be a LinearLayout for the cast
 * to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import th.in.robinhood.R;

/** View binding of lottie_message_view (LottieMessageView's animation above its description). */
public final class LottieMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView descriptionText;

  private LottieMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieMessageViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.lottie_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieMessageViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the throw below names whichever lookup failed:
    // the animation first, then the description.
    int id = R.id.lottieMessageAnimation;
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
    if (animationView != null) {
      id = R.id.lottieMessageDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText != null) {
        // This is reached only when both views were found.
        return new LottieMessageViewBinding((LinearLayout) rootView, animationView, descriptionText);
      }
    }
    // Reached only after a lookup returned null; id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
