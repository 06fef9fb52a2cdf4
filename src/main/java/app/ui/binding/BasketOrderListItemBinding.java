/*
 * Binds a list-row layout whose single required child is a RecyclerView, giving the nested basket
 * order list a typed reference. inflate creates the row and delegates to bind. bind throws a
 * NullPointerException naming the id when the RecyclerView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class BasketOrderListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView basketOrderList;

  private BasketOrderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView basketOrderList) {
    this.rootView = rootView;
    this.basketOrderList = basketOrderList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the row root. Attachment, if requested,
    // happens explicitly next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basket_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvBasketOrderList;
      RecyclerView basketOrderList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (basketOrderList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new BasketOrderListItemBinding((ConstraintLayout) rootView, basketOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
