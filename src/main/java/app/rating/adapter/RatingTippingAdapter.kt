/*
 * Drives a rating-and-tipping screen as a fixed list of five rows: driver details, rating bar, tip
 * input, feedback tags and the submit button. The adapter also serves as the callback for its own
 * child holders: it receives the star index, toggled tags and tip text, and keeps rating, tip and
 * selectedTags for the caller to read. Three visibility flags decide whether rows 2 to 4 get their
 * real view type or an empty one, and submitEnabled drives the button row. setDriverInfo supplies
 * the data the rows bind, while onItemSelected and reset rebuild the whole list.
 */
package app.rating.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ActionListener
import app.listeners2.IndexedListener
import app.listeners2.TextListener
import app.orderhistory.viewholder.ItemViewHolder
import app.rating.RatingAndTippingConfigDisplay
import app.rating.RatingDisplay
import app.ratings.FeedbackTagsViewHolder
import app.ratings.OutlineInputViewHolder
import app.ratings.RatingViewHolder
import app.ratings.RatingViewHolder2
import app.ratings.RiderRatingViewHolder
import app.ui.binding.MyOrderDetailEmptyBinding
import app.ui.model.RatingTippingItemType
import pelnerix.databinding.DriverDescriptionBinding
import pelnerix.databinding.FeedbackContentBinding
import pelnerix.databinding.ItemRatingTippingRewardDescriptionBinding
import pelnerix.databinding.RatingBarBinding
import pelnerix.databinding.RatingBottomButtonBinding
import app.util3.ifTrueGet

