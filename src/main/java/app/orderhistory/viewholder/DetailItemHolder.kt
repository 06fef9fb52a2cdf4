/*
 * Holds a bound extra-space row layout for a RecyclerView list and binds no data into it.
 */
package app.orderhistory.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MyOrderExtraSpaceBinding

internal class DetailItemHolder(private val binding: MyOrderExtraSpaceBinding) : RecyclerView.ViewHolder(binding.root) {
}
