/*
 * Binds a star rating bar. The number of stars comes from noStars, via orZeroInt. Each nonzero
 * rating picks its entry from ratingsConfig at index rating minus one. It shows that entry's
 * description in English or Thai and passes the rating and entry to the listener.
 */
package app.ratings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.Language
import app.listeners2.IndexedListener
import app.rating.RatingAndTippingConfigDisplay
import app.util3.orZeroInt
import com.whinc.widget.ratingbar.RatingBar
import pelnerix.databinding.RatingBarBinding

class RatingViewHolder(private val itemBinding: RatingBarBinding, private val ratingSelectListener: IndexedListener) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(ratingDescription: RatingAndTippingConfigDisplay?, userLang: String?, noStars: Int?) {
        itemBinding.ratingBar.setCount(noStars.orZeroInt())
        // The listener is replaced on every bind, so a recycled holder reports only with its
        // latest arguments.
        itemBinding.ratingBar.setOnRatingChangeListener { _: RatingBar, _: Int, rating: Int ->
            if (rating == 0) {
                itemBinding.thoughtsText.visibility = View.GONE
            } else {
                itemBinding.thoughtsText.visibility = View.VISIBLE
                if (userLang == Language.EN.name) {
                    // For example, a rating of 3 reads ratingsConfig[2]. Any language other than
                    // EN, including null, uses the Thai description.
                    itemBinding.thoughtsText.text = ratingDescription?.ratingsConfig?.get(rating - 1)?.ratingDescriptionEn
                } else {
                    itemBinding.thoughtsText.text = ratingDescription?.ratingsConfig?.get(rating - 1)?.ratingDescriptionTh
                }
                val response = ratingDescription?.ratingsConfig?.get(rating - 1)
                // The entry passed on is null when ratingDescription or its ratingsConfig is null.
                ratingSelectListener.onItemSelected(rating, response)
                updateVisibility(rating >= 4)
            }
        }
    }

    private fun updateVisibility(visible: Boolean) {
    }
}
