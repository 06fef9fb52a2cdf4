package app.listing

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import th.`in`.robinhood.R

/**
 * A hotel card's star rating, one star a point (absent from the tree; written from its caller, HotelAdapter's
 * StarRatingAdapter(item.rating?.toInt()) on the card's horizontal ratingbar list): no rating shows no star.
 */
class StarRatingAdapter(private val rating: Int?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = (rating ?: 0).coerceAtLeast(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(ImageView(parent.context).apply { setImageResource(R.drawable.ic_star_rating) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
