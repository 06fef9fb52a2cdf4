/*
 * Binds the onboarding terms-and-conditions layout, exposing its header view and a frame
 * container. inflate creates the tree and hands it to bind, which resolves both children or
 * throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomOnboardingHeader;
import th.in.robinhood.R;

public final class ActivityOnboardingTermsAndConditionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomOnboardingHeader customOnboardingHeader;

  @NonNull
  public final FrameLayout flTermAndCon;

  /**
   * Only bind calls this, after both views are found.
   */
  private ActivityOnboardingTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomOnboardingHeader customOnboardingHeader, @NonNull FrameLayout flTermAndCon) {
    this.rootView = rootView;
    this.customOnboardingHeader = customOnboardingHeader;
    this.flTermAndCon = flTermAndCon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the call returns this layout's root rather than parent; the explicit
    // addView below handles attachToParent.
    View root = inflater.inflate(R.layout.activity_onboarding_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customOnboardingHeader;
      CustomOnboardingHeader customOnboardingHeader = ViewBindings.findChildViewById(rootView, id);
      if (customOnboardingHeader == null) {
        break missingId;
      }

      id = R.id.flTermAndCon;
      FrameLayout flTermAndCon = ViewBindings.findChildViewById(rootView, id);
      if (flTermAndCon == null) {
        break missingId;
      }

      return new ActivityOnboardingTermsAndConditionsBinding((ConstraintLayout) rootView,
          customOnboardingHeader, flTermAndCon);
    }
    // Reached only through a break, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
