/*
 * Wraps an empty order-detail layout as a RecyclerView row and binds nothing into it.
 */
package app.orderhistory.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MyOrderDetailEmptyBinding

internal class ItemViewHolder(private val binding: MyOrderDetailEmptyBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
