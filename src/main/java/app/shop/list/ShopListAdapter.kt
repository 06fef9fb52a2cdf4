/*
 * Lists shop details in a RecyclerView on top of LoadMoreAdapter, which calls getDataItemCount and
 * onCreateDataViewHolder for the data rows. submitShopDetails appends each page to one growing
 * list and redraws every row. Each bound row passes the tapped shop's id to the SelectionListener.
 */
package app.shop.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback2.SelectionListener
import app.mart.binding.MerchantListItemBinding
import pagination3.LoadMoreAdapter
import merchant.list.ShopDetailsDisplay

class ShopListAdapter(
    private val listener: SelectionListener
) : LoadMoreAdapter() {

    /**
     * Entries are only appended here and never removed, so submitting the same page twice shows
     * its shops twice.
     */
    private var shopDetails: ArrayList<ShopDetailsDisplay> = arrayListOf()

    override fun getDataItemCount(): Int = shopDetails.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MerchantListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ShopViewHolder(
            binding,
            listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of other types, such as those from LoadMoreAdapter, are not bound here.
        when (holder) {
            is ShopViewHolder -> {
                holder.bind(shopDetails, position)
            }
        }
    }

    fun submitShopDetails(shopDetails: List<ShopDetailsDisplay>?) {
        // A null page appends nothing but still redraws the whole list.
        if (shopDetails != null) {
            this.shopDetails.addAll(shopDetails)
        }
        notifyDataSetChanged()
    }

    class ShopViewHolder(
        private val binding: MerchantListItemBinding,
        private val listener: SelectionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(shopDetailsDisplay: List<ShopDetailsDisplay>, position: Int) {
            binding.setItem(shopDetailsDisplay[position])
            // The click handler keeps this list and this position from bind time and reads the
            // item again when tapped.
            binding.titleView.setOnClickListener { onItemClicked(shopDetailsDisplay, position, it) }
        }

        private fun onItemClicked(
            shopDetailsDisplay: List<ShopDetailsDisplay>,
            position: Int,
            it: View?
        ) {
            // A null shopId is passed on as an empty string.
            listener.onSelected(shopDetailsDisplay[position].shopId.orEmpty())
        }
    }

}
