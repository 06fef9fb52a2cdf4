/*
 * Supplies exactly one row built from the underline layout, with no data and no click handling.
 */
package payment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.ui.ItemPaymentUnderlineBinding

class EmptyPlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Always expect to return 1
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyPlaceholderViewHolder {
        val binding =
            ItemPaymentUnderlineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyPlaceholderViewHolder(binding)
    }

    /**
     * Nothing to bind: the row has no per-item data, so the layout shows as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    class EmptyPlaceholderViewHolder(
        private val binding: ItemPaymentUnderlineBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
