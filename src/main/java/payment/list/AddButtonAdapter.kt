/*
 * Shows one fixed add-card row in a RecyclerView and calls the given callback when it is tapped.
 * The holder wires a debounced click on its root at creation, so nothing needs to happen at bind
 * time.
 */
package payment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.ui.AbstractAddPaymentCardBinding
import app.util3.setOnClickDebounced

class AddButtonAdapter(
    callback: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val onAddClick = callback

    /**
     * The adapter always holds exactly one row, the add button itself.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AddButtonViewHolder {
        val binding = AbstractAddPaymentCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddButtonViewHolder(binding, onAddClick)
    }

    /**
     * Left empty because the row has no per-item data; the click handler is installed once in the
     * holder's init.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    class AddButtonViewHolder(
        private val binding: AbstractAddPaymentCardBinding,
        private val callback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The debounced click keeps rapid repeated taps from calling the callback many times.
            binding.root.setOnClickDebounced {
                callback()
            }
        }
    }
}
