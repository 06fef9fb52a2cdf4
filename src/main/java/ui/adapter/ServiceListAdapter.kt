/*
 * Drives a paged RecyclerView of favorites for one serviceType, fixed when the adapter is built.
 * Rows come from items when the type is FOOD or MART and from productItems for any other type. The
 * count, holder creation and binding all follow that choice. Callers change the data only through
 * the add, remove and set methods, each of which edits a list and then notifies the adapter.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BannerType
import app.favorite.ota.FavoriteOtaDataDisplay
import app.favorite.ota.FavoriteShopDataDisplay
import delivery.ItemActions
import favorite.shop.FavoriteShopViewHolder
import favorite.shop.OtaViewHolder
import favorite.shop.ShopViewHolder
import pagination3.LoadMoreAdapter
import bindings.ItemFavoriteBinding
import bindings.ItemFavoriteMartBinding
import bindings.ItemFavoriteOtaBinding

class ServiceListAdapter(
    private val itemClickListener: ItemActions?,
    private val serviceType: String
) : LoadMoreAdapter() {

    /**
     * Only one of these two lists is counted and bound, depending on serviceType. The other can
     * still be filled and read through the find and count helpers.
     */
    private var items = ArrayList<FavoriteShopDataDisplay>()
    private var productItems = ArrayList<FavoriteOtaDataDisplay>()

    override fun getDataItemCount(): Int {
        return if (serviceType == BannerType.FOOD.name || serviceType == BannerType.MART.name) {
            items.size
        } else {
            productItems.size
        }
    }

    /**
     * viewType is ignored and only serviceType decides the holder: FOOD gets
     * FavoriteShopViewHolder, MART gets ShopViewHolder, and anything else gets OtaViewHolder,
     * which alone is built without serviceType.
     */
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (serviceType == BannerType.FOOD.name) {
            FavoriteShopViewHolder(
                ItemFavoriteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                itemClickListener,
                serviceType
            )
        } else if (serviceType == BannerType.MART.name) {
            ShopViewHolder(
                ItemFavoriteMartBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                itemClickListener,
                serviceType
            )
        } else {
            OtaViewHolder(
                ItemFavoriteOtaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                itemClickListener
            )
        }
    }

    /**
     * A holder of any other class matches no branch and stays unbound. position indexes the same
     * list that getDataItemCount sized.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FavoriteShopViewHolder -> holder.bind(items[position])
            is ShopViewHolder -> holder.bind(items[position])
            is OtaViewHolder -> holder.bind(productItems[position])
        }
    }

    fun addProduct(display: FavoriteOtaDataDisplay) {
        productItems.add(0, display)
        this@ServiceListAdapter.notifyDataSetChanged()
    }

    fun addItem(display: FavoriteShopDataDisplay) {
        items.add(0, display)
        this@ServiceListAdapter.notifyDataSetChanged()
    }

    /**
     * findLast returns the match nearest the end of the list when several share a productId, and
     * null when none match.
     */
    fun findProductById(productId: String): FavoriteOtaDataDisplay? {
        return productItems.findLast { it.productId == productId }
    }

    fun findItemById(id: Long): FavoriteShopDataDisplay? {
        return items.findLast { it.shopId == id }
    }

    fun getProductCount(): Int {
        return productItems.size
    }

    fun getItemsCount(): Int {
        return items.size
    }

    /**
     * ArrayList.remove drops only the first entry equal to display. If none is equal, nothing
     * changes, but the adapter is still notified.
     */
    fun removeProduct(display: FavoriteOtaDataDisplay) {
        productItems.remove(display)
        this@ServiceListAdapter.notifyDataSetChanged()
    }

    fun removeItem(display: FavoriteShopDataDisplay) {
        items.remove(display)
        this@ServiceListAdapter.notifyDataSetChanged()
    }

    /**
     * The old size is saved before clear so that exactly that many removals, then list.size
     * insertions, can be reported. For example, replacing 5 rows with 3 sends remove(0,5) then
     * insert(0,3).
     */
    fun setProducts(list: ArrayList<FavoriteOtaDataDisplay>) {
        val size = productItems.size
        productItems.clear()
        productItems.addAll(list)
        this@ServiceListAdapter.notifyItemRangeRemoved(0, size)
        this@ServiceListAdapter.notifyItemRangeInserted(0, list.size)
    }

    fun setItems(list: ArrayList<FavoriteShopDataDisplay>) {
        val size = items.size
        items.clear()
        items.addAll(list)
        this@ServiceListAdapter.notifyItemRangeRemoved(0, size)
        this@ServiceListAdapter.notifyItemRangeInserted(0, list.size)
    }

}
