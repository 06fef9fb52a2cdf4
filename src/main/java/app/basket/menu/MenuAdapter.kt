/*
 * Renders a merchant menu as a RecyclerView list that mixes category header rows and menu item
 * rows, choosing each row's kind from the entry's type string. updateItems replaces the list, the
 * selected shop id and the basket, then redraws everything. Binding reads that shared adapter
 * state: a menu row's quantity label counts the basket orders for that menu in the selected shop,
 * and the editable flag, set through setEditable, decides whether rows respond to taps or are
 * dimmed.
 */
package app.basket.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket2.BasketOrder
import app.dialog.ImageDialog
import app.display.MenuCategoriesDisplay
import app.display.MenuDisplay
import app.listener.ItemListener
import app.merchant.menu.MerchantMenuDisplay
import app.ui.binding.HeaderMenuItemBinding
import app.ui.binding.ItemMenuBinding
import app.ui.model.HeaderType
import app.util2.formatQuantity
import app.util2.formatWithGrouping
import app.util2.invokeIf
import th.`in`.robinhood.R
import ui.ViewUtils
import res.ids.loadImageWithPlaceholderAndError

class MenuAdapter(
    private val listener: ItemListener<MenuDisplay>,
    private val itemList: ArrayList<MerchantMenuDisplay> = ArrayList(),
    private var selectedId: Long = 0,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used only to count quantities per menu row; while null, every row's quantity label is
     * hidden.
     */
    private var basket: BasketOrder? = null
    /**
     * Read on each bind, so a setEditable change only shows once rows are bound again.
     */
    private var isEditable: Boolean = true

    override fun getItemCount(): Int = itemList.size

    fun updateItems(
        items: ArrayList<MerchantMenuDisplay>,
        basketOrder: BasketOrder?,
        shopId: Long?,
    ) {
        // A null shop id is stored as 0, matching how sumQuantities treats a null shop id.
        this.selectedId = shopId ?: 0
        this.itemList.clear()
        this.itemList.addAll(items)
        // The basket is replaced only by a non-null order whose menu list is non-null; otherwise
        // the previous basket stays and counts keep reflecting it.
        basketOrder?.let {
            if (it.listOrderMenuDisplay != null) {
                basket = it
            }
        }
        // Redraws every row because the list, shop and basket can all change in one call.
        notifyDataSetChanged()
    }

    /**
     * Any type other than exactly "HEADER" becomes a menu row; onCreateViewHolder maps these
     * ordinals back to holders.
     */
    override fun getItemViewType(position: Int): Int =
        if (itemList[position].type == "HEADER") HeaderType.HEADER.ordinal else HeaderType.MENU.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == HeaderType.HEADER.ordinal) {
            val binding = HeaderMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding, listener)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = itemList[position]
        // Header rows read menuCategories and menu rows read menuDisplay, so each entry must carry
        // the field its type needs.
        when (holder) {
            is HeaderViewHolder -> holder.bind(item.menuCategories)
            is ItemViewHolder -> holder.bind(item.menuDisplay, selectedId)
        }
    }

    inner class HeaderViewHolder(
        private val itemBinding: HeaderMenuItemBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(display: MenuCategoriesDisplay) {
            itemBinding.tvHeaderMenu.text = display.menuCategoryName
        }
    }

    /**
     * Declared inner so bind can read the adapter's basket and isEditable and call showMessage.
     */
    inner class ItemViewHolder(
        private val itemBinding: ItemMenuBinding,
        val listener: ItemListener<MenuDisplay>,
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            display: MenuDisplay,
            shopId: Long?,
        ) {
            itemBinding.apply {
                nameText.text = display.menuName
                priceText.text = display.menuPrice.formatWithGrouping()
                display.apply {
                    // Shows the photo card only when the menu has a photo
                    invokeIf(menuPhoto.isNotEmpty()) {
                        ViewUtils.show(foodImageCard)
                        foodImage.also {
                            it.loadImageWithPlaceholderAndError(
                                menuPhoto,
                                R.drawable.img_default_menu,
                                R.drawable.img_default_menu,
                            )
                        }
                    } ?: ViewUtils.hide(foodImageCard)
                }

                // Example: a basket for shop 5 holding two orders of this menu with quantities 2
                // and 3, with selected shop 5, shows 5; with selected shop 9 the sum is 0 and the
                // label is hidden.
                sumQuantities(basket, display.menuId, shopId).let {
                    val quantityText = itemBinding.quantityText
                    // Shown before the zero check because a recycled row may arrive with the label
                    // hidden from an earlier bind.
                    ViewUtils.show(itemBinding.quantityText)
                    itemBinding.quantityText.text =
                        itemView.context
                            .getString(R.string.basket_review_order_amount, it.formatQuantity())

                    if (it == 0) {
                        ViewUtils.hide(quantityText)
                    }
                }

                // Rows for offline menus, or any row while editing is off, are disabled and dimmed
                // to 0.4 alpha; the enabled branch resets alpha and enabled flags a recycled row
                // may carry.
                if (!display.isOffline && isEditable) {
                    ViewUtils.setOnClick(itemView) { listener.onCallbackItemData(display) } // For whole item
                    itemView.isEnabled = true
                    itemLayout.alpha = 1f
                    foodImage.isEnabled = true
                    // A photo tap opens the photo full screen instead of running the row callback.
                    ViewUtils.setOnClick(foodImage) {
                        showMessage(foodImage.context, display.menuPhoto)
                    }
                } else {
                    foodImage.isEnabled = false
                    itemView.isEnabled = false
                    itemLayout.alpha = 0.4f
                }
            }
        }
    }

    fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
    }

    private fun showMessage(
        context: Context,
        menuPhoto: String,
    ) {
        ImageDialog(context)
            .newFullScreenDialog()
            .showPhoto(menuPhoto)
            .setCloseButton()
            .show()
    }

    /**
     * Sums quantity over basket orders with this menuId, but only when the basket's own shopId
     * equals the given shop id (null taken as 0); with no basket, no order list or another shop it
     * returns 0.
     */
    private fun sumQuantities(
        basket: BasketOrder?,
        menuId: Long,
        shopId: Long?,
    ): Int {
        val matchingOrders =
            basket?.listOrderMenuDisplay?.filter {
                it.menuId == menuId && basket.shopId == (shopId ?: 0)
            }
        return matchingOrders?.sumOf { it.quantity } ?: 0
    }

    companion object
}
