/*
 * Binds a small-order-fee item layout made of an icon image, a title text and a value text.
 * inflate creates the view and calls bind, which resolves the three children in order and throws
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class ItemBasketSmallOrderFeeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this, after all three lookups.
   */
  private ItemBasketSmallOrderFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconInfo, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivIconInfo = ivIconInfo;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketSmallOrderFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; when attaching is
    // requested, the addView below does it.
    View root = inflater.inflate(R.layout.item_basket_small_order_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketSmallOrderFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIconInfo;
      ImageView ivIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemBasketSmallOrderFeeBinding((ConstraintLayout) rootView, ivIconInfo, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
