/*
 * Shows paged promo codes as cards, each with an icon, code, short description and expiry line.
 * Each view holder registers its two click listeners once, when it is created, and reads the bound
 * item only when tapped. A recycled holder therefore reports whatever item it was last bound to.
 * Taps on the card go to cardClickedCallback, and taps on the use button go to
 * useThisPromoCodeCallback.
 */
package promotion2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.promotion3.PromotionCodeDisplay
import app.promotions.databinding.RobinPromoCodeCardBinding
import app.util3.ifTrueGet
import app.util3.setOnClickDebounced
import pagination3.PaginatedListAdapter
import th.`in`.robinhood.promotions.R
import res.ids.hide
import res.ids.loadImageWithPlaceholder

class PromoCodeAdapter(
    private val cardClickedCallback: (PromotionCodeDisplay) -> Unit,
    private val useThisPromoCodeCallback: (PromotionCodeDisplay) -> Unit,
) : PaginatedListAdapter<PromotionCodeDisplay>(PromoCodeAdapter.DiffCallback()) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RobinPromoCodeCardBinding = inflateBinding(parent, R.layout.item_promotion_code_card)
        return PromoCodeViewHolder(binding)
    }

    /**
     * Only PromoCodeViewHolder is bound, and other holder types are left untouched. The item at
     * this position must already be loaded, because a null item throws at item!!.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is PromoCodeViewHolder) {
            holder.bind(item!!)
        }
    }

    internal inner class PromoCodeViewHolder(private val binding: RobinPromoCodeCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder rather than on each bind. Before the first bind,
         * viewModel is null, so taps are ignored.
         */
        init {
            setupClickListeners()
        }

        fun bind(item: PromotionCodeDisplay) {
            binding.viewModel = item
            binding.ivRobinPromoCode.loadImageWithPlaceholder(item.iconUrl, R.drawable.ic_ticket_promo_code)
            binding.tvPromoCodeTitle.setTextOrHide(item.promotionCode)
            binding.tvPromoCodeSubtitle.setTextOrHide(item.shortDescription)
            binding.tvPromoCodeExpire.setTextOrHide(formatExpiryDate(item.endDate))
        }

        /**
         * Views that are not a TextView are left unchanged. Visibility is set back to VISIBLE
         * because a recycled holder may have been hidden by an earlier empty item.
         */
        private fun View.setTextOrHide(charSequence: String) {
            if (this is TextView) {
                // The condition is equivalent to isNotEmpty(), so a whitespace-only value such as
                // " " is still shown, and only "" hides the view.
                ifTrueGet(charSequence.isNotEmpty() || !charSequence.isBlank()) {
                    visibility = View.VISIBLE
                    text = charSequence
                } ?: run {
                    hide()
                }
            }
        }

        private fun setupClickListeners() {
            binding.root.setOnClickDebounced {
                val promotion: PromotionCodeDisplay = binding.viewModel ?: return@setOnClickDebounced
                cardClickedCallback(promotion)
            }
            binding.tvUsePromoCode.setOnClickDebounced {
                val promotion: PromotionCodeDisplay = binding.viewModel ?: return@setOnClickDebounced
                useThisPromoCodeCallback(promotion)
            }
        }

        /**
         * The raw endDate string is placed into the localized expiry template without being
         * parsed.
         */
        private fun formatExpiryDate(expireDate: String): String {
            val stringFormat: String = itemView.context.getString(R.string.promotions_promo_code_expiry_date)
            return String.format(stringFormat, expireDate)
        }
    }

    /**
     * Both checks use full equality, so an item whose content changes counts as a different item
     * rather than an updated one.
     */
    internal class DiffCallback : DiffUtil.ItemCallback<PromotionCodeDisplay>() {
        override fun areItemsTheSame(oldItem: PromotionCodeDisplay, newItem: PromotionCodeDisplay): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: PromotionCodeDisplay, newItem: PromotionCodeDisplay): Boolean =
            oldItem == newItem
    }
}
