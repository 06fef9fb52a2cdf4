/*
 * Binds the basket summary card from one OrderCalculate2 and an optional PromotionCodeDisplay: the
 * wallet balance and switch, the coin payment section, the conversion rate, the total amount and
 * the promotion code row. bindItem is the only public entry point and runs the private binders in
 * a fixed order. Several binders write the same views, so later steps override earlier ones.
 * Switch changes are passed to ScreenListener through setFlags and setBusy, and taps on the
 * promotion views call onDetach. A null calculation is accepted throughout and sends the wallet
 * and coin parts to their error states.
 */
package app.basket.ui2

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BalanceStatus
import app.common.enums.CoinDiscountType
import app.common.enums.ToggleState
import app.consent.model2.OrderType
import app.listener.ScreenListener
import app.order.model2.OrderCalculate2
import app.promotion3.PromotionCodeDisplay
import app.ui.binding.OrderPromotionTotalSummaryBinding
import app.util2.formatWithTwoDecimals
import app.util2.invokeIf
import app.util2.negate
import app.util3.formatSmart
import app.util3.formatTwoDecimals
import app.util3.orZero
import th.`in`.robinhood.R
import res.ids.hide
import res.ids.show

/**
 * The holder keeps no per-item state besides the binding, so each bindItem call must reset every
 * view it shows for a recycled row.
 */
