/*
 * View binding for the activity_mart_landing layout, whose root is a ConstraintLayout and the only
 * view kept. The inflate methods inflate without attaching, add the view to root only when
 * attachToRoot is true, and then hand it to bind, which casts and wraps it.
 */
package app.mart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.mart.R;

public final class ActivityMartLandingBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  private ActivityMartLandingBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMartLandingBinding bind(@NonNull View layout) {
    // The check still runs despite @NonNull, since Java callers can pass null; a non-null view
    // that is not a ConstraintLayout fails the cast below with a ClassCastException.
    if (layout == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMartLandingBinding((ConstraintLayout) layout);
  }

  @NonNull
  public static ActivityMartLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means layout parameters declared on the root element are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMartLandingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing false keeps the inflater from attaching, so attachment happens once, below, while a
    // non-null root still supplies layout parameters. attachToRoot true requires a non-null root,
    // since addView is called on it.
    View view = inflater.inflate(R.layout.activity_mart_landing, root, false);
    if (attachToRoot) {
     root.addView(view);
    }
    return bind(view);
  }
}
