/*
 * Feeds a RecyclerView from a list fixed at construction. Each view holder inflates its own item
 * binding. Binding a position copies that day's weekday name and hours into the row's two text
 * views, so the row count always equals the list size.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemMerchantOpenHourBinding
import shop.ShopOpenHoursDisplay

/** A shop's opening hours, one row a weekday (ShopInfoActivity): the day in the app's language, then its hours. */
class OpenHoursAdapter(
    private val openHours: ArrayList<ShopOpenHoursDisplay>,
    private val language: String
) : RecyclerView.Adapter<OpenHoursAdapter.OpenHourViewHolder>() {

    class OpenHourViewHolder(val binding: ItemMerchantOpenHourBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OpenHourViewHolder(ItemMerchantOpenHourBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OpenHourViewHolder, position: Int) {
        val day = openHours[position]
        /**
         * Only the exact, case-sensitive string "TH" picks the Thai name; any other value, "th"
         * included, shows the English name.
         */
        holder.binding.weekdayText.text = if (language == "TH") day.weekdayNameTH else day.weekdayNameEN
        /**
         * The two hours are joined as given with " - " between them, with no formatting applied.
         */
        holder.binding.timeText.text = "${day.openHour} - ${day.closeHour}"
    }

    override fun getItemCount() = openHours.size
}
