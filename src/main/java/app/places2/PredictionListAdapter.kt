/*
 * Shows Places autocomplete predictions as RecyclerView rows with a title and a detail line.
 * submitPredictions swaps the backing list and triggers a full redraw, after which RecyclerView
 * inflates rows in onCreateViewHolder and fills them through onBindViewHolder. Tapping a row hands
 * its prediction to the ValueConsumer.
 */
package app.places2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.ValueConsumer
import app.ui.binding.LocationPlaceItemBinding
import app.util2.invokeIf
import com.google.android.libraries.places.api.model.AutocompletePrediction
import res.ids.onClick

/**
 * A list given as itemList is kept and mutated by submitPredictions, not copied.
 */
class PredictionListAdapter(
    private val listener: ValueConsumer<AutocompletePrediction>,
    private val itemList: ArrayList<AutocompletePrediction> = arrayListOf()
) : RecyclerView.Adapter<PredictionListAdapter.PredictionViewHolder>() {

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: PredictionViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionViewHolder {
        val binding = LocationPlaceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PredictionViewHolder(binding, listener)
    }

    fun submitPredictions(items: List<AutocompletePrediction>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    inner class PredictionViewHolder(
        private val itemBinding: LocationPlaceItemBinding,
        private val listener: ValueConsumer<AutocompletePrediction>
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(display: AutocompletePrediction) {
            // Fall back to the other text when the preferred one is empty
            itemBinding.tvTitle.text = invokeIf(display.getPrimaryText(null).isEmpty()) {
                display.getSecondaryText(null)
            } ?: display.getPrimaryText(null)

            itemBinding.tvDetail.text = invokeIf(display.getSecondaryText(null).isEmpty()) {
                display.getPrimaryText(null)
            } ?: display.getSecondaryText(null)

            itemView.onClick {
                listener.accept(display)
            }
        }
    }
}
