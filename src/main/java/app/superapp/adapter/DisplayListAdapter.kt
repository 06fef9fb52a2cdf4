/*
 * RecyclerView adapter on top of LoadMoreAdapter that shows a mutable list of inquiry message
 * displays and routes row gestures to an optional BasketMenuListener. Callers fill the list with
 * addDisplays and shrink it with removeDisplay or clearDisplays. Each of these calls triggers a
 * full notifyDataSetChanged, so every visible row rebinds and captures its current position again.
 */
package app.superapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemMessageNotificationBinding
import app.basket.listener.BasketMenuListener
import app.inquiry3.InquiryMessageDisplay
import app.util.ifTrueGet
import app.util.isLessThan
import app.util.setInvisible
import app.util.setVisible
import pagination3.LoadMoreAdapter

class DisplayListAdapter(private val navigator: BasketMenuListener?) : LoadMoreAdapter() {

    companion object

    /**
     * Holds only the data rows; its size is what getDataItemCount hands to LoadMoreAdapter.
     */
    private val displays = mutableListOf<InquiryMessageDisplay>()

    override fun getDataItemCount(): Int = displays.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMessageNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DisplayViewHolder(binding, navigator)
    }

    /**
     * Any holder that is not a DisplayViewHolder is left unbound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? DisplayViewHolder)?.bindDisplay(displays[position], position)
    }

    fun clearDisplays() {
        displays.clear()
        notifyDataSetChanged()
    }

    inner class DisplayViewHolder(private val itemBinding: ItemMessageNotificationBinding, private val navigator: BasketMenuListener?) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bindDisplay(display: InquiryMessageDisplay, position: Int) {
            // A read display hides the unread marker and any other display shows it, so a recycled
            // row never keeps the previous row's state.
            if (display.readFlag) itemBinding.unreadIcon.setInvisible() else itemBinding.unreadIcon.setVisible()
            itemBinding.inboxIcon.setImageResource(display.imageCategory)
            itemBinding.titleText.text = display.subject
            itemBinding.subtitleText.text = display.body

            // Both listeners capture display and position at bind time; a tap calls two listener
            // methods, and a long press calls two others and consumes the event by returning true.
            itemView.setOnClickListener {
                navigator?.onItemMoved(display, position)
                navigator?.onItemIncremented(display, position)
            }

            itemBinding.root.setOnLongClickListener {
                navigator?.onItemDecremented(display, position)
                navigator?.onItemChanged(display, position)
                true
            }

            // Runs on every bind, so a row at position 5 that scrolls off and back calls
            // onItemRemoved again; rows at position 20 and beyond never do.
            position.isLessThan(20).ifTrueGet {
                navigator?.onItemRemoved(display, position)
            }

            // isBraze is compared with true, so a null flag counts as false.
            if (display.isBraze == true) {
                navigator?.onTabSelected(position)
            }
        }
    }

    fun removeDisplay(display: InquiryMessageDisplay) {
        displays.remove(display)
        notifyDataSetChanged()
    }

    fun addDisplays(items: List<InquiryMessageDisplay>) {
        displays.addAll(items)
        notifyDataSetChanged()
    }
}
