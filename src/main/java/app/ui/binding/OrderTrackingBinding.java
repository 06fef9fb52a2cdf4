/*
 * Gives typed access to the fragment_order_tracking layout: inflate builds the tree without
 * attaching it, optionally adds it to the parent, then calls bind. bind looks up each required
 * view by id in a fixed order and stops at the first one absent. Only when every lookup succeeds
 * does bind pass all views to the private constructor, so a returned binding never holds a null
 * field. The root ConstraintLayout appears twice, as rootView behind getRoot and as the public
 * container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import th.co.selrira.view.custom.CustomAddress;
import th.co.selrira.view.custom.CustomGradientTextView;
import th.co.selrira.view.custom.CustomRiderRobinView;
import th.in.robinhood.R;

public final class OrderTrackingBinding {
  /**
   * Same object as container; kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancelOrder;

  /**
   * Not looked up by id: bind fills it by casting the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout csOrderStatus;

  @NonNull
  public final ConstraintLayout csPurchaseTitle;

  /**
   * bind casts straight to these project view classes, so the layout must declare customAddress
   * and customRiderRobinView as these types or their subclasses.
   */
  @NonNull
  public final CustomAddress customAddress;

  @NonNull
  public final CustomRiderRobinView customRiderRobinView;

  @NonNull
  public final FrameLayout flOrderAdMobBanner;

  @NonNull
  public final ImageView ivCardType;

  /**
   * bind casts the view with id ivStatus to LottieAnimationView, so declaring it as another type
   * in the layout makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView ivStatus;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final LinearLayout llAdsNative;

  @NonNull
  public final LinearLayout llOrderAdMobBanner;

  @NonNull
  public final LinearLayout llWrapCoin;

  @NonNull
  public final LinearLayout llWrapPaymentNickname;

  @NonNull
  public final LinearLayout llWrapVa;

  @NonNull
  public final SeekBar sbStatusBar;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvCardMask;

  @NonNull
  public final TextView tvCardNickName;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMethodPayment;

  @NonNull
  public final CustomGradientTextView tvOrderTrackingHelp;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPurchaseTitle;

  @NonNull
  public final TextView tvRiderArriveIn;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvWalletPrice;

  /**
   * Only bind calls this, after every lookup succeeded; it does no checks of its own and just
   * stores each reference.
   */
  private OrderTrackingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCancelOrder,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout csOrderStatus,
      @NonNull ConstraintLayout csPurchaseTitle, @NonNull CustomAddress customAddress,
      @NonNull CustomRiderRobinView customRiderRobinView,
      @NonNull FrameLayout flOrderAdMobBanner, @NonNull ImageView ivCardType,
      @NonNull LottieAnimationView ivStatus, @NonNull ImageView ivWalletIcon,
      @NonNull LinearLayout llAdsNative, @NonNull LinearLayout llOrderAdMobBanner,
      @NonNull LinearLayout llWrapCoin, @NonNull LinearLayout llWrapPaymentNickname,
      @NonNull LinearLayout llWrapVa, @NonNull SeekBar sbStatusBar, @NonNull ScrollView svContent,
      @NonNull TextView tvCardMask, @NonNull TextView tvCardNickName, @NonNull TextView tvCoin,
      @NonNull TextView tvMethodPayment, @NonNull CustomGradientTextView tvOrderTrackingHelp,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvPurchaseTitle,
      @NonNull TextView tvRiderArriveIn, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvWalletPrice) {
    this.rootView = rootView;
    this.btCancelOrder = btCancelOrder;
    this.container = container;
    this.csOrderStatus = csOrderStatus;
    this.csPurchaseTitle = csPurchaseTitle;
    this.customAddress = customAddress;
    this.customRiderRobinView = customRiderRobinView;
    this.flOrderAdMobBanner = flOrderAdMobBanner;
    this.ivCardType = ivCardType;
    this.ivStatus = ivStatus;
    this.ivWalletIcon = ivWalletIcon;
    this.llAdsNative = llAdsNative;
    this.llOrderAdMobBanner = llOrderAdMobBanner;
    this.llWrapCoin = llWrapCoin;
    this.llWrapPaymentNickname = llWrapPaymentNickname;
    this.llWrapVa = llWrapVa;
    this.sbStatusBar = sbStatusBar;
    this.svContent = svContent;
    this.tvCardMask = tvCardMask;
    this.tvCardNickName = tvCardNickName;
    this.tvCoin = tvCoin;
    this.tvMethodPayment = tvMethodPayment;
    this.tvOrderTrackingHelp = tvOrderTrackingHelp;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPurchaseTitle = tvPurchaseTitle;
    this.tvRiderArriveIn = tvRiderArriveIn;
    this.tvStatusTitle = tvStatusTitle;
    this.tvWalletPrice = tvWalletPrice;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for root; passing false keeps it
    // detached so attaching happens once, in the addView below.
    View root = inflater.inflate(R.layout.fragment_order_tracking, parent, false);
    // When attachToParent is true parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static OrderTrackingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btCancelOrder is checked first, so if it and tvWalletPrice are both absent, the exception
      // names btCancelOrder.
      id = R.id.btCancelOrder;
      // findChildViewById returns null when the id is not found under rootView; a view that exists
      // with a different type fails at the cast instead.
      TextView btCancelOrder = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btCancelOrder == null) {
        break missingId;
      }

      id = R.id.csOrderStatus;
      ConstraintLayout csOrderStatus = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csOrderStatus == null) {
        break missingId;
      }

      id = R.id.csPurchaseTitle;
      ConstraintLayout csPurchaseTitle = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.customAddress;
      CustomAddress customAddress = (CustomAddress) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (customAddress == null) {
        break missingId;
      }

      id = R.id.customRiderRobinView;
      CustomRiderRobinView customRiderRobinView = (CustomRiderRobinView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (customRiderRobinView == null) {
        break missingId;
      }

      id = R.id.flOrderAdMobBanner;
      FrameLayout flOrderAdMobBanner = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flOrderAdMobBanner == null) {
        break missingId;
      }

      id = R.id.ivCardType;
      ImageView ivCardType = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      LottieAnimationView ivStatus = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      ImageView ivWalletIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.llAdsNative;
      LinearLayout llAdsNative = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAdsNative == null) {
        break missingId;
      }

      id = R.id.llOrderAdMobBanner;
      LinearLayout llOrderAdMobBanner = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llOrderAdMobBanner == null) {
        break missingId;
      }

      id = R.id.llWrapCoin;
      LinearLayout llWrapCoin = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llWrapCoin == null) {
        break missingId;
      }

      id = R.id.llWrapPaymentNickname;
      LinearLayout llWrapPaymentNickname = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llWrapPaymentNickname == null) {
        break missingId;
      }

      id = R.id.llWrapVa;
      LinearLayout llWrapVa = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llWrapVa == null) {
        break missingId;
      }

      // The root cast sits between lookups: if all fourteen earlier views are present but the root
      // is not a ConstraintLayout, ClassCastException is thrown here, whereas a missing earlier
      // view still gives the missing-view exception first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.sbStatusBar;
      // Lookups resume after container is set; this order, not the field order, decides which
      // missing id gets reported.
      SeekBar sbStatusBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sbStatusBar == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvCardMask;
      TextView tvCardMask = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCardMask == null) {
        break missingId;
      }

      id = R.id.tvCardNickName;
      TextView tvCardNickName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCardNickName == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvMethodPayment;
      TextView tvMethodPayment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMethodPayment == null) {
        break missingId;
      }

      id = R.id.tvOrderTrackingHelp;
      CustomGradientTextView tvOrderTrackingHelp = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTrackingHelp == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      TextView tvPaymentAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTitle;
      TextView tvPurchaseTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.tvRiderArriveIn;
      TextView tvRiderArriveIn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRiderArriveIn == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // Last of the 26 lookups; getting past it means every required child is present.
      id = R.id.tvWalletPrice;
      TextView tvWalletPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvWalletPrice == null) {
        break missingId;
      }

      // rootView is cast again for the root argument; it is the same object as container, so
      // getRoot() and container always match.
      return new OrderTrackingBinding((ConstraintLayout) rootView, btCancelOrder, container,
          csOrderStatus, csPurchaseTitle, customAddress, customRiderRobinView, flOrderAdMobBanner,
          ivCardType, ivStatus, ivWalletIcon, llAdsNative, llOrderAdMobBanner, llWrapCoin,
          llWrapPaymentNickname, llWrapVa, sbStatusBar, svContent, tvCardMask, tvCardNickName,
          tvCoin, tvMethodPayment, tvOrderTrackingHelp, tvPaymentAmount, tvPurchaseTitle,
          tvRiderArriveIn, tvStatusTitle, tvWalletPrice);
    }
    // id still holds the failed lookup's id, so a first-missing tvCoin yields a resource name of
    // the form package:id/tvCoin.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
