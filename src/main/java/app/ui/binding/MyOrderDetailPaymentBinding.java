/*
 * Binds the payment section of an order detail item: card type and wallet icons, a coin row
 * container, the masked card text, coin text and two titles. inflate builds the view tree from the
 * layout, and bind gathers the seven children by id in field order before casting the root to
 * ConstraintLayout. The first absent id stops the lookups and becomes the exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class MyOrderDetailPaymentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivWalletIcon;

  /**
   * Typed as LinearLayout, so that class's methods are available to callers without a cast.
   */
  @NonNull
  public final LinearLayout llWrapCoin;

  @NonNull
  public final TextView tvCardMask;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvPayByWalletTitle;

  @NonNull
  public final TextView tvPaymentTitle;

  /**
   * Private constructor; bind is the only caller and passes views it has already checked for null.
   */
  private MyOrderDetailPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCardType, @NonNull ImageView ivWalletIcon,
      @NonNull LinearLayout llWrapCoin, @NonNull TextView tvCardMask, @NonNull TextView tvCoin,
      @NonNull TextView tvPayByWalletTitle, @NonNull TextView tvPaymentTitle) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.ivWalletIcon = ivWalletIcon;
    this.llWrapCoin = llWrapCoin;
    this.tvCardMask = tvCardMask;
    this.tvCoin = tvCoin;
    this.tvPayByWalletTitle = tvPayByWalletTitle;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_order_detail_payment, parent, false);
    // Requires a non-null parent when attachToParent is true. Inflation itself never attaches, so
    // bind gets the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderDetailPaymentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.llWrapCoin;
      // Example: if both ivWalletIcon and tvCoin are missing, the break after ivWalletIcon leaves
      // id at R.id.ivWalletIcon and only that name is reported.
      LinearLayout llWrapCoin = ViewBindings.findChildViewById(rootView, id);
      if (llWrapCoin == null) {
        break missingId;
      }

      id = R.id.tvCardMask;
      TextView tvCardMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMask == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvPayByWalletTitle;
      TextView tvPayByWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayByWalletTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // All seven locals are non-null here, matching the @NonNull fields. The root cast can still
      // throw if the layout root is another type.
      return new MyOrderDetailPaymentBinding((ConstraintLayout) rootView, ivCardType, ivWalletIcon,
          llWrapCoin, tvCardMask, tvCoin, tvPayByWalletTitle, tvPaymentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
