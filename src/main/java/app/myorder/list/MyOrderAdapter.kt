/*
 * Feeds the rows of one order tab, with the view holder picked by the tab (process, complete or
 * cancel) and by the service type given at construction. The row at position items.size takes its
 * view type from LoadMoreAdapter, and this class reports the data row count and builds and binds
 * the data rows. While an error is set, the data collapses to a single error row that
 * ErrorViewHolder fills from the stored title and subtitle. submitItems replaces the list and
 * clears the error, and setError stores the error and redraws everything.
 */
package app.myorder.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BannerType
import app.order.binding.ExpressActivityItemBinding
import app.order.binding.ItemOrderErrorBinding
import app.order.binding.ItemOrderMyOrderBinding
import app.order.binding.ItemOtaMyActivityBinding
import app.order.binding.MartMyOrderItemBinding
import app.order.viewholder.ErrorViewHolder
import app.order.viewholder.ExpressOrderViewHolder
import app.order.viewholder.FoodOrderViewHolder
import app.order.viewholder.MartOrderViewHolder
import app.order.viewholder.OtaOrderViewHolder
import app.order3.OrderDisplay
import app.order6.MyOrderItemType
import app.order6.OrderErrorType
import app.order6.OrderTab
import pagination3.LoadMoreAdapter
import ui.common.ItemListener

