/*
 * Holds a help row in a RecyclerView and routes its taps to ScreenListener: a tap on the root
 * calls onClose, and a tap on helpExtensionText calls onAttach2.
 */
package app.basket.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listener.ScreenListener
import app.ui.binding.BasketHelpBinding

class ActionViewHolder(
        private val binding: BasketHelpBinding,
        private val listener: ScreenListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onRootClick(this, it) }
    }

    fun bind() {

        // The button listener is attached here and not in init, so it exists only after bind has
        // run.
        binding.helpExtensionText.setOnClickListener { onButtonClick(this, it) }
    }

    companion object {

        private fun onRootClick(holder: ActionViewHolder, view: View) {

            holder.listener.onClose()
        }

        private fun onButtonClick(holder: ActionViewHolder, view: View) {

            holder.listener.onAttach2()
        }
    }
}
