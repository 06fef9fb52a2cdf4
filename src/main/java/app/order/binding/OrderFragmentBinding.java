/*
 * Wraps the fragment_order layout, giving typed access to its loading view, its order RecyclerView
 * and its pull-to-refresh layout. inflate builds the view tree and passes it to bind, which
 * resolves the three children by id. If one is absent, bind throws an exception naming the first
 * missing id.
 */
package app.order.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import th.co.selrira.common.view.custom.CustomLoadingAnimationWithBackground;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.order.R;
import androidx.viewbinding.ViewBindings;

public final class OrderFragmentBinding {
  @NonNull
  public final CustomLoadingAnimationWithBackground loadingView;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final RobinPullToRefreshLayout refreshLayout;

  @NonNull
  private final ConstraintLayout root;

  private OrderFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull CustomLoadingAnimationWithBackground loadingView,
      @NonNull RecyclerView orderList, @NonNull RobinPullToRefreshLayout refreshLayout) {
    this.root = root;
    this.loadingView = loadingView;
    this.orderList = orderList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent's layout params, and attachment is
    // left to the check below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so the failure path reports the lookup that broke the
      // chain. The lookups stop at the first null.
      id = R.id.customLoading;
      CustomLoadingAnimationWithBackground loadingView =
          (CustomLoadingAnimationWithBackground) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvMyOrder;
      RecyclerView orderList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      RobinPullToRefreshLayout refreshLayout =
          (RobinPullToRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new OrderFragmentBinding((ConstraintLayout) rootView, loadingView, orderList,
          refreshLayout);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
