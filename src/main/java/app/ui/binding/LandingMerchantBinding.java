/*
 * Binds the activity_landing_merchant layout: a ConstraintLayout root with a basket button, a
 * CoordinatorLayout, three CustomStateLayout views and a RecyclerView. Both inflate overloads end
 * in bind, the only caller of the private constructor. bind looks up six children in a fixed order
 * and either returns a fully populated binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomPrimaryButtonWithIcon;
import th.co.selrira.view.custom.CustomStateLayout;
import th.in.robinhood.R;

public final class LandingMerchantBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomPrimaryButtonWithIcon btBasket;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomStateLayout customStateError;

  @NonNull
  public final CustomStateLayout customStateNotFound;

  @NonNull
  public final CustomStateLayout customStateOutOfService;

  @NonNull
  public final RecyclerView rvMenuList;

  private LandingMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomPrimaryButtonWithIcon btBasket,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull CustomStateLayout customStateError,
      @NonNull CustomStateLayout customStateNotFound,
      @NonNull CustomStateLayout customStateOutOfService, @NonNull RecyclerView rvMenuList) {
    this.rootView = rootView;
    this.btBasket = btBasket;
    this.coordinatorLayout = coordinatorLayout;
    this.rootLayout = rootLayout;
    this.customStateError = customStateError;
    this.customStateNotFound = customStateNotFound;
    this.customStateOutOfService = customStateOutOfService;
    this.rvMenuList = rvMenuList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingMerchantBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With a parent, only its layout parameters are used during inflation; addView then attaches
    // the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_landing_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingMerchantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btBasket;
      CustomPrimaryButtonWithIcon btBasket = ViewBindings.findChildViewById(rootView, id);
      if (btBasket == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The cast sits after the first two lookups. If btBasket or coordinatorLayout is missing,
      // the missing-view error wins; if both are found and the root is not a ConstraintLayout,
      // ClassCastException is thrown here instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.customStateError;
      CustomStateLayout customStateError = ViewBindings.findChildViewById(rootView, id);
      if (customStateError == null) {
        break missingId;
      }

      id = R.id.customStateNotFound;
      CustomStateLayout customStateNotFound = ViewBindings.findChildViewById(rootView, id);
      if (customStateNotFound == null) {
        break missingId;
      }

      id = R.id.customStateOutOfService;
      CustomStateLayout customStateOutOfService = ViewBindings.findChildViewById(rootView, id);
      if (customStateOutOfService == null) {
        break missingId;
      }

      id = R.id.rvMenuList;
      RecyclerView rvMenuList = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuList == null) {
        break missingId;
      }

      return new LandingMerchantBinding((ConstraintLayout) rootView, btBasket, coordinatorLayout,
          rootLayout, customStateError, customStateNotFound, customStateOutOfService, rvMenuList);
    }
    // id is set just before each lookup, so it names the failing one. For example, if only
    // customStateNotFound is missing, the message carries R.id.customStateNotFound's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
