/*
 * Holds fifteen view references for a payment summary layout, four ConstraintLayout sections and
 * eleven text views, plus the OrderViewModel they are bound to. A concrete subclass locates the
 * views, passes them to the constructor in its parameter order and implements setViewModel.
 */
package app.order.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class OrderSummaryBinding extends ViewDataBinding {

    // field val layoutPromo
    @NonNull
    public final ConstraintLayout layoutPromo;
    // field val tvTitle
    @NonNull
    public final TextView tvTitle;
    // field val costCoin
    @NonNull
    public final CustomGradientTextView costCoin;
    // field val costWallet
    @NonNull
    public final CustomGradientTextView costWallet;
    // field val textPromo
    @NonNull
    public final CustomGradientTextView textPromo;
    // field val tvPromoCodeTitle
    @NonNull
    public final CustomGradientTextView tvPromoCodeTitle;
    // field val costTotal
    @NonNull
    public final CustomGradientTextView costTotal;
    // field val layoutBasket
    @NonNull
    public final ConstraintLayout layoutBasket;
    // field val tvBasketPromo
    @NonNull
    public final CustomGradientTextView tvBasketPromo;
    // field val layoutWallet
    @NonNull
    public final ConstraintLayout layoutWallet;
    // field val tvPaidByCoinTitle
    @NonNull
    public final CustomGradientTextView tvPaidByCoinTitle;
    // field val tvPaidByWalletTitle
    @NonNull
    public final CustomGradientTextView tvPaidByWalletTitle;
    // field val layoutSummary
    @NonNull
    public final ConstraintLayout layoutSummary;
    // field val tvSummaryCostLsNormalTitle
    @NonNull
    public final CustomGradientTextView tvSummaryCostLsNormalTitle;
    // field val tvSummaryCostLsValue
    @NonNull
    public final CustomGradientTextView tvSummaryCostLsValue;
    // variables
    protected app.factories.composite.OrderViewModel viewModel;

    /**
     * Parameters run in a different order from the field declarations. The four layouts share one
     * type and ten text views share another, so out-of-order arguments still compile and land in
     * the wrong fields; callers must follow this parameter order.
     */
    protected OrderSummaryBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutBasket
        , androidx.constraintlayout.widget.ConstraintLayout layoutPromo
        , androidx.constraintlayout.widget.ConstraintLayout layoutWallet
        , androidx.constraintlayout.widget.ConstraintLayout layoutSummary
        , th.co.selrira.common.view.custom.CustomGradientTextView tvBasketPromo
        , TextView tvTitle
        , th.co.selrira.common.view.custom.CustomGradientTextView tvPaidByCoinTitle
        , th.co.selrira.common.view.custom.CustomGradientTextView costCoin
        , th.co.selrira.common.view.custom.CustomGradientTextView tvPaidByWalletTitle
        , th.co.selrira.common.view.custom.CustomGradientTextView costWallet
        , th.co.selrira.common.view.custom.CustomGradientTextView textPromo
        , th.co.selrira.common.view.custom.CustomGradientTextView tvPromoCodeTitle
        , th.co.selrira.common.view.custom.CustomGradientTextView costTotal
        , th.co.selrira.common.view.custom.CustomGradientTextView tvSummaryCostLsNormalTitle
        , th.co.selrira.common.view.custom.CustomGradientTextView tvSummaryCostLsValue
    ) {
        // localFieldCount goes to the base class as the number of observed data slots;
        // OrderPaymentSummaryBinding passes 1.
        super(bindingComponent, root_, localFieldCount);
        this.layoutBasket = layoutBasket;
        this.layoutPromo = layoutPromo;
        this.layoutWallet = layoutWallet;
        this.layoutSummary = layoutSummary;
        this.tvBasketPromo = tvBasketPromo;
        this.tvTitle = tvTitle;
        this.tvPaidByCoinTitle = tvPaidByCoinTitle;
        this.costCoin = costCoin;
        this.tvPaidByWalletTitle = tvPaidByWalletTitle;
        this.costWallet = costWallet;
        this.textPromo = textPromo;
        this.tvPromoCodeTitle = tvPromoCodeTitle;
        this.costTotal = costTotal;
        this.tvSummaryCostLsNormalTitle = tvSummaryCostLsNormalTitle;
        this.tvSummaryCostLsValue = tvSummaryCostLsValue;
    }

    /**
     * OrderPaymentSummaryBinding's implementation stores the model, sets bit 0x2 and requests a
     * rebind.
     */
    public abstract void setViewModel(app.factories.composite.OrderViewModel viewModel);
}
