/*
 * Binds a basket purchase item layout built from two constraint containers, a linear row, two
 * images, three text views and a custom outline edit text without title. inflate builds the tree,
 * optionally adds it to parent, and hands it to bind. bind resolves nine child views in a fixed
 * sequence and returns a binding only when all are found; otherwise it throws with the resource
 * name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditTextWithOutTitle;
import th.in.robinhood.R;

/**
 * Only bind can create this, so each public field refers to a view found under the root.
 */
public final class ItemBasketPurchaseBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csLayoutPointX;

  @NonNull
  public final CustomCommonOutlineEditTextWithOutTitle etPhoneNumber;

  @NonNull
  public final ImageView ivBasketPurchaseLogo;

  @NonNull
  public final ImageView ivPointX;

  @NonNull
  public final LinearLayout llCardMaskNumber;

  @NonNull
  public final ConstraintLayout lyPaymentMethod;

  @NonNull
  public final TextView tvBasketPurchaseTitle;

  @NonNull
  public final TextView tvBasketRemindingPurchase;

  @NonNull
  public final TextView tvCardMask;

  /**
   * Takes views that bind has already checked; it only assigns them.
   */
  private ItemBasketPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csLayoutPointX,
      @NonNull CustomCommonOutlineEditTextWithOutTitle etPhoneNumber,
      @NonNull ImageView ivBasketPurchaseLogo, @NonNull ImageView ivPointX,
      @NonNull LinearLayout llCardMaskNumber, @NonNull ConstraintLayout lyPaymentMethod,
      @NonNull TextView tvBasketPurchaseTitle, @NonNull TextView tvBasketRemindingPurchase,
      @NonNull TextView tvCardMask) {
    this.rootView = rootView;
    this.csLayoutPointX = csLayoutPointX;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBasketPurchaseLogo = ivBasketPurchaseLogo;
    this.ivPointX = ivPointX;
    this.llCardMaskNumber = llCardMaskNumber;
    this.lyPaymentMethod = lyPaymentMethod;
    this.tvBasketPurchaseTitle = tvBasketPurchaseTitle;
    this.tvBasketRemindingPurchase = tvBasketRemindingPurchase;
    this.tvCardMask = tvCardMask;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, while the layout params are
    // still computed against parent when parent is non-null.
    View root = inflater.inflate(R.layout.item_basket_purchase, parent, false);
    // When true, the root is added as parent's last child before bind runs, so bind sees the same
    // tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketPurchaseBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the error path after the labeled block reads it.
    int id;
    missingId: {
      // First lookup, so a missing csLayoutPointX is reported even if later views are missing too.
      id = R.id.csLayoutPointX;
      ConstraintLayout csLayoutPointX = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutPointX == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      CustomCommonOutlineEditTextWithOutTitle etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivBasketPurchaseLogo;
      ImageView ivBasketPurchaseLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBasketPurchaseLogo == null) {
        break missingId;
      }

      id = R.id.ivPointX;
      ImageView ivPointX = ViewBindings.findChildViewById(rootView, id);
      if (ivPointX == null) {
        break missingId;
      }

      id = R.id.llCardMaskNumber;
      LinearLayout llCardMaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCardMaskNumber == null) {
        break missingId;
      }

      id = R.id.lyPaymentMethod;
      ConstraintLayout lyPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (lyPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvBasketPurchaseTitle;
      TextView tvBasketPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.tvBasketRemindingPurchase;
      TextView tvBasketRemindingPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketRemindingPurchase == null) {
        break missingId;
      }

      id = R.id.tvCardMask;
      TextView tvCardMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMask == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast also requires the root to be a ConstraintLayout.
      return new ItemBasketPurchaseBinding((ConstraintLayout) rootView, csLayoutPointX,
          etPhoneNumber, ivBasketPurchaseLogo, ivPointX, llCardMaskNumber, lyPaymentMethod,
          tvBasketPurchaseTitle, tvBasketRemindingPurchase, tvCardMask);
    }
    // getResourceName gives the package:type/entry form of the ID, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
