/*
 * Supplies exactly one help row, and a debounced tap on it triggers the no-argument callback.
 */
package payment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.ui.AbstractPaymentHelpBinding
import app.util3.setOnClickDebounced

internal class PlaceholderAdapter(private val callback: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Always expect to return 1
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        val binding =
            AbstractPaymentHelpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceholderViewHolder(binding, callback)
    }

    /**
     * Left empty because the row never changes with position, so there is nothing to rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    class PlaceholderViewHolder(
        private val binding: AbstractPaymentHelpBinding,
        private val callback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once at creation rather than in binding, because the callback is
         * fixed for the adapter's lifetime and the row carries no data.
         */
        init {
            binding.root.setOnClickDebounced {
                callback()
            }
        }
    }
}
