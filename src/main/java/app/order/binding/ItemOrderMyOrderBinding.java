/*
 * Gives typed access to the views of the item_order_my_order row layout. inflate creates the tree
 * from that layout and hands it to bind. bind looks up the nine child views by id in a fixed order
 * and either returns a holder with all of them or throws naming the first one not found. The
 * holder keeps the root for getRoot and exposes each child as a public final field, so callers
 * never look views up themselves.
 */
package app.order.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.order.R;

public final class ItemOrderMyOrderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMyOrderStatus;

  @NonNull
  public final ImageView ivPointSeparator;

  @NonNull
  public final TextView tvItemQuantity;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final CustomGradientTextView tvOrderStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final CustomGradientTextView tvSendAgain;

  /**
   * Declared as a plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View vwSeparator;

  private ItemOrderMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMyOrderStatus, @NonNull ImageView ivPointSeparator,
      @NonNull TextView tvItemQuantity, @NonNull TextView tvMerchantName,
      @NonNull TextView tvOrderDate, @NonNull CustomGradientTextView tvOrderStatus,
      @NonNull TextView tvPrice, @NonNull CustomGradientTextView tvSendAgain,
      @NonNull View vwSeparator) {
    this.rootView = rootView;
    this.ivMyOrderStatus = ivMyOrderStatus;
    this.ivPointSeparator = ivPointSeparator;
    this.tvItemQuantity = tvItemQuantity;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvSendAgain = tvSendAgain;
    this.vwSeparator = vwSeparator;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so layout params come from parent, then added by hand when
    // attachToParent is true; a null parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.item_order_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMyOrderBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports the id last looked up.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id that
      // failed; for example, a missing tvPrice leaves id equal to R.id.tvPrice.
      id = R.id.ivMyOrderStatus;
      ImageView ivMyOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMyOrderStatus == null) {
        break missingId;
      }

      id = R.id.ivPointSeparator;
      ImageView ivPointSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivPointSeparator == null) {
        break missingId;
      }

      id = R.id.tvItemQuantity;
      TextView tvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantity == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      CustomGradientTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSendAgain;
      CustomGradientTextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.vwSeparator;
      View vwSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vwSeparator == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; a different root
      // type throws ClassCastException here.
      return new ItemOrderMyOrderBinding((ConstraintLayout) rootView, ivMyOrderStatus,
          ivPointSeparator, tvItemQuantity, tvMerchantName, tvOrderDate, tvOrderStatus, tvPrice,
          tvSendAgain, vwSeparator);
    }
    // Reached only through break, so every successful path returns above and never formats a
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
