/*
 * Gives typed access to the views of the main landing layout: the same containers, search views
 * and error views that GuestLandingBinding handles, plus a basket button, a floating navigation
 * menu and an order-tracking container. inflate inflates the layout detached, optionally adds it
 * to a parent, and passes the root to bind. bind resolves eleven children by id in a fixed order
 * and builds the holder only when all are present. The root is cast to RelativeLayout and exposed
 * both through getRootView and as rootLayout. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomPrimaryButtonWithIcon;
import th.co.selrira.common.view.custom.FloatingNavigateMenu;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.co.selrira.view.custom.CustomStateLayout;
import th.in.robinhood.R;

public final class LandingBinding {
  /**
   * Holds the same instance as rootLayout; getRootView returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomPrimaryButtonWithIcon basketButton;

  @NonNull
  public final CoordinatorLayout mainLandingContainer;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final CustomStateLayout errorState;

  @NonNull
  public final FloatingNavigateMenu navigationMenu;

  @NonNull
  public final FrameLayout landingContainer;

  @NonNull
  public final FrameLayout orderTrackingContainer;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView errorScrollView;

  @NonNull
  public final RobinPullToRefreshLayout errorSwipeRefresh;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private LandingBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomPrimaryButtonWithIcon basketButton,
      @NonNull CoordinatorLayout mainLandingContainer, @NonNull ConstraintLayout searchLayout,
      @NonNull CustomStateLayout errorState, @NonNull FloatingNavigateMenu navigationMenu,
      @NonNull FrameLayout landingContainer, @NonNull FrameLayout orderTrackingContainer,
      @NonNull FrameLayout menuContainer, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout rootLayout, @NonNull NestedScrollView errorScrollView,
      @NonNull RobinPullToRefreshLayout errorSwipeRefresh) {
    this.rootView = rootView;
    this.basketButton = basketButton;
    this.mainLandingContainer = mainLandingContainer;
    this.searchLayout = searchLayout;
    this.errorState = errorState;
    this.navigationMenu = navigationMenu;
    this.landingContainer = landingContainer;
    this.orderTrackingContainer = orderTrackingContainer;
    this.menuContainer = menuContainer;
    this.searchIcon = searchIcon;
    this.rootLayout = rootLayout;
    this.errorScrollView = errorScrollView;
    this.errorSwipeRefresh = errorSwipeRefresh;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * A convenience for callers with no container: no parent is used and nothing is attached.
   */
  @NonNull
  public static LandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the inflated root itself. With true it
    // would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the labelled block knows which
    // view was missing.
    int id;
    // A break from any failed lookup leaves this block before the constructor runs. Order matters
    // for the message: if btBasket and flMenu were both absent, only btBasket would be reported,
    // because the scan stops at the first null.
    missingId: {
      id = R.id.btBasket;
      CustomPrimaryButtonWithIcon basketButton = ViewBindings.findChildViewById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }

      id = R.id.cnMainLanding;
      CoordinatorLayout mainLandingContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainLandingContainer == null) {
        break missingId;
      }

      id = R.id.csLayoutSearch;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.customErrorState;
      CustomStateLayout errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.fabNavigationMenu;
      FloatingNavigateMenu navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = R.id.flContainerLanding;
      FrameLayout landingContainer = ViewBindings.findChildViewById(rootView, id);
      if (landingContainer == null) {
        break missingId;
      }

      id = R.id.flContainerOrderTracking;
      FrameLayout orderTrackingContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingContainer == null) {
        break missingId;
      }

      id = R.id.flMenu;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scrollError;
      NestedScrollView errorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (errorScrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshError;
      RobinPullToRefreshLayout errorSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (errorSwipeRefresh == null) {
        break missingId;
      }

      // rootView is cast again here; it and rootLayout are the same object.
      return new LandingBinding((RelativeLayout) rootView, basketButton, mainLandingContainer,
          searchLayout, errorState, navigationMenu, landingContainer, orderTrackingContainer,
          menuContainer, searchIcon, rootLayout, errorScrollView, errorSwipeRefresh);
    }
    // Runs only after a break; the resource name of the last id tried makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
