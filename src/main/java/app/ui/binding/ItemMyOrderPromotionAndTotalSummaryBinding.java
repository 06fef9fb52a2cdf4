/*
 * Holds typed references to the views of the order promotion and total summary item: four
 * ConstraintLayout sections for coin, promotion code, total summary and wallet, a coin icon, and
 * ten gradient text views. The text views come from two classes that share a simple name, so each
 * field, constructor parameter and cast names the exact class the layout uses. The three-argument
 * inflate builds the tree and passes its root to bind, which looks up all fifteen children in
 * field order. bind returns an instance only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class ItemMyOrderPromotionAndTotalSummaryBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks up the four clWrap sections first, in the order these fields are declared.
   */
  @NonNull
  public final ConstraintLayout clWrapCoinSection;

  @NonNull
  public final ConstraintLayout clWrapPromotionCode;

  @NonNull
  public final ConstraintLayout clWrapTotalSummarySection;

  @NonNull
  public final ConstraintLayout clWrapWalletSection;

  @NonNull
  public final ImageView ivCoin;

  /**
   * Uses the imported CustomGradientTextView, as do the three tvPromoCode fields and both
   * tvSummaryCostLs fields, so six of the ten text views use this class.
   */
  @NonNull
  public final CustomGradientTextView tvBasketPromo;

  /**
   * This field and tvCoinValue, tvWalletUsage and tvWalletValue use the CustomGradientTextView
   * from th.co.selrira.common.view.custom, not the imported one. The two classes share a simple
   * name, so the full name keeps each cast in bind matching the type the layout declares.
   */
  @NonNull
  public final th.co.selrira.common.view.custom.CustomGradientTextView tvCoinTitle;

  @NonNull
  public final th.co.selrira.common.view.custom.CustomGradientTextView tvCoinValue;

  @NonNull
  public final CustomGradientTextView tvPromoCode;

  @NonNull
  public final CustomGradientTextView tvPromoCodeTitle;

  @NonNull
  public final CustomGradientTextView tvPromoCodeValue;

  @NonNull
  public final CustomGradientTextView tvSummaryCostLsNormalTitle;

  @NonNull
  public final CustomGradientTextView tvSummaryCostLsValue;

  @NonNull
  public final th.co.selrira.common.view.custom.CustomGradientTextView tvWalletUsage;

  @NonNull
  public final th.co.selrira.common.view.custom.CustomGradientTextView tvWalletValue;

  /**
   * Parameter order matches the argument order in bind's return. Positions typed with the other
   * CustomGradientTextView class accept only that class or its subclasses.
   */
  private ItemMyOrderPromotionAndTotalSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWrapCoinSection, @NonNull ConstraintLayout clWrapPromotionCode,
      @NonNull ConstraintLayout clWrapTotalSummarySection,
      @NonNull ConstraintLayout clWrapWalletSection, @NonNull ImageView ivCoin,
      @NonNull CustomGradientTextView tvBasketPromo,
      @NonNull th.co.selrira.common.view.custom.CustomGradientTextView tvCoinTitle,
      @NonNull th.co.selrira.common.view.custom.CustomGradientTextView tvCoinValue,
      @NonNull CustomGradientTextView tvPromoCode,
      @NonNull CustomGradientTextView tvPromoCodeTitle,
      @NonNull CustomGradientTextView tvPromoCodeValue,
      @NonNull CustomGradientTextView tvSummaryCostLsNormalTitle,
      @NonNull CustomGradientTextView tvSummaryCostLsValue,
      @NonNull th.co.selrira.common.view.custom.CustomGradientTextView tvWalletUsage,
      @NonNull th.co.selrira.common.view.custom.CustomGradientTextView tvWalletValue) {
    this.rootView = rootView;
    this.clWrapCoinSection = clWrapCoinSection;
    this.clWrapPromotionCode = clWrapPromotionCode;
    this.clWrapTotalSummarySection = clWrapTotalSummarySection;
    this.clWrapWalletSection = clWrapWalletSection;
    this.ivCoin = ivCoin;
    this.tvBasketPromo = tvBasketPromo;
    this.tvCoinTitle = tvCoinTitle;
    this.tvCoinValue = tvCoinValue;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoCodeTitle = tvPromoCodeTitle;
    this.tvPromoCodeValue = tvPromoCodeValue;
    this.tvSummaryCostLsNormalTitle = tvSummaryCostLsNormalTitle;
    this.tvSummaryCostLsValue = tvSummaryCostLsValue;
    this.tvWalletUsage = tvWalletUsage;
    this.tvWalletValue = tvWalletValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderPromotionAndTotalSummaryBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_my_order_promotion_and_total_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderPromotionAndTotalSummaryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still set to the id that failed,
    // which skips the return.
    missingId: {
      id = R.id.clWrapCoinSection;
      ConstraintLayout clWrapCoinSection =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clWrapCoinSection == null) {
        break missingId;
      }

      id = R.id.clWrapPromotionCode;
      ConstraintLayout clWrapPromotionCode =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clWrapPromotionCode == null) {
        break missingId;
      }

      id = R.id.clWrapTotalSummarySection;
      ConstraintLayout clWrapTotalSummarySection =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clWrapTotalSummarySection == null) {
        break missingId;
      }

      id = R.id.clWrapWalletSection;
      ConstraintLayout clWrapWalletSection =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clWrapWalletSection == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvBasketPromo;
      // Cast to the imported class, so a view of an unrelated class at this id throws
      // ClassCastException rather than breaking out of the block.
      CustomGradientTextView tvBasketPromo =
          (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBasketPromo == null) {
        break missingId;
      }

      id = R.id.tvCoinTitle;
      // The fully qualified cast selects the other CustomGradientTextView class; the view at this
      // id must be that class or a subclass of it.
      th.co.selrira.common.view.custom.CustomGradientTextView tvCoinTitle =
          (th.co.selrira.common.view.custom.CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(
              rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      th.co.selrira.common.view.custom.CustomGradientTextView tvCoinValue =
          (th.co.selrira.common.view.custom.CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(
              rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      CustomGradientTextView tvPromoCode =
          (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeTitle;
      CustomGradientTextView tvPromoCodeTitle =
          (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeValue;
      CustomGradientTextView tvPromoCodeValue =
          (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryCostLsNormalTitle;
      CustomGradientTextView tvSummaryCostLsNormalTitle =
          (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryCostLsNormalTitle == null) {
        break missingId;
      }

      id = R.id.tvSummaryCostLsValue;
      CustomGradientTextView tvSummaryCostLsValue =
          (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryCostLsValue == null) {
        break missingId;
      }

      id = R.id.tvWalletUsage;
      // The wallet pair uses the same fully qualified class as the coin pair, not the imported
      // one.
      th.co.selrira.common.view.custom.CustomGradientTextView tvWalletUsage =
          (th.co.selrira.common.view.custom.CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(
              rootView, id);
      if (tvWalletUsage == null) {
        break missingId;
      }

      id = R.id.tvWalletValue;
      th.co.selrira.common.view.custom.CustomGradientTextView tvWalletValue =
          (th.co.selrira.common.view.custom.CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(
              rootView, id);
      if (tvWalletValue == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups pass. The cast of the root here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemMyOrderPromotionAndTotalSummaryBinding((ConstraintLayout) rootView,
          clWrapCoinSection, clWrapPromotionCode, clWrapTotalSummarySection, clWrapWalletSection,
          ivCoin, tvBasketPromo, tvCoinTitle, tvCoinValue, tvPromoCode, tvPromoCodeTitle,
          tvPromoCodeValue, tvSummaryCostLsNormalTitle, tvSummaryCostLsValue, tvWalletUsage,
          tvWalletValue);
    }
    // For example, if tvCoinTitle is absent, the four sections, ivCoin and tvBasketPromo pass. id
    // then holds the tvCoinTitle id, and the message ends with a name in the form
    // package:id/tvCoinTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
