/*
 * Lists a shop's products in a paged list, marking on each row how many of that product are in the
 * basket. setShopData stores the basket and the shown shop's id, then redraws every row. On each
 * bind, withMenuIndex copies the item with its basket quantity, or with 0 when the basket belongs
 * to another shop or is absent. Item taps and photo taps go to the constructor callbacks, and a
 * photo tap passes the product's photo value. onCreateViewHolder can build header rows, but
 * getItemViewType only ever returns MENU, so every row is a menu row.
 */
package app.mart.shop

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.basket3.BasketTransactionDisplay
import th.co.selrira.common.base.BasePagingAdapter
import th.`in`.robinhood.mart.R
import app.merchant.model.MerchantProductDisplay
import app.mart.binding.ItemMartDetailBinding
import app.mart.binding.TextItemBinding
import app.ui.model.HeaderType
import util.orZeroInt
import util.setOnClickDebounced

class ShopMenuAdapter(
    private val onItemClick: (MerchantProductDisplay) -> Unit,
    private val onPhotoClick: (String) -> Unit
) : BasePagingAdapter<MerchantProductDisplay, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Both fields keep their defaults until setShopData runs. While shopData is null,
     * isCurrentShop is false and every quantity binds as 0.
     */
    private var shopData: BasketTransactionDisplay? = null
    private var currentShopId: Long = 0

    class ItemDiffCallback : DiffUtil.ItemCallback<MerchantProductDisplay>() {
        /**
         * Full equality serves for both identity and contents, so any changed field makes DiffUtil
         * treat the row as removed and reinserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: MerchantProductDisplay, newItem: MerchantProductDisplay): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: MerchantProductDisplay, newItem: MerchantProductDisplay): Boolean =
            oldItem == newItem
    }

    class HeaderViewHolder(private val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MerchantProductDisplay) {
            binding.setItem(item)
        }
    }

    class MenuViewHolder(
        private val binding: ItemMartDetailBinding,
        private val onItemClick: (MerchantProductDisplay) -> Unit,
        private val onPhotoClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickDebounced {
                // The bound item is read at tap time, so the click reports whatever item was last
                // bound. Nothing happens if no item has been bound yet.
                binding.viewModel?.let(onItemClick)
            }
        }

        fun bind(item: MerchantProductDisplay) {
            binding.viewModel = item
            // The photo listener is replaced on every bind and, like the row click, reads the
            // current viewModel when tapped.
            binding.ivIcon.setOnClickDebounced { binding.viewModel?.let { onPhotoClick(it.productDisplay.productPhoto) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HeaderType.HEADER.ordinal -> HeaderViewHolder(
                inflateBinding(
                    parent,
                    R.layout.item_mart_shop_header_menu
                )
            )

            else -> MenuViewHolder(
                inflateBinding(
                    parent,
                    R.layout.item_mart_shop_menu
                ),
                onItemClick = onItemClick,
                onPhotoClick = onPhotoClick
            )
        }

    }

    override fun getItemViewType(position: Int): Int =
        HeaderType.MENU.ordinal


    /**
     * The basket's shopId is converted with toLong before comparing. A missing basket or shopId
     * gives false. For example, a basket shopId of 12 with currentShopId 12L gives true.
     */
    private fun isCurrentShop(): Boolean =
        shopData?.basket?.shopId?.let { it.toLong() == currentShopId } == true

    // Basket quantities apply only when the basket belongs to the shown shop.
    private fun withMenuIndex(item: MerchantProductDisplay): MerchantProductDisplay =
        if (isCurrentShop()) {
            // Only the first basket entry whose itemsId equals the productId counts, so later
            // duplicates are ignored. When no entry matches, the null quantity goes through
            // orZeroInt.
            val itemIndex = shopData?.basket?.items?.firstOrNull {
                it.itemsId == item.productDisplay.productId
            }
            // For example, if the basket holds product 7 with quantity 3, the row for product 7
            // binds a copy with itemsQuantity 3.
            item.copy(itemsQuantity = itemIndex?.itemsQuantity.orZeroInt())
        } else {
            item.copy(itemsQuantity = 0)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null here, and then the holder is left unbound.
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> {
                item?.let { holder.bind(it) }
            }

            is MenuViewHolder -> {
                item?.let { holder.bind(withMenuIndex(it)) }
            }
        }
    }

    fun setShopData(data: BasketTransactionDisplay, shopId: Long) {
        shopData = data
        currentShopId = shopId
        // Every row is rebound because a basket or shop change can alter any row's quantity.
        notifyDataSetChanged()
    }
}
