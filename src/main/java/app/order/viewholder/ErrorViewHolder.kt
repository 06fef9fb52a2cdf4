/*
 * Shows one of two error layouts in an order list row, chosen by OrderErrorType; any other type
 * leaves both layouts as they were.
 */
package app.order.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.order.binding.ItemOrderErrorBinding
import app.order6.OrderErrorType
import app.util3.setGone
import app.util3.setVisible

class ErrorViewHolder(
    private val binding: ItemOrderErrorBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun showError(error: OrderErrorType, header: String, message: String) {
        when (error) {
            OrderErrorType.NO_DATA -> {
                binding.csEmptyError.setVisible()
                binding.csServiceError.setGone()
                // Only the empty case shows message; the service-error layout keeps its own text.
                binding.tvNoOrderTitle.text = message
            }
            OrderErrorType.SERVICE_ERROR -> {
                binding.csEmptyError.setGone()
                binding.csServiceError.setVisible()
            }
            else -> {}
        }
    }
}