internal class MyOrderAdapter(
    private val tab: Int,
    private val orderListener: ItemListener,
    private val language: String,
    private val serviceType: String,
) : LoadMoreAdapter() {

    /**
     * Orders currently shown; only submitItems replaces it, always as a whole list.
     */
    private var items = listOf<OrderDisplay>()

    /**
     * NO_ERROR means the order rows are shown; any other value replaces them with one error row.
     */
    private var error = OrderErrorType.NO_ERROR

    /**
     * Header and message for the error row. A setError call that passes null keeps the earlier
     * text, so a later error without text reuses it.
     */
    private var title: String? = null
    private var subtitle: String? = null

    /**
     * The checks run in order: an error makes every position the error type, then the row at
     * items.size defers to super, and only then does tab, compared with OrderTab ordinals, pick
     * the item type. For example, with the process tab and three orders, positions 0 to 2 are
     * MY_ORDER_PROCESS_ITEM and position 3 goes to super. A tab matching no ordinal also goes to
     * super.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            error != OrderErrorType.NO_ERROR -> MyOrderItemType.MY_ORDER_ERROR.value
            position == items.size -> super.getItemViewType(position)
            tab == OrderTab.PROCESS_TAB.ordinal -> MyOrderItemType.MY_ORDER_PROCESS_ITEM.value
            tab == OrderTab.COMPLETE_TAB.ordinal -> MyOrderItemType.MY_ORDER_SUCCESS_ITEM.value
            tab == OrderTab.CANCEL_TAB.ordinal -> MyOrderItemType.MY_ORDER_CANCEL_ITEM.value
            else -> super.getItemViewType(position)
        }
    }

    /**
     * With an error this is 1 whatever items holds, so the error row is the only data row; with no
     * error and an empty list it is 0.
     */
    override fun getDataItemCount(): Int {
        return when (error) {
            OrderErrorType.NO_ERROR -> items.size
            else -> 1
        }
    }

    /**
     * The three branches build the same four kinds of holder and differ only in the
     * MyOrderItemType they pass in. Inside each, serviceType is matched against BannerType names,
     * and any other string gets an OtaOrderViewHolder. Any viewType other than the three item
     * types, the error type included, gets an ErrorViewHolder.
     */
    override fun onCreateDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == MyOrderItemType.MY_ORDER_PROCESS_ITEM.value) {
            when (serviceType) {
                BannerType.FOOD.name -> {
                    FoodOrderViewHolder(
                        ItemOrderMyOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        MyOrderItemType.MY_ORDER_PROCESS_ITEM,
                        orderListener,
                        language
                    )
                }
                BannerType.MART.name -> {
                    MartOrderViewHolder(
                        MartMyOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        MyOrderItemType.MY_ORDER_PROCESS_ITEM,
                        orderListener,
                        language
                    )
                }
                // The express holder is given no language, and the Ota holder below gets neither
                // the item type nor the language.
                BannerType.EXPRESS.name -> {
                    ExpressOrderViewHolder(
                        ExpressActivityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        MyOrderItemType.MY_ORDER_PROCESS_ITEM,
                        orderListener)
                }
                else -> {
                    OtaOrderViewHolder(ItemOtaMyActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false), orderListener)
                }
            }
        } else if (viewType == MyOrderItemType.MY_ORDER_SUCCESS_ITEM.value) {
            when (serviceType) {
                BannerType.FOOD.name -> {
                    FoodOrderViewHolder(
                        ItemOrderMyOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        MyOrderItemType.MY_ORDER_SUCCESS_ITEM,
                        orderListener,
                        language
                    )
                }
                BannerType.MART.name -> {
                    MartOrderViewHolder(
                        MartMyOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        MyOrderItemType.MY_ORDER_SUCCESS_ITEM,
                        orderListener,
                        language
                    )
                }
                BannerType.EXPRESS.name -> {
                    ExpressOrderViewHolder(
                        ExpressActivityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        MyOrderItemType.MY_ORDER_SUCCESS_ITEM,
                        orderListener)
                }
                else -> {
                    OtaOrderViewHolder(ItemOtaMyActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false), orderListener)
                }
            }
        } else if (viewType == MyOrderItemType.MY_ORDER_CANCEL_ITEM.value) {
            when (serviceType) {
                BannerType.FOOD.name -> {
                    FoodOrderViewHolder(
                        ItemOrderMyOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        MyOrderItemType.MY_ORDER_CANCEL_ITEM,
                        orderListener,
                        language
                    )
                }
                BannerType.MART.name -> {
                    MartOrderViewHolder(
                        MartMyOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        MyOrderItemType.MY_ORDER_CANCEL_ITEM,
                        orderListener,
                        language
                    )
                }
                BannerType.EXPRESS.name -> {
                    ExpressOrderViewHolder(
                        ExpressActivityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        MyOrderItemType.MY_ORDER_CANCEL_ITEM,
                        orderListener)
                }
                else -> {
                    OtaOrderViewHolder(
                        ItemOtaMyActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false), orderListener)
                }
            }
        } else {
            ErrorViewHolder(
                ItemOrderErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * Holders are matched by class, not by view type; a holder of any other class is left unbound
     * by this method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items.let { list ->
            when (holder) {
                is FoodOrderViewHolder -> {
                    // The extra row sits after the orders, so a position is an index in items.
                    holder.bind(list[position])
                }
                is MartOrderViewHolder -> {
                    holder.bind(list[position])
                }
                is OtaOrderViewHolder -> {
                    holder.bind(list[position])
                }
                is ExpressOrderViewHolder -> {
                    holder.bind(list[position])
                }
                is ErrorViewHolder -> {
                    // The error row reads only the adapter's fields, not items, so it binds even
                    // when the list is empty; missing text becomes an empty string.
                    holder.showError(
                        error = error,
                        header = title.orEmpty(),
                        message = subtitle.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Because setError calls notifyDataSetChanged, the new list is drawn without a separate
     * notify; title and subtitle keep their earlier values.
     */
    fun submitItems(items: List<OrderDisplay>) {
        this.items = items
        setError(OrderErrorType.NO_ERROR)
    }

    fun setError(
        error: OrderErrorType,
        title: String? = null,
        subtitle: String? = null
    ) {
        this.error = error
        subtitle?.let { this.subtitle = it }
        title?.let { this.title = it }
        // A full redraw is used because entering or leaving the error state changes both the row
        // count and the view type of every row.
        notifyDataSetChanged()
    }
}
