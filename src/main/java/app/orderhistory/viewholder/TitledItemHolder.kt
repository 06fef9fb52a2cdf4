/*
 * Row holder that writes the title fixed at construction into the header text on each bind call.
 */
package app.orderhistory.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderBinding

internal class TitledItemHolder(private val binding: HeaderBinding, private val title: String) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.tvHeaderTitle.text = title
    }
}