class CoinBasketViewHolder(
    itemBinding: OrderPromotionTotalSummaryBinding,
    private val listener: ScreenListener
) : RecyclerView.ViewHolder(itemBinding.root) {

    private val binding = itemBinding

    // Sub Methods
    private fun isFlatOrPercentCoin(promotionCodeDisplay: PromotionCodeDisplay?): Boolean {
        // Compares the discountType string with the enum names, so only FLAT_COIN or PERCENT_COIN
        // match, and a null display gives false.
        return promotionCodeDisplay?.discountType == CoinDiscountType.FLAT_COIN.name
                || promotionCodeDisplay?.discountType == CoinDiscountType.PERCENT_COIN.name

    }

    private fun isDelivery(promotionCodeDisplay: PromotionCodeDisplay?): Boolean {
        // A null display yields null, which never equals the name, so it counts as not delivery.
        return promotionCodeDisplay?.discountFor == OrderType.DELIVERY.name
    }

    private fun isCoinAvailable(calculate: OrderCalculate2?): Boolean {
        // An insufficient-balance status wins over any balance. Otherwise coinBalance is parsed
        // from text, so "12.50" gives 12.5 and counts as available while "0" does not. A missing
        // or unparsable value is passed through orZero before the comparison with 0.0.
        if (calculate?.coinStatus ==  BalanceStatus.INSUFFICIENT_BALANCE.value) return false
        return calculate?.coinBalance?.toDoubleOrNull().orZero() != 0.0
    }

    private fun hasCoinBalance(calculate: OrderCalculate2?): Boolean {
        // With a null calculation the comparison is null != 0.0, which is true, but
        // bindUsageSwitch only reaches this with a non-null calculation from bindWalletSection.
        return calculate?.walletBalance != 0.0
    }

    // Binding Wallet Coin
    private fun bindWalletSection(calculate: OrderCalculate2?, totalPrice: Double, vaTagToggle: String?) {
        binding.tvSummaryCostLsNormalTitle.apply {
            text = context.getString(R.string.basket_review_summary_cost)
        }

        binding.tvSummaryCostLsValue.apply {

            // Shows the amount payable without the wallet, and falls back to the order total
            // passed to bindItem when that summary or its amount is missing.
            text = calculate?.summaryWithoutWallet?.paymentAmount?.formatWithTwoDecimals() ?: totalPrice.formatWithTwoDecimals()

        }
        // The wallet block appears only when the toggle string equals ToggleState.ON.name exactly;
        // a null toggle hides it.
        binding.clWrapWalletSection.isVisible = vaTagToggle == ToggleState.ON.name
        // "3064" is the wallet error code; any other value shows the wallet normally
        if (calculate != null && calculate.walletErrorCode != "3064") {
            bindCoinIcon(calculate)
            bindWalletBalance(calculate)
            bindUsageSwitch(calculate)
            bindCoinRemaining(calculate)
            return
        }
        // Reached when calculate is null or carries the error code, so the wallet shows its error
        // text and the switch is disabled.
        bindWalletError()
    }

    private fun bindCoinToggle(calculate: OrderCalculate2?) {
        // Installed after bindWalletSection has already reset the switch, so that reset during
        // this bind is not handled by the new listener.
        binding.switchWallet.setOnCheckedChangeListener { _, isChecked ->
            bindCoinToggleState(isChecked, calculate)
        }
    }

    private fun bindCoinToggleState(isChecked: Boolean, calculate: OrderCalculate2?) {
        binding.tvWalletUsage.isVisible = isChecked
        // Picks the payable amount with or without the wallet from the switch state; if the chosen
        // summary is missing, the text becomes null and the total view shows nothing.
        var totalBasketPrice: String? = if (isChecked) {
            calculate?.summaryWithWallet?.paymentAmount?.formatWithTwoDecimals()
        } else {
            calculate?.summaryWithoutWallet?.paymentAmount?.formatWithTwoDecimals()
        }
        binding.tvSummaryCostLsValue.apply {
            text = totalBasketPrice
        }
        // isSpecialDiscount is true only when paying with the wallet brings the amount to exactly
        // 0.0; a null summary gives false.
        listener.setFlags(isUnCheck = isChecked, isSpecialDiscount = calculate?.summaryWithWallet?.paymentAmount == 0.0)
    }

    private fun bindUsageSwitch(calculate: OrderCalculate2?) {
        binding.switchWallet.apply {
            isEnabled = hasCoinBalance(calculate)
            // Every bind starts unchecked, so a recycled holder does not keep the previous item's
            // wallet choice.
            setChecked(false)
        }
    }

    private fun bindWalletBalance(calculate: OrderCalculate2) {
        binding.tvWalletValue.apply {
            text =
                context.getString(R.string.common_wallet_balance, calculate.walletBalance.formatTwoDecimals())
            // A zero balance is drawn in flat gray and returns early; any other balance, including
            // a negative one, gets the gradient.
            if (calculate.walletBalance == 0.0) {
                setColors(R.color.secondary_gray)
                return
            }
            setGradientColors(
                R.color.primary_pink,
                R.color.primary_purple,
            )
        }
    }

    private fun bindCoinRemaining(calculate: OrderCalculate2) {
        binding.tvWalletUsage.apply {
            // The usage line starts hidden and only the wallet switch shows it; its text is the
            // negated wallet amount, or empty when that amount is missing.
            isVisible = false
            text = calculate.summaryWithWallet?.vaAmount?.negate()?.formatTwoDecimals() ?: ""
        }
    }

    private fun bindCoinIcon(calculate: OrderCalculate2) {
        binding.ivWallet.apply {
            // Uses the same zero-balance rule as bindWalletBalance, so the icon and the balance
            // text always change colour together.
            if (calculate.walletBalance == 0.0) {
                setImageResource(R.drawable.ic_common_coin_baht_gray_small)
                return
            }
            setImageResource(R.drawable.ic_common_coin_baht_gradient_small)
        }
    }

    private fun bindWalletError() {
        binding.ivWallet.setImageResource(R.drawable.ic_common_coin_baht_gray_small)
        binding.tvWalletValue.apply {
            text = context.getString(R.string.common_wallet_error)
            setColors(R.color.primary_light_gray)
        }
        binding.switchWallet.apply {
            isEnabled = false
            this.setChecked(false)
        }
    }

    // Binding Summary Coin
    private fun bindSummary(calculate: OrderCalculate2?, totalPrice: Double, showCoin: Boolean) {
        // Resets the title and total to the plain order total; bindCoinCard later replaces the
        // total whenever a calculation exists.
        binding.tvSummaryCostLsNormalTitle.text =
            binding.tvSummaryCostLsNormalTitle.context.getString(R.string.basket_review_summary_cost)
        binding.tvSummaryCostLsValue.setText(totalPrice.formatWithTwoDecimals())
        // showCoin controls only visibility; the coin views below are still bound either way.
        binding.clWrapCoinSection.isVisible = showCoin
        binding.clWrapConvertRateSection.isVisible = showCoin
        // Only a null calculation or an UNAVAILABLE status takes the error path.
        // INSUFFICIENT_BALANCE goes through the normal path and is greyed out by isCoinAvailable.
        if (calculate == null || calculate.coinStatus == BalanceStatus.UNAVAILABLE.value) {
            bindErrorCoin(calculate)
            return
        }
        bindCoinColor(calculate)
        bindCoinPayment(calculate)
        bindCoinSwitch(calculate)
        bindFee(calculate)
        bindConvertRate(calculate)
    }

    private fun bindErrorCoin(calculate: OrderCalculate2?) {
        binding.tvCoinCurrent.apply {
            text = context.getString(R.string.common_coin_error)
            setColors(R.color.primary_light_gray)
        }
        binding.switchCoin.apply {
            isEnabled = false
            this.setChecked(false)
            // In the error state the switch stays visible but disabled and unchecked.
            isVisible = true
        }
        binding.apply {
            tvCoinBalance.isVisible = false
            tvCoinUsage.isVisible = false
        }
        binding.ivCoin.setColorFilter(
            ContextCompat.getColor(
                binding.ivCoin.context,
                R.color.primary_light_gray
            ),
        )
        // The conversion rate is still shown in the error state whenever a calculation exists.
        calculate?.let {
            bindConvertRate(it)
        }
    }

    private fun bindCoinColor(calculate: OrderCalculate2?) {
        binding.ivCoin.apply {
            if (isCoinAvailable(calculate)) {
                setColorFilter(
                    ContextCompat.getColor(binding.ivCoin.context, R.color.secondary_gray),
                )
            } else {
                setColorFilter(
                    ContextCompat.getColor(binding.ivCoin.context, R.color.primary_light_gray),
                )
            }
        }
    }

    private fun bindFee(calculate: OrderCalculate2) {
        binding.tvCoinUsage.apply {
            // Hidden here; bindCoinCard then shows it when isCoinUsed is true. The text is the
            // negated coinDiscount, so "20" is shown as a negative amount, and unparsable text
            // gives an empty string.
            isVisible = false
            text = calculate.coinDiscount.toDoubleOrNull()?.negate()?.formatTwoDecimals() ?: ""
        }
    }

    private fun bindCoinPayment(calculate: OrderCalculate2) {
        binding.tvCoinCurrent.apply {
            // Both coin lines use the same availability test, so an insufficient or zero balance
            // greys out the payable amount and the remaining amount together.
            this.text = context.getString(
                R.string.pay_by_coin,
                calculate.coinName,
                calculate.payableCoin.toDoubleOrNull()?.formatTwoDecimals().orEmpty()
            )
            if (isCoinAvailable(calculate)) {
                setColors(R.color.secondary_gray)
            } else {
                setColors(R.color.primary_light_gray)
            }
        }
        binding.tvCoinBalance.apply {
            isVisible = true
            text = context.getString(
                R.string.current_coin,
                calculate.coinName,
                calculate.remainingCoin.formatTwoDecimals()
            )
            if (isCoinAvailable(calculate)) {
                setColors(R.color.secondary_gray)
                return
            }
            setColors(R.color.primary_light_gray)
        }
    }

    private fun bindConvertRate(calculate: OrderCalculate2) {
        binding.tvConvertCoinRate.setText(
            binding.tvConvertCoinRate.context.getString(R.string.convert_coin_rate, calculate.coinName, calculate.coinRate.toDoubleOrNull()?.formatSmart()?:"")
        )
    }

    private fun bindCoinSwitch(calculate: OrderCalculate2?) {
        binding.switchCoin.apply {
            // Only the enabled state depends on availability; unlike the wallet switch, the
            // checked state is not reset here.
            isEnabled = isCoinAvailable(calculate)
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            // Both the basket promo entry and the applied code trigger the same listener callback.
            tvBasketPromo.setOnClickListener { listener.onDetach()}
            tvPromoCode.setOnClickListener {
                listener.onDetach()
            }
        }
    }

    // Binding Promo Code
    private fun bindPromo(promotionCodeDisplay: PromotionCodeDisplay?) {
        // A zero discount still passes. Only a null display, an empty code or a negative discount
        // falls back to the entry row, so a set code with discount 0.0 is still shown.
        if (promotionCodeDisplay == null || promotionCodeDisplay.promotionCode.isEmpty() || promotionCodeDisplay.discount < 0.0) {
            this.hidePromotion()
            return
        } else {
            binding.clWrapPromotionCode.show()
        }
        this.bindPromotion(promotionCodeDisplay)
    }

    private fun bindCoinCard(calculate: OrderCalculate2?) {
        // A null calculation or a null isCoinUsed counts as not using coins.
        val isUseAlternative = calculate?.isCoinUsed ?: false
        binding.tvCoinUsage.isVisible = isUseAlternative
        binding.tvCoinBalance.apply {
            // Also visible for a null calculation, since null never equals the UNAVAILABLE value.
            isVisible = calculate?.coinStatus != BalanceStatus.UNAVAILABLE.value
            // With coins in use the balance line shows what remains after payment; otherwise it
            // shows the parsed full balance.
            text = if (isUseAlternative) {
                context.getString(
                    R.string.current_coin,
                    calculate?.coinName,
                    calculate?.remainingCoin?.formatTwoDecimals()
                )
            } else {
                context.getString(
                    R.string.current_coin,
                    calculate?.coinName,
                    calculate?.coinBalance?.toDoubleOrNull()?.formatTwoDecimals()
                )
            }
        }
        // This is the final write to the total, overriding the values set by bindWalletSection and
        // bindSummary whenever a calculation exists.
        if (calculate != null) binding.tvSummaryCostLsValue.apply {
            text = if (isUseAlternative) {
                calculate?.totalWithCoin?.formatWithTwoDecimals()
            } else {
                calculate?.totalWithoutCoin?.formatWithTwoDecimals()
            }
        }
        // Coin switch changes only report a busy state to the listener; the summary text is not
        // recomputed here.
        binding.switchCoin.setOnCheckedChangeListener { _, isChecked ->
            listener.setBusy(isChecked)
        }
    }

    private fun bindPromotion(promotionCodeDisplay: PromotionCodeDisplay?) {
        val isNeithDeliveryType = isDelivery(promotionCodeDisplay).not()
        isNeithDeliveryType.invokeIf {
            // The run block ends in a statement and yields Unit, so hidePromotion runs only when
            // the display is null. The outer elvis hides the whole wrapper whenever the invokeIf
            // expression yields null.
            promotionCodeDisplay?.run {
                binding.tvPromoCodeValue.text = discount.negate().formatWithTwoDecimals()
                binding.tvPromoCode.text = promotionCode
                binding.tvBasketPromo.hide()
                binding.tvPromoCodeTitle.show()
                binding.tvPromoCodeValue.show()
                binding.tvPromoCode.show()
                binding.tvPromoNote.hide()
                // Coin-type promotions replace the amount with their note, and hide the note row
                // when the note is blank.
                if (isFlatOrPercentCoin(this)) {
                    if (note.isNotBlank()) {
                        binding.tvPromoNote.show()
                        binding.tvPromoNote.text = note
                    } else {
                        binding.tvPromoNote.hide()
                    }

                    binding.tvPromoCodeValue.hide()
                }
            } ?: this.hidePromotion()
        } ?: this.hidePromoCodeWrapper()
    }

    private fun hidePromoCodeWrapper() {
        binding.clWrapPromotionCode.hide()
    }

    private fun hidePromotion() {
        // Keeps the wrapper visible but shows only the basket promo entry, the state used when no
        // usable code is applied.
        binding.apply {
            clWrapPromotionCode.show()
            tvBasketPromo.show()
            tvPromoCodeTitle.hide()
            tvPromoCodeValue.hide()
            tvPromoCode.hide()
            tvPromoNote.hide()
        }
    }

    fun bindItem(
        orderTotalPrice: Double,
        promotionCodeDisplay: PromotionCodeDisplay?,
        calculate: OrderCalculate2?,
        vaToggle: String,
        showCoin: Boolean
    ) {
        // Order matters: bindSummary resets the total and coin views that bindCoinCard then
        // refines, and bindPromo runs last to decide the promotion row.
        this.bindClickListeners()
        this.bindWalletSection(calculate, orderTotalPrice, vaToggle)
        this.bindCoinToggle(calculate)
        this.bindSummary(calculate, orderTotalPrice, showCoin)
        this.bindCoinCard(calculate)
        this.bindPromo(promotionCodeDisplay)
    }

    companion object
}
