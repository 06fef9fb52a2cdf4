/*
 * Binds the item_main_landing_loading layout, which has no looked-up children, to a holder whose
 * root and ctMainLandingLoading field are the same ConstraintLayout. inflate builds the tree and
 * bind wraps it without any id lookups.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.features.landing.R;

public final class ItemMainLandingLoadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctMainLandingLoading;

  private ItemMainLandingLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctMainLandingLoading) {
    this.rootView = rootView;
    this.ctMainLandingLoading = ctMainLandingLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLandingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLandingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_landing_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLandingLoadingBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this check and the cast below are the only ways bind
    // rejects input. A null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold one object, so changes made through either reference affect the same view.
    ConstraintLayout ctMainLandingLoading = (ConstraintLayout) rootView;

    return new ItemMainLandingLoadingBinding((ConstraintLayout) rootView, ctMainLandingLoading);
  }
}
