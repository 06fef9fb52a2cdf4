/*
 * Lays out an order detail screen as a fixed list of fourteen rows, whose kinds depend on flags
 * derived from one OrderDetailDisplay. setOrderDetail stores the display, recomputes the flags and
 * refreshes the whole list. getItemViewType maps each position to an OrderDetailItemType ordinal,
 * and onCreateViewHolder turns that ordinal into a holder with its layout and fixed text.
 * onBindViewHolder then feeds each holder the slice of the display it shows. Until setOrderDetail
 * runs the list has no rows, and the rating and sending states are held separately and read only
 * when a row is bound.
 */
package app.orderdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.model2.ScreenDestination
import app.listener.ProgressListener
import app.orderdisplay.OrderDetailDisplay
import app.orderhistory.viewholder.DeliveryInfoViewHolder
import app.orderhistory.viewholder.DetailItemHolder
import app.orderhistory.viewholder.ExtensionHolder
import app.orderhistory.viewholder.ItemViewHolder
import app.orderhistory.viewholder.NestedListHolder
import app.orderhistory.viewholder.OrderDisplayHolder
import app.orderhistory.viewholder.OrderListHolder
import app.orderhistory.viewholder.OrderRatingViewHolder
import app.orderhistory.viewholder.PaymentCardViewHolder
import app.orderhistory.viewholder.TipPaymentHolder
import app.orderhistory.viewholder.TipTotalHolder
import app.orderhistory.viewholder.TitledItemHolder
import app.ui.binding.BasketOrderListItemBinding
import app.ui.binding.ItemBasketAddressBinding
import app.ui.binding.ItemBasketOrderSummaryListBinding
import app.ui.binding.MyOrderDetailEmptyBinding
import app.ui.binding.MyOrderDetailPaymentBinding
import app.ui.binding.MyOrderExtraSpaceBinding
import app.ui.binding.OrderDetailRatingBinding
import app.ui.binding.OrderTrackingHeaderBinding
import app.ui.binding.HeaderBinding as SectionHeaderBinding
import app.ui.binding.TipPaymentTotalBinding
import app.ui.model.OrderDetailItemType
import app.util2.invokeIf
import ordering.basket.BasketPresenter
import th.`in`.robinhood.R

