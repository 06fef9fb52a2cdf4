/*
 * Supplies a RecyclerView with one banner row for each entry in adMobList, each row an
 * AdBannerViewHolder inflated from the mart AdMob banner layout.
 */
package app.mart.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.food.landing.AdBannerViewHolder
import app.ui.binding.ItemMartAdmobBannerBinding

class AdMobBannerAdapter(
    private val context: Context,
    private val adMobList: ArrayList<String> = arrayListOf("YOUR_ADMOB_AD_UNIT_ID")
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row count depends only on the list's size, because binding never reads the strings, so
     * the default one-entry list yields exactly one banner row.
     */
    override fun getItemCount(): Int {
        return adMobList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates AdBannerViewHolder, so this check passes for every
        // row here.
        if (holder is AdBannerViewHolder) {
            holder.bind()
            holder.destroy()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AdBannerViewHolder(
            ItemMartAdmobBannerBinding.inflate(inflater, parent, false)
        )
    }
}
