/*
 * Binds the rating screen's bottom buttons: submit's enabled flag follows isLoading, and both
 * buttons forward debounced clicks to the ActionListener.
 */
package app.ratings

import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ActionListener
import app.util3.booleanOrFalse
import app.util3.setOnClickDebounced
import pelnerix.databinding.RatingBottomButtonBinding

class RatingViewHolder2(
    private val binding: RatingBottomButtonBinding,
    private val listener: ActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindSubmitState(isLoading: Boolean?) {
        binding.run {
            submitRatingButton.isEnabled = isLoading.booleanOrFalse()
            // Click handlers are set again on every bind call.
            submitRatingButton.setOnClickDebounced {
                listener.onConfirm()
            }
            skipRatingButton.setOnClickDebounced {
                listener.onDismiss()
            }
        }
    }

}