class OrderDetailAdapter(
    private val actionListener: ProgressListener?,
    private val isCompact: Boolean,
    private var presenter: BasketPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True when the driver name is non-empty; this flag alone decides whether position 2 shows the
     * rating row or the empty item.
     */
    private var hasNote = false
    private var hasExtra = false
    private var isRatingEnabled = false
    private var viewPool: RecyclerView.RecycledViewPool? = null
    private var entryPoint: ScreenDestination? = null
    private var orderDetail: OrderDetailDisplay? = null
    private var hasPromotion = false
    /**
     * Gates positions 9 to 12: each shows its tip row when true and the empty item when false.
     */
    private var hasTip = false
    /**
     * Handed to the ExtensionHolder at position 3 each time that row is bound.
     */
    private var isSending: Boolean = false

    /**
     * With orderDetail null the count comes from the invokeIf block, 0, so no holder is created or
     * bound without a display. Otherwise the elvis falls back to 14, which spans positions 0 to 13
     * as handled in getItemViewType.
     */
    override fun getItemCount(): Int {
        return (orderDetail == null).invokeIf {
            0
        }
            ?: 14
    }

    // Fixed section positions; position 8 is unused and shows the empty item.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> OrderDetailItemType.ORDER_HEADER_ITEM.ordinal
            1 -> OrderDetailItemType.SENDING_ITEM.ordinal
            // Example: a driver name of "" gives hasNote false, so this position shows the empty
            // item instead of the rating row.
            2 -> if (hasNote) OrderDetailItemType.ORDER_RATING.ordinal else OrderDetailItemType.EMPTY_ITEM.ordinal
            3 -> OrderDetailItemType.ORDER_INFO_HEADER_ITEM.ordinal
            4 -> OrderDetailItemType.ORDER_INFO_ITEM.ordinal
            5 -> OrderDetailItemType.ORDER_SUMMARY_ITEM.ordinal
            6 -> OrderDetailItemType.PAYMENT_HEADER_ITEM.ordinal
            7 -> OrderDetailItemType.PAYMENT_ITEM.ordinal
            // Example: a tipAmount of 20.0 makes hasTip true and fills positions 9 to 12 with the
            // tip header, tip total, method header and tip payment. An amount of exactly 0.0 turns
            // all four into empty items, while the row count stays 14.
            9 -> if (hasTip) OrderDetailItemType.TIP_HEADER_ITEM.ordinal else OrderDetailItemType.EMPTY_ITEM.ordinal
            10 -> if (hasTip) OrderDetailItemType.TIP_TOTAL_ITEM.ordinal else OrderDetailItemType.EMPTY_ITEM.ordinal
            11 -> if (hasTip) OrderDetailItemType.TIP_METHOD_HEADER_ITEM.ordinal else OrderDetailItemType.EMPTY_ITEM.ordinal
            12 -> if (hasTip) OrderDetailItemType.TIP_PAYMENT_ITEM.ordinal else OrderDetailItemType.EMPTY_ITEM.ordinal
            13 -> OrderDetailItemType.EXTRA_SPACE_ITEM.ordinal
            else -> OrderDetailItemType.EMPTY_ITEM.ordinal
        }
    }

    /**
     * A null argument is ignored and causes no refresh. Any non-null value is stored and triggers
     * a full rebind, during which OrderRatingViewHolder receives it.
     */
    fun setRatingEnabled(enabled: Boolean?) {
        enabled?.let {
            isRatingEnabled = it
            notifyDataSetChanged()
        }
    }

    fun setEntryPoint(entry: ScreenDestination) {
        this.entryPoint = entry
    }

    /**
     * Replaces the whole display and re-derives every flag before notifying. This way
     * getItemViewType and the bind calls triggered by the refresh all see the new values together.
     */
    fun setOrderDetail(orderDetailDisplay: OrderDetailDisplay) {
        orderDetail = orderDetailDisplay
        hasNote = orderDetailDisplay.driver.name.isNotEmpty()
        hasExtra = orderDetailDisplay.isShowOrderRating
        hasPromotion = orderDetailDisplay.rating.canRateRider
        // Exact comparison with 0.0: any non-zero amount, including a negative one, shows the tip
        // rows.
        hasTip = orderDetailDisplay.rating.tipAmount != 0.0
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so the value reaches ExtensionHolder only when position 3 is next bound,
     * for instance after another setOrderDetail or setRatingEnabled.
     */
    fun setSending(isSending: Boolean) {
        this.isSending = isSending
    }

    /**
     * Dispatches on the holder class created for each view type. The empty and extra space holders
     * have no branch here and keep their inflated layout as is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitledItemHolder -> holder.bind()
            is OrderDisplayHolder -> {
                orderDetail?.let {
                    holder.bindOrder(it)
                }
            }
            is DeliveryInfoViewHolder -> {
                // Missing display fields become empty strings, so the holder always receives
                // non-null text; the pending icon is passed for every order.
                holder.bind(
                    orderDetail?.shopName ?: "",
                    orderDetail?.deliveryName ?: "",
                    orderDetail?.deliveryDesc ?: "",
                    orderDetail?.note ?: "",
                    R.drawable.ic_my_order_pending
                )
            }
            is OrderRatingViewHolder -> {
                // isRatingEnabled is read at bind time, which is why setRatingEnabled has to
                // refresh the list for a change to show.
                orderDetail?.let {
                    holder.bind(
                        it,
                        isRatingEnabled
                    )
                }
            }
            is ExtensionHolder -> {
                holder.bindExtension(isSending)
            }
            is NestedListHolder -> {
                orderDetail?.let {
                    holder.bindItems(
                        it.items
                    )
                }
            }
            is OrderListHolder -> {
                // Forwards the summary under the holder's parameter names: payment.channel goes in
                // as couponCode and amount.coin as totalDiscount, while the other amounts keep
                // matching names.
                orderDetail?.let {
                    holder.bind(
                        display = it.specialDiscountCalculateSection,
                        couponCode = it.payment.channel,
                        promotionAmount = it.amount.discount,
                        specialDiscount = it.amount.vaAmount,
                        totalAmount = it.amount.total,
                        smallOrderFee = it.amount.smallOrderFee,
                        totalDiscount = it.amount.coin
                    )
                }
            }
            is PaymentCardViewHolder -> {
                // Payment and tip values are passed as nullable, so these holders receive null for
                // any field the display lacks.
                holder.bind(orderDetail?.payment)
            }
            is TipTotalHolder -> {
                holder.bind(orderDetail?.rating?.tipAmount)
            }
            is TipPaymentHolder -> {
                holder.bind(orderDetail?.tipPayment)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The order id is read once here as the header title, so an existing holder's title is
            // the id present when it was created; bindOrder then receives the full display on
            // every bind.
            OrderDetailItemType.ORDER_HEADER_ITEM.ordinal -> {
                OrderDisplayHolder(
                    binding = OrderTrackingHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    title = orderDetail?.orderId ?: "",
                    iconRes = R.drawable.ic_order_note,
                    presenter = presenter
                )
            }
            OrderDetailItemType.SENDING_ITEM.ordinal -> {
                DeliveryInfoViewHolder(
                    itemBinding = ItemBasketAddressBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    titleShop = parent.context.getString(R.string.common_order_history_detail_shop)
                )
            }
            OrderDetailItemType.ORDER_RATING.ordinal -> {
                OrderRatingViewHolder(
                    itemBinding = OrderDetailRatingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    presenter = presenter
                )
            }
            // The order summary header carries the report action: actionListener, which may be
            // null, is handed to the holder as its extension listener.
            OrderDetailItemType.ORDER_INFO_HEADER_ITEM.ordinal -> {
                ExtensionHolder(
                    binding = SectionHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    title = parent.context.getString(R.string.history_detail_order_summary_title),
                    extensionListener = actionListener,
                    extensionText = parent.context.getString(R.string.history_detail_report)
                )
            }
            OrderDetailItemType.ORDER_INFO_ITEM.ordinal -> {
                NestedListHolder(
                    binding = BasketOrderListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    recycledPool = viewPool
                )
            }
            // isCompact from the constructor becomes this holder's highlighted flag.
            OrderDetailItemType.ORDER_SUMMARY_ITEM.ordinal -> {
                OrderListHolder(
                    binding = ItemBasketOrderSummaryListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    recycledPool = viewPool,
                    highlighted = isCompact
                )
            }
            // The payment, tip and tip method headers share one holder class and layout but use
            // separate view types. Because each title is fixed at construction, separate types
            // keep a recycled header from showing another section's title.
            OrderDetailItemType.PAYMENT_HEADER_ITEM.ordinal -> {
                TitledItemHolder(
                    binding = SectionHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    title = parent.context.getString(R.string.history_detail_payment_title)
                )
            }
            // The payment and tip payment rows inflate the same layout but use different holders,
            // bound with payment and tipPayment respectively.
            OrderDetailItemType.PAYMENT_ITEM.ordinal -> {
                PaymentCardViewHolder(
                    itemBinding = MyOrderDetailPaymentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            OrderDetailItemType.TIP_HEADER_ITEM.ordinal -> {
                TitledItemHolder(
                    binding = SectionHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    title = parent.context.getString(R.string.history_detail_tip_summary)
                )
            }
            OrderDetailItemType.TIP_TOTAL_ITEM.ordinal -> {
                TipTotalHolder(
                    binding = TipPaymentTotalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            OrderDetailItemType.TIP_METHOD_HEADER_ITEM.ordinal -> {
                TitledItemHolder(
                    binding = SectionHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    title = parent.context.getString(R.string.history_detail_tip_payment_method)
                )
            }
            OrderDetailItemType.TIP_PAYMENT_ITEM.ordinal -> {
                TipPaymentHolder(
                    binding = MyOrderDetailPaymentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Used only at position 13 and never bound.
            OrderDetailItemType.EXTRA_SPACE_ITEM.ordinal -> {
                DetailItemHolder(
                    MyOrderExtraSpaceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Every position mapped to EMPTY_ITEM gets this holder, which is never bound. That
                // covers position 8, any disabled rating or tip row, and any position outside 0 to
                // 13.
                ItemViewHolder(
                    MyOrderDetailEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    companion object {
    }
}
