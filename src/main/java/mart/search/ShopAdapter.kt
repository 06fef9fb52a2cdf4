/*
 * Lists a shop's products as rows. bind stores the item in the binding's viewModel, and both click
 * handlers read the product from there. The row click is set up once per holder, and the photo
 * click is set on every bind. A cover is shown over a row, and its photo tap is ignored, unless
 * the product is ACTIVE and the shop is not offline.
 */
package mart.search

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mart.binding.MerchantMenuItemBinding
import app.util3.setGone
import app.util3.setOnClickDebounced
import app.util3.setVisible
import mart.search2.MartSearchProductDisplay
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.mart.R

class ShopAdapter(
    private val itemClickCallback: (MartSearchProductDisplay) -> Unit,
    private val photoClickCallback: (String) -> Unit
) : BaseListAdapter<MartSearchProductDisplay, RecyclerView.ViewHolder>(ShopDiffCallback()) {

    class ShopViewHolder(
        private val binding: MerchantMenuItemBinding,
        private val callback: (MartSearchProductDisplay) -> Unit,
        private val productPhotoCallback: (String) -> Unit,
    ) : RecyclerView.ViewHolder(
        binding.root,
    ) {
        /**
         * Set once when the holder is created and reads viewModel at click time, so a recycled
         * holder reports the product it shows now. Before the first bind viewModel is null and a
         * tap does nothing.
         */
        init {
            binding.root.setOnClickDebounced {
                binding.viewModel?.let {
                    callback(it)
                }
            }
        }

        fun bind(item: MartSearchProductDisplay) {
            binding.viewModel = item
            val isProductActive = item.productStatus == "ACTIVE"
            // Only an explicit false counts as online; any other value shows the cover.
            val isShopOnline = item.isOffline == false

            if (isProductActive && isShopOnline) {
                binding.coverView.setGone()
            } else {
                binding.coverView.setVisible()
            }

            // The availability check is captured at bind time. A null photo is passed on as an
            // empty string rather than skipped.
            binding.foodImage.setOnClickDebounced {
                if (isProductActive && isShopOnline) {
                    binding.viewModel?.let {
                        productPhotoCallback(it.productPhoto ?: "")
                    }
                }
            }
        }
    }

    class ShopDiffCallback : DiffUtil.ItemCallback<MartSearchProductDisplay>() {
        override fun areItemsTheSame(
            oldItem: MartSearchProductDisplay,
            newItem: MartSearchProductDisplay
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MartSearchProductDisplay,
            newItem: MartSearchProductDisplay
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The holder type is declared as the generic ViewHolder, but this method only ever creates
     * ShopViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            inflateBinding(parent, R.layout.item_mart_search_shop_item) as MerchantMenuItemBinding
        return ShopViewHolder(binding, itemClickCallback, photoClickCallback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The type check guards the cast to ShopViewHolder; any other holder type would be left
        // unbound.
        if (holder is ShopViewHolder) {
            holder.bind(item)
        }
    }
}
