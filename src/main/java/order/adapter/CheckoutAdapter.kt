/*
 * Drives a checkout screen as a RecyclerView of exactly eight fixed rows: address, order, summary
 * and purchase headers and content, then a help row. Callers push data through the setters, which
 * store it on one BasketOrder or on adapter fields and mostly call notifyDataSetChanged.
 * onBindViewHolder then reads that shared state. Position decides the view type, and the view type
 * decides the holder class. Only three holders receive order data at bind time, and the item-list
 * holder receives the menu list when it is created.
 */
package order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.payment.ActionViewHolder
import app.basket.payment.ItemListViewHolder
import app.basket.payment.ItemListWithToggleViewHolder
import app.basket.payment.OrderSummaryViewHolder
import app.basket.payment.PaymentMethodViewHolder
import app.basket.payment.ReviewDeliveryViewHolder
import app.basket.payment.ReviewOrderViewHolder
import app.basket.payment.ReviewPaymentViewHolder
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.basket2.SpecialDiscountCalculateSection
import app.delivery.point.DeliveryPointDisplay
import app.listener.ScreenListener
import app.order.model2.OrderCalculate2
import app.promotion3.PromotionCodeDisplay
import app.ui.binding.BasketHeaderBinding
import app.ui.binding.BasketHelpBinding
import app.ui.binding.BasketOrderListItemBinding
import app.ui.binding.ItemBasketAddressBinding
import app.ui.binding.ItemBasketOrderSummaryListBinding
import app.ui.binding.ItemBasketPurchaseBinding
import app.ui.model.SectionItemType
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay

