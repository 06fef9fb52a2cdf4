/*
 * Holds the ConstraintLayout root and the loading animation view of the shop landing loading item.
 * inflate builds R.layout.item_mart_shop_landing_loading without attaching it, optionally adds it
 * to the parent, and passes the root to bind. bind returns a holder or throws a
 * NullPointerException naming the missing ctLoading id.
 */
package app.mart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import th.co.selrira.common.view.custom.CustomLoadingAnimation;
import th.in.robinhood.mart.R;

public final class ItemMartShopLandingLoadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLoadingAnimation ctLoading;

  private ItemMartShopLandingLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLoadingAnimation ctLoading) {
    this.rootView = rootView;
    this.ctLoading = ctLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMartShopLandingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mart_shop_landing_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMartShopLandingLoadingBinding bind(@NonNull View rootView) {
    // ctLoading is the only required child, so its id is the only one that can be reported
    // missing.
    CustomLoadingAnimation ctLoading = (CustomLoadingAnimation) ViewBindings.findChildViewById(rootView, R.id.ctLoading);
    if (ctLoading == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ctLoading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a ConstraintLayout.
    return new ItemMartShopLandingLoadingBinding((ConstraintLayout) rootView, ctLoading);
  }
}
