/*
 * Shows a footer row under a paged list, with its loading container visible only while the load
 * state is Loading; NotLoading and Error both hide it. LoadStateAdapter calls onCreateViewHolder
 * to inflate the row and onBindViewHolder to apply each new state to it.
 */
package app.mart.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mart.binding.ItemMartShopLandingLoadingBinding
import util.setGone
import util.setVisible

class LoadStateFooterAdapter : LoadStateAdapter<LoadStateFooterAdapter.LoadStateViewHolder>() {
    inner class LoadStateViewHolder(
        private val binding: ItemMartShopLandingLoadingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) {
            if (loadState is LoadState.Loading) {
                binding.ctLoading.setVisible()
            } else {
                binding.ctLoading.setGone()
            }
        }
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding = ItemMartShopLandingLoadingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LoadStateViewHolder(binding)
    }
}
