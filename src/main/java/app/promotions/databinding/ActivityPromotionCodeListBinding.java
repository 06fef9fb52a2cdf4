/*
 * View binding for the promotion code list activity layout, whose root must be a ConstraintLayout.
 * inflateWithParent always inflates detached, attaches the view by hand when asked, and then wraps
 * it through bind.
 */
package app.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import th.in.robinhood.promotions.R;

public final class ActivityPromotionCodeListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPromotionCodeListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionCodeListBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new ActivityPromotionCodeListBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static ActivityPromotionCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionCodeListBinding inflateWithParent(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself rather than the parent, which
    // bind needs.
    View view = inflater.inflate(R.layout.activity_promotion_code_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }
}