class CheckoutAdapter(
    private val listener: ScreenListener,
    private val showToggle: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Single BasketOrder that the setters fill and onBindViewHolder reads; it is never replaced
     * here, so references taken from it when a holder is created stay live.
     */
    private var order = BasketOrder()
    private var deliveryPointDisplay: DeliveryPointDisplay? = null
    private var recycledViewPool: RecyclerView.v_2? = null
    /**
     * Read only in onCreateViewHolder and passed to ItemListWithToggleViewHolder's constructor;
     * setCurrency does not notify, so a holder that already exists keeps the value it was created
     * with.
     */
    private var currency = ""
    /**
     * Forwarded to PaymentMethodViewHolder.bindPayment on every bind of row 6.
     */
    private var loading: Boolean = false
    private var orderSummaryViewHolder: OrderSummaryViewHolder? = null
    /**
     * Like currency, this is captured only when the summary-row holder is created, and
     * setHeaderVisible triggers no rebind.
     */
    private var headerVisible = false

    /**
     * The row count is fixed at eight whatever the data, so an empty menu list still yields all
     * eight rows.
     */
    override fun getItemCount(): Int = 8


    /**
     * Maps each position to one SectionItemType ordinal, and onCreateViewHolder maps it back to a
     * holder class; e.g. position 6 gives PURCHASE_ITEM, which creates a PaymentMethodViewHolder,
     * while position 7 and any other value fall to HELP_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> SectionItemType.ADDRESS_HEADER_ITEM.ordinal
            1 -> SectionItemType.ADDRESS_ITEM.ordinal
            2 -> SectionItemType.ORDER_HEADER_ITEM.ordinal
            3 -> SectionItemType.ORDER_LIST_ITEM.ordinal
            4 -> SectionItemType.ORDER_SUMMARY_ITEM.ordinal
            5 -> SectionItemType.PURCHASE_HEADER_ITEM.ordinal
            6 -> SectionItemType.PURCHASE_ITEM.ordinal
            else -> SectionItemType.HELP_ITEM.ordinal
        }
    }

    fun setHeaderVisible(visible: Boolean) {
        headerVisible = visible
    }

    fun setDisplay(display: DeliveryPointDisplay) {
        deliveryPointDisplay = display
        notifyDataSetChanged()
    }

    fun setNote(note: String) {
        order.noteForRider = note
        notifyDataSetChanged()
    }

    /**
     * Clears and refills the existing list in place rather than replacing it, so the same list
     * instance given to ItemListViewHolder at creation shows the new items after the notify.
     */
    fun setItems(
        items: java.util.ArrayList<OrderMenuDisplay>
    ) {
        order.listOrderMenuDisplay.clear()
        order.listOrderMenuDisplay.addAll(items)
        notifyDataSetChanged()
    }

    fun setCalculateDisplay(orderCalculate: OrderCalculate2?) {
        order.orderCalculate = orderCalculate
        notifyDataSetChanged()
    }

    fun setPaymentDisplay(display: DefaultPaymentDisplay?) {
        order.defaultPaymentDisplay = display
        notifyDataSetChanged()
    }

    /**
     * Stores the promo code on the order and, only when a special-discount section is already set,
     * on that section too; a section set later through setCart does not get this code from here,
     * so call setCart first.
     */
    fun setDeliveryOption(
        promotionCodeDisplay: PromotionCodeDisplay?
    ) {
        order.promoCode = promotionCodeDisplay
        order.specialDiscount?.promotionCodeDisplay = promotionCodeDisplay
        notifyDataSetChanged()
    }

    /**
     * Dispatches on holder class rather than position; ReviewDeliveryViewHolder,
     * ReviewOrderViewHolder, ItemListViewHolder, ReviewPaymentViewHolder and ActionViewHolder are
     * bound with no adapter data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewDeliveryViewHolder) {
            holder.bind()
        } else if (holder is OrderSummaryViewHolder) {
            orderSummaryViewHolder = holder
            // A missing delivery point binds empty strings for name and description; the rider
            // note is passed as stored.
            holder.bind(
                order.noteForRider,
                deliveryPointDisplay?.deliveryPointName ?: "",
                deliveryPointDisplay?.deliveryPointDesc ?: ""
            )
        } else if (holder is ReviewOrderViewHolder) {
            holder.bind()
        } else if (holder is ItemListViewHolder) {
            holder.bind()
        } else if (holder is ItemListWithToggleViewHolder) {
            // Both arguments stay null until setCart and setCalculateDisplay have been called.
            holder.bind(
                order.specialDiscount,
                order.orderCalculate
            )
        } else if (holder is ReviewPaymentViewHolder) {
            holder.bind()
        } else if (holder is PaymentMethodViewHolder) {
            holder.bindPayment(order.defaultPaymentDisplay, loading)
        } else if (holder is ActionViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each branch inflates without attaching to the parent so RecyclerView can add the view
        // itself; the three header rows share BasketHeaderBinding but get different holder
        // classes.
        return when {
            viewType == SectionItemType.ADDRESS_HEADER_ITEM.ordinal -> {
                val inflate = BasketHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ReviewDeliveryViewHolder(inflate, listener)
            }
            viewType == SectionItemType.ADDRESS_ITEM.ordinal -> {
                val inflate = ItemBasketAddressBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OrderSummaryViewHolder(inflate, listener)
            }
            viewType == SectionItemType.ORDER_HEADER_ITEM.ordinal -> {
                val inflate = BasketHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ReviewOrderViewHolder(inflate, listener)
            }
            viewType == SectionItemType.ORDER_LIST_ITEM.ordinal -> {
                val inflate = BasketOrderListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Receives the order's menu list by reference at creation; setItems keeps that
                // same instance current.
                ItemListViewHolder(inflate, recycledViewPool, listener, order.listOrderMenuDisplay)
            }
            viewType == SectionItemType.ORDER_SUMMARY_ITEM.ordinal -> {
                val inflate = ItemBasketOrderSummaryListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // showToggle, currency and headerVisible are captured here once, at creation.
                ItemListWithToggleViewHolder(
                    inflate,
                    recycledViewPool,
                    listener,
                    showToggle,
                    currency,
                    headerVisible
                )
            }
            viewType == SectionItemType.PURCHASE_HEADER_ITEM.ordinal -> {
                val inflate = BasketHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ReviewPaymentViewHolder(inflate, listener)
            }
            viewType == SectionItemType.PURCHASE_ITEM.ordinal -> {
                val inflate = ItemBasketPurchaseBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PaymentMethodViewHolder(inflate, listener)
            }
            else -> {
                val inflate = BasketHelpBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ActionViewHolder(inflate, listener)
            }
        }
    }

    fun setShopName(shopName: String) {
        order.shopName = shopName
        notifyDataSetChanged()
    }

    fun setCart(specialDiscount: SpecialDiscountCalculateSection?) {
        order.specialDiscount = specialDiscount
        notifyDataSetChanged()
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

    /**
     * Triggers a full rebind so row 6 picks up the new loading flag.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyDataSetChanged()
    }

    companion object {
    }
}