class RatingTippingAdapter(private val listener: ActionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(), IndexedListener, TagListener, TextListener {

    var rating: Int? = null
        private set
    var tip: Int? = null
        private set
    /**
     * Holds the values received through onTagToggled, each at most once. It is cleared whenever a
     * new rating is picked and on reset.
     */
    val selectedTags = mutableListOf<Int>()
    private var driverInfo: RatingAndTippingConfigDisplay? = null
    private var driverName: String? = null
    private var driverAvatarUrl: String? = null
    private var driverVehicle: String? = null
    private var language: String? = null
    private var rewardInfo: RatingDisplay? = null
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    private var ratingVisible: Boolean? = false
    private var rewardVisible: Boolean? = false
    private var feedbackVisible: Boolean? = false
    private var submitEnabled: Boolean? = false


    companion object {}

    /**
     * Example: index 4 shows the tip row, enables submit and opens the tag and button rows. Index
     * 2 hides the tip row and keeps submit off until a tag is picked. Because submitEnabled is
     * assigned first, setSubmitEnabled sees no change and sends no notify of its own; the full
     * refresh below rebinds row 4 anyway.
     */
    override fun onItemSelected(index: Int, rating: RatingDisplay?) {
        this.rating = Integer.valueOf(index)
        selectedTags.clear()
        this.tip = Integer.valueOf(0)
        ratingVisible = index > 3
        feedbackVisible = true
        rewardVisible = true
        submitEnabled = index > 2
        setSubmitEnabled(index > 2)
        rewardInfo = rating
        listener.onCancel()

        notifyItemChanged(2)

        notifyDataSetChanged()
    }

    // Submit is allowed for a rating above 2 or once at least one feedback tag is picked
    private fun updateSubmitState() {
        // rating!! needs a rating to be set already; the tag row only appears after
        // onItemSelected, which sets one.
        setSubmitEnabled(rating!! > 2 || selectedTags.size > 0)
    }

    override fun onTagToggled(pos: Int, selected: Boolean) {
        selected.ifTrueGet {
            if (!selectedTags.contains(pos)) {
                selectedTags.add(pos)
            }
        } ?: selectedTags.remove(pos)
        if (ratingVisible?.ifTrueGet { } == null) {
            updateSubmitState()
        }
    }

    /**
     * onRetry fires on every edit before parsing. toInt accepts only an optional sign and decimal
     * digits, so empty or other text throws NumberFormatException and tip stays unchanged.
     */
    override fun onTextChanged(text: String) {
        listener.onRetry()
        this.tip = Integer.valueOf(text.toInt())
    }

    override fun onTextSubmitted(text: String) {
        this.tip = Integer.valueOf(text.toInt())
    }

    override fun onEnabledChanged(enabled: Boolean) {
        setSubmitEnabled(enabled)
    }

    /**
     * There are always five rows; a row that should be hidden becomes EMPTY_ITEM instead of being
     * removed.
     */
    override fun getItemCount(): Int {
        return 5
    }

    /**
     * Row 2 depends on ratingVisible, row 3 on rewardVisible and row 4 on feedbackVisible; any
     * other index is empty.
     */
    override fun getItemViewType(index: Int): Int {
        return when (index) {
            0 -> RatingTippingItemType.RATING_TIPPING_DRIVER_ITEM.ordinal
            1 -> RatingTippingItemType.RATING_TIPPING_RATING_ITEM.ordinal
            2 -> {
                ratingVisible?.let { it.ifTrueGet { RatingTippingItemType.RATING_TIPPING_REWARD_ITEM.ordinal } }
                        ?: RatingTippingItemType.EMPTY_ITEM.ordinal
            }
            3 -> rewardVisible?.let {
                it.ifTrueGet { RatingTippingItemType.RATING_TIPPING_FEEDBACK_ITEM.ordinal }
            } ?: RatingTippingItemType.EMPTY_ITEM.ordinal
            4 -> feedbackVisible?.let { it.ifTrueGet { RatingTippingItemType.RATING_TIPPING_SUBMIT_ITEM.ordinal } }
                    ?: RatingTippingItemType.EMPTY_ITEM.ordinal
            else -> RatingTippingItemType.EMPTY_ITEM.ordinal
        }

    }

    /**
     * rating becomes 0, not null, so a later updateSubmitState finds a value and then enables
     * submit only once a tag is picked.
     */
    fun reset() {
        this.rating = Integer.valueOf(0)
        selectedTags.clear()
        this.tip = Integer.valueOf(0)
        ratingVisible = false
        rewardVisible = false
        feedbackVisible = false
        submitEnabled = false
        setSubmitEnabled(false)
        rewardInfo = null

        notifyItemChanged(1)
        notifyDataSetChanged()
    }

    /**
     * Only stores references. Each row reads them on its next bind, which notifyDataSetChanged
     * triggers for all five rows.
     */
    fun setDriverInfo(language: String, driverName: String?, driverAvatarUrl: String?, driverVehicle: String?, driverInfo: RatingAndTippingConfigDisplay?) {
        this.driverInfo = driverInfo
        this.driverName = driverName
        this.driverAvatarUrl = driverAvatarUrl
        this.driverVehicle = driverVehicle
        this.language = language

        notifyDataSetChanged()
    }

    /**
     * Empty rows use ItemViewHolder, which matches no branch and is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        when (holder) {
            is RiderRatingViewHolder -> holder.bind(driverAvatarUrl, driverName, driverVehicle, driverInfo?.commonConfigs, language)
            is RatingViewHolder -> holder.bind(driverInfo, language, rating)
            is OutlineInputViewHolder -> holder.bind(language, driverInfo?.tippingConfigs)
            is FeedbackTagsViewHolder -> holder.bind(language, rewardInfo)
            is RatingViewHolder2 -> holder.bindSubmitState(submitEnabled)
                }
    }

    /**
     * The index parameter is the view type from getItemViewType, compared against ordinals. Any
     * type that is neither one of the first four nor the submit ordinal gets the empty holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, index: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        return if (index == RatingTippingItemType.RATING_TIPPING_DRIVER_ITEM.ordinal) {
            val binding = DriverDescriptionBinding.inflate(inflater, parent, false)
            RiderRatingViewHolder(binding)
        } else if (index == RatingTippingItemType.RATING_TIPPING_RATING_ITEM.ordinal) {
            val binding2 = RatingBarBinding.inflate(inflater, parent, false)
            RatingViewHolder(binding2, this)
        } else if (index == RatingTippingItemType.RATING_TIPPING_REWARD_ITEM.ordinal) {
            val binding3 = ItemRatingTippingRewardDescriptionBinding.inflate(inflater, parent, false)
            OutlineInputViewHolder(this, true, binding3, recycledViewPool)
        } else if (index == RatingTippingItemType.RATING_TIPPING_FEEDBACK_ITEM.ordinal) {
            val binding4 = FeedbackContentBinding.inflate(inflater, parent, false)
            FeedbackTagsViewHolder(this, binding4, recycledViewPool)
        } else if (index != RatingTippingItemType.RATING_TIPPING_SUBMIT_ITEM.ordinal) {
            val binding5 = MyOrderDetailEmptyBinding.inflate(inflater, parent, false)
            ItemViewHolder(binding5)
        } else {
            val binding6 = RatingBottomButtonBinding.inflate(inflater, parent, false)
            RatingViewHolder2(binding6, listener)
        }
    }

    /**
     * Only a real change rebinds the button row at index 4; repeated calls with the same value do
     * nothing.
     */
    private fun setSubmitEnabled(isEnable: Boolean) {
        if (submitEnabled != isEnable) {
            submitEnabled = isEnable
            notifyItemChanged(4)
        }
    }

}
