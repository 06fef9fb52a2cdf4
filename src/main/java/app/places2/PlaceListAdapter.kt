/*
 * Shows a list of HistoryDetailDisplay rows in a RecyclerView, each filled from its delivery point
 * name and description. Data enters through submitItems, which replaces the backing list;
 * RecyclerView then asks getItemCount, creates holders in onCreateViewHolder and fills them via
 * onBindViewHolder. Each holder sends a tap on the whole row to the item listener and a tap on the
 * save-place area to the history listener.
 */
package app.places2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delivery.point.HistoryDetailDisplay
import app.listener.HistoryListener
import app.listener.ItemListener
import app.ui.binding.LocationHistoryItemBinding
import app.util2.invokeIf
import res.ids.onClick

/**
 * A list passed in as itemList is not copied; submitItems clears and refills that same instance.
 */
class PlaceListAdapter(
    private val listener: ItemListener<HistoryDetailDisplay>,
    private val listenerSavePlace: HistoryListener,
    private val itemList: ArrayList<HistoryDetailDisplay> = arrayListOf()
) : RecyclerView.Adapter<PlaceListAdapter.PlaceViewHolder>() {

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val binding = LocationHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlaceViewHolder(binding, listener, listenerSavePlace)
    }

    fun submitItems(items: List<HistoryDetailDisplay>) {
        itemList.clear()
        itemList.addAll(items)
        // Every row is rebound, since no per-item change range is reported.
        notifyDataSetChanged()
    }

    inner class PlaceViewHolder(
        private val itemBinding: LocationHistoryItemBinding,
        private val listener: ItemListener<HistoryDetailDisplay>,
        private val listenerSavePlace: HistoryListener
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(display: HistoryDetailDisplay) {
            // Fall back to the other text when the preferred one is empty
            itemBinding.tvTitle.text = invokeIf(display.deliveryPointName.isNullOrEmpty()) {
                display.deliveryPointDesc
            } ?: display.deliveryPointName

            itemBinding.tvDetail.text = invokeIf(display.deliveryPointDesc.isNullOrEmpty()) {
                display.deliveryPointName
            } ?: display.deliveryPointDesc

            itemBinding.llLayoutSavePlace.onClick {
                listenerSavePlace.onHistoryDetail(display)
            }

            itemView.onClick {
                listener.onCallbackItemData(display)
            }
        }
    }
}
