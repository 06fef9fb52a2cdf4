/*
 * Binds the item_order_promotion_and_total_summary layout: inflate builds the tree, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up 24 child views by ID and
 * hands them with the root to the private constructor. The children are five ConstraintLayouts,
 * two ImageViews, two SwitchCompats, two TextViews and thirteen gradient text views drawn from two
 * different classes that share a simple name. Callers reach the children through the public final
 * fields and the root through getRoot. No binding is returned unless every child is present and
 * the root is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

/**
 * Instances come only from bind; each field refers to a view inside the tree rooted at rootView
 * and is never reassigned.
 */
public final class OrderPromotionTotalSummaryBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The five ConstraintLayout fields come first in bind's lookup order, so a layout missing one
     * of them reports it before any image, switch or text view is searched.
     */
    @NonNull
    public final ConstraintLayout clWrapCoinSection;

    @NonNull
    public final ConstraintLayout clWrapConvertRateSection;

    @NonNull
    public final ConstraintLayout clWrapPromotionCode;

    @NonNull
    public final ConstraintLayout clWrapTotalSummarySection;

    @NonNull
    public final ConstraintLayout clWrapWalletSection;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final ImageView ivWallet;

    /**
     * Declared as the AppCompat SwitchCompat, so the view under this ID must be that class or a
     * subclass, or bind's assignment throws ClassCastException.
     */
    @NonNull
    public final SwitchCompat switchCoin;

    @NonNull
    public final SwitchCompat switchWallet;

    /**
     * Uses the imported gradient text view class; ten fields share this type, while three use the
     * fully qualified class of the same simple name.
     */
    @NonNull
    public final CustomGradientTextView tvBasketPromo;

    @NonNull
    public final CustomGradientTextView tvCoinBalance;

    @NonNull
    public final CustomGradientTextView tvCoinCurrent;

    /**
     * A different class from the imported CustomGradientTextView despite the same simple name,
     * written fully qualified because the import already owns the short name. Code that treats
     * this field and tvCoinBalance as one type can only rely on what both classes share, such as
     * View.
     */
    @NonNull
    public final th.co.selrira.common.view.custom.CustomGradientTextView tvCoinUsage;

    /**
     * Plain TextView, so any TextView subclass under this ID satisfies the lookup.
     */
    @NonNull
    public final TextView tvConvertCoinRate;

    @NonNull
    public final CustomGradientTextView tvPayByWalletTitle;

    @NonNull
    public final CustomGradientTextView tvPayByWalletValue;

    @NonNull
    public final CustomGradientTextView tvPromoCode;

    @NonNull
    public final CustomGradientTextView tvPromoCodeTitle;

    @NonNull
    public final CustomGradientTextView tvPromoCodeValue;

    @NonNull
    public final TextView tvPromoNote;

    @NonNull
    public final CustomGradientTextView tvSummaryCostLsNormalTitle;

    @NonNull
    public final CustomGradientTextView tvSummaryCostLsValue;

    @NonNull
    public final th.co.selrira.common.view.custom.CustomGradientTextView tvWalletUsage;

    @NonNull
    public final th.co.selrira.common.view.custom.CustomGradientTextView tvWalletValue;

    /**
     * Only stores references; all lookups and checks happen in bind before this runs. Many
     * parameters share a type, so swapping two arguments in the call would still compile but bind
     * each field to the wrong view.
     */
    private OrderPromotionTotalSummaryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clWrapCoinSection,
            @NonNull ConstraintLayout clWrapConvertRateSection,
            @NonNull ConstraintLayout clWrapPromotionCode,
            @NonNull ConstraintLayout clWrapTotalSummarySection,
            @NonNull ConstraintLayout clWrapWalletSection,
            @NonNull ImageView ivCoin,
            @NonNull ImageView ivWallet,
            @NonNull SwitchCompat switchCoin,
            @NonNull SwitchCompat switchWallet,
            @NonNull CustomGradientTextView tvBasketPromo,
            @NonNull CustomGradientTextView tvCoinBalance,
            @NonNull CustomGradientTextView tvCoinCurrent,
            @NonNull th.co.selrira.common.view.custom.CustomGradientTextView tvCoinUsage,
            @NonNull TextView tvConvertCoinRate,
            @NonNull CustomGradientTextView tvPayByWalletTitle,
            @NonNull CustomGradientTextView tvPayByWalletValue,
            @NonNull CustomGradientTextView tvPromoCode,
            @NonNull CustomGradientTextView tvPromoCodeTitle,
            @NonNull CustomGradientTextView tvPromoCodeValue,
            @NonNull TextView tvPromoNote,
            @NonNull CustomGradientTextView tvSummaryCostLsNormalTitle,
            @NonNull CustomGradientTextView tvSummaryCostLsValue,
            @NonNull th.co.selrira.common.view.custom.CustomGradientTextView tvWalletUsage,
            @NonNull th.co.selrira.common.view.custom.CustomGradientTextView tvWalletValue) {
        this.rootView = rootView;
        this.clWrapCoinSection = clWrapCoinSection;
        this.clWrapConvertRateSection = clWrapConvertRateSection;
        this.clWrapPromotionCode = clWrapPromotionCode;
        this.clWrapTotalSummarySection = clWrapTotalSummarySection;
        this.clWrapWalletSection = clWrapWalletSection;
        this.ivCoin = ivCoin;
        this.ivWallet = ivWallet;
        this.switchCoin = switchCoin;
        this.switchWallet = switchWallet;
        this.tvBasketPromo = tvBasketPromo;
        this.tvCoinBalance = tvCoinBalance;
        this.tvCoinCurrent = tvCoinCurrent;
        this.tvCoinUsage = tvCoinUsage;
        this.tvConvertCoinRate = tvConvertCoinRate;
        this.tvPayByWalletTitle = tvPayByWalletTitle;
        this.tvPayByWalletValue = tvPayByWalletValue;
        this.tvPromoCode = tvPromoCode;
        this.tvPromoCodeTitle = tvPromoCodeTitle;
        this.tvPromoCodeValue = tvPromoCodeValue;
        this.tvPromoNote = tvPromoNote;
        this.tvSummaryCostLsNormalTitle = tvSummaryCostLsNormalTitle;
        this.tvSummaryCostLsValue = tvSummaryCostLsValue;
        this.tvWalletUsage = tvWalletUsage;
        this.tvWalletValue = tvWalletValue;
    }

    /**
     * Returns the same root bind received, so the caller and this binding share one view tree.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderPromotionTotalSummaryBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself; a non-null parent is
        // still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.item_order_promotion_and_total_summary, parent, false);
        // Attaching is done here by hand, so passing attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderPromotionTotalSummaryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID.
        int id;
        // Each break jumps past the return to the throw with id left at the failed lookup. For
        // example, if the first 23 views exist and only tvWalletValue is missing, all 23 are found
        // and discarded before the message names tvWalletValue.
        missingId: {
            id = R.id.clWrapCoinSection;
            ConstraintLayout clWrapCoinSection = ViewBindings.findChildViewById(rootView, id);
            if (clWrapCoinSection == null) {
                break missingId;
            }

            id = R.id.clWrapConvertRateSection;
            ConstraintLayout clWrapConvertRateSection = ViewBindings.findChildViewById(rootView, id);
            if (clWrapConvertRateSection == null) {
                break missingId;
            }

            id = R.id.clWrapPromotionCode;
            ConstraintLayout clWrapPromotionCode = ViewBindings.findChildViewById(rootView, id);
            if (clWrapPromotionCode == null) {
                break missingId;
            }

            id = R.id.clWrapTotalSummarySection;
            ConstraintLayout clWrapTotalSummarySection = ViewBindings.findChildViewById(rootView, id);
            if (clWrapTotalSummarySection == null) {
                break missingId;
            }

            id = R.id.clWrapWalletSection;
            ConstraintLayout clWrapWalletSection = ViewBindings.findChildViewById(rootView, id);
            if (clWrapWalletSection == null) {
                break missingId;
            }

            id = R.id.ivCoin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.ivWallet;
            ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
            if (ivWallet == null) {
                break missingId;
            }

            // Switch lookups come after both ImageViews, so a missing ivWallet is reported even
            // when switchCoin is absent too.
            id = R.id.switchCoin;
            SwitchCompat switchCoin = ViewBindings.findChildViewById(rootView, id);
            if (switchCoin == null) {
                break missingId;
            }

            id = R.id.switchWallet;
            SwitchCompat switchWallet = ViewBindings.findChildViewById(rootView, id);
            if (switchWallet == null) {
                break missingId;
            }

            id = R.id.tvBasketPromo;
            CustomGradientTextView tvBasketPromo = ViewBindings.findChildViewById(rootView, id);
            if (tvBasketPromo == null) {
                break missingId;
            }

            id = R.id.tvCoinBalance;
            CustomGradientTextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinBalance == null) {
                break missingId;
            }

            id = R.id.tvCoinCurrent;
            CustomGradientTextView tvCoinCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinCurrent == null) {
                break missingId;
            }

            // The inferred type here is the fully qualified class, so this lookup casts to it. A
            // view under R.id.tvCoinUsage that is not an instance of this class fails the cast
            // with ClassCastException instead of taking the missing-view path.
            id = R.id.tvCoinUsage;
            th.co.selrira.common.view.custom.CustomGradientTextView tvCoinUsage =
                    ViewBindings.findChildViewById(rootView, id);
            if (tvCoinUsage == null) {
                break missingId;
            }

            id = R.id.tvConvertCoinRate;
            TextView tvConvertCoinRate = ViewBindings.findChildViewById(rootView, id);
            if (tvConvertCoinRate == null) {
                break missingId;
            }

            id = R.id.tvPayByWalletTitle;
            CustomGradientTextView tvPayByWalletTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayByWalletTitle == null) {
                break missingId;
            }

            id = R.id.tvPayByWalletValue;
            CustomGradientTextView tvPayByWalletValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPayByWalletValue == null) {
                break missingId;
            }

            id = R.id.tvPromoCode;
            CustomGradientTextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCode == null) {
                break missingId;
            }

            id = R.id.tvPromoCodeTitle;
            CustomGradientTextView tvPromoCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCodeTitle == null) {
                break missingId;
            }

            id = R.id.tvPromoCodeValue;
            CustomGradientTextView tvPromoCodeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCodeValue == null) {
                break missingId;
            }

            id = R.id.tvPromoNote;
            TextView tvPromoNote = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoNote == null) {
                break missingId;
            }

            id = R.id.tvSummaryCostLsNormalTitle;
            CustomGradientTextView tvSummaryCostLsNormalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryCostLsNormalTitle == null) {
                break missingId;
            }

            id = R.id.tvSummaryCostLsValue;
            CustomGradientTextView tvSummaryCostLsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryCostLsValue == null) {
                break missingId;
            }

            // tvWalletUsage and tvWalletValue, like tvCoinUsage, are looked up as the fully
            // qualified class, so the same cast rule applies to both.
            id = R.id.tvWalletUsage;
            th.co.selrira.common.view.custom.CustomGradientTextView tvWalletUsage =
                    ViewBindings.findChildViewById(rootView, id);
            if (tvWalletUsage == null) {
                break missingId;
            }

            // Last of the 24 checks; passing it means every child was found.
            id = R.id.tvWalletValue;
            th.co.selrira.common.view.custom.CustomGradientTextView tvWalletValue =
                    ViewBindings.findChildViewById(rootView, id);
            if (tvWalletValue == null) {
                break missingId;
            }

            // The cast on rootView is the one check left, and it throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new OrderPromotionTotalSummaryBinding((ConstraintLayout) rootView, clWrapCoinSection,
                    clWrapConvertRateSection, clWrapPromotionCode, clWrapTotalSummarySection,
                    clWrapWalletSection, ivCoin, ivWallet, switchCoin, switchWallet, tvBasketPromo,
                    tvCoinBalance, tvCoinCurrent, tvCoinUsage, tvConvertCoinRate, tvPayByWalletTitle,
                    tvPayByWalletValue, tvPromoCode, tvPromoCodeTitle, tvPromoCodeValue, tvPromoNote,
                    tvSummaryCostLsNormalTitle, tvSummaryCostLsValue, tvWalletUsage, tvWalletValue);
        }
        // Every child uses the same message form, such as <package>:id/switchWallet when that
        // switch is absent, so the name alone tells which lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
