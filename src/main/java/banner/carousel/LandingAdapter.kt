/*
 * Displays a list of merchant search results in a RecyclerView, with ad rows mixed in and an
 * optional loading row at the end. The backing itemList drives both getItemCount and
 * getItemViewType, and each position maps to one of three view types that onCreateViewHolder turns
 * into a matching holder. addItems appends a page of results, while updateItems replaces the whole
 * list and stores the config that merchant rows read while binding. setShowLoading adds or removes
 * the trailing row, so the flag and the list must agree with the notify calls sent to the
 * RecyclerView.
 */
package banner.carousel

import app.orderhistory.viewholder.ItemViewHolder as AdsViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.model2.FoodAdsType
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.SearchMerchantDisplay
import app.display3.AuthenticationConfigDisplay
import app.listener.FinishListener
import app.listener.ItemListener
import app.listeners.AdImpressionListener
import app.ui.binding.ItemBinding
import th.co.selrira.features.landing.databinding.ItemMainLandingLoadingBinding as LoadingItemBinding
import app.ui.binding.MyOrderDetailEmptyBinding
import app.util2.invokeIf
import overlay.OverlaySize
import overlay.OverlayTextBinder
import ui.ViewUtils
import res.ids.loadImageWithPlaceholderAndError

class LandingAdapter(
    private val listener: ItemListener<LandingDataDisplay>,
    private val searchResultListener: FinishListener,
    private val rvLandingList: RecyclerView,
    private val tracker: AdImpressionListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * When true, getItemCount reports one extra row at index itemList.size, which getItemViewType
     * maps to the loading type.
     */
    private var showLoading = false
    private val itemList = ArrayList<SearchMerchantDisplay>()

    /**
     * Read by every ItemViewHolder at bind time and replaced only in updateItems, so its delivery
     * time and distance flags reach rows only when they are rebound.
     */
    private var authConfigDisplay: AuthenticationConfigDisplay = AuthenticationConfigDisplay()

    /**
     * Returns the adapter's own backing list rather than a snapshot, so the caller sees later
     * appends and clears.
     */
    fun getItems(): List<SearchMerchantDisplay> {
        return itemList
    }

    // One extra row for the loading indicator while loading is shown
    override fun getItemCount(): Int {
        return showLoading.invokeIf { itemList.size + 1 } ?: itemList.size
    }


    override fun getItemViewType(position: Int): Int {

        // Any position at or past the end of the data is the loading row: with 10 items, position
        // 10 gives VIEW_TYPE_LOADING.
        if (position < itemList.size) {
            // A row is an ad only when its objectName equals the name of one of these two enum
            // constants; any other value, including an unknown one, is bound as a merchant.
            return if (itemList[position].objectName == FoodAdsType.FOOD_SEARCH_ADS.name || itemList[position].objectName == FoodAdsType.FOOD_SEEALL_ADS.name) {
                VIEW_TYPE_ADS
            } else {
                VIEW_TYPE_ITEM

            }

        }

        return VIEW_TYPE_LOADING
    }

    /**
     * Appends without touching showLoading, so a visible loading row stays after the new items;
     * the full refresh rebinds every row.
     */
    fun addItems(items: List<SearchMerchantDisplay>) {
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    fun updateItems(
        items: List<SearchMerchantDisplay>,
        authenticationConfigDisplay: AuthenticationConfigDisplay
    ) {
        // The config is stored before the refresh so the rebound rows read the new values.
        this.authConfigDisplay = authenticationConfigDisplay
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The flag is set before notifying so getItemCount already matches the insert or removal at
     * index itemList.size, where the loading row sits.
     */
    fun setShowLoading(show: Boolean) {
        showLoading = show
        if (show) {
            notifyItemInserted(itemList.size)
        } else if (itemList.isNotEmpty() || !show) {
            notifyItemRemoved(itemList.size)
        }
    }

    /**
     * Only merchant rows carry data; ad holders (a different ItemViewHolder type under an alias)
     * and loading holders keep their layout unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = itemList[position]
            holder.bind(position, item)

        } else if (holder is LoadingViewHolder) {

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Any view type other than item or ads, including VIEW_TYPE_LOADING, falls through to the
        // loading layout.
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                ItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    ItemViewHolder(it, listener)
                }
            }
            VIEW_TYPE_ADS -> {
                MyOrderDetailEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    // Ad rows reuse MyOrderDetailEmptyBinding and get no data from this adapter.
                    AdsViewHolder(it)

                }
            }
            else -> {
                LoadingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    LoadingViewHolder(it)
                }
            }
        }

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * It is an inner class so bind can reach the adapter's searchResultListener and
     * authConfigDisplay.
     */
    inner class ItemViewHolder(
        private val itemBinding: ItemBinding,
        private val listener: ItemListener<LandingDataDisplay>
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Each optional view is set shown or hidden on every branch, because recycled holders
         * would otherwise keep the state of a previous row.
         */
        fun bind(position: Int, display: SearchMerchantDisplay) {
            // The view is shown only for positions 0 and 1 and hidden for every later row.
            with(itemBinding) {
                (position == 0 || position == 1).invokeIf {
                    ViewUtils.show(view)

                } ?: ViewUtils.hide(view)

                tvShopName.text = display.shopName
                if (display.sponsored == true) {
                    ViewUtils.show(tvSponsored)
                } else {
                    ViewUtils.hide(tvSponsored)
                }
                ivShop.loadImageWithPlaceholderAndError(
                    display.shopPhoto, th.`in`.robinhood.R.drawable.img_default_search,
                    th.`in`.robinhood.R.drawable.img_default_search
                )
                // An empty duration hides both the time text and its icon; otherwise the value
                // fills the minutes string resource.
                if (display.duration.length > 0) {
                    ViewUtils.show(tvDeliveryTime)
                    ViewUtils.show(ivTime)
                    tvDeliveryTime.text =
                        itemView.context.getString(
                            th.`in`.robinhood.R.string.landing_delivery_time_unit_min,
                            display.duration
                        )
                } else {
                    ViewUtils.hide(tvDeliveryTime)
                    ViewUtils.hide(ivTime)
                }
                if (display.distance.length > 0) {
                    ViewUtils.show(tvDisplacement)

                    tvDisplacement.text =
                        itemView.context.getString(
                            th.`in`.robinhood.R.string.landing_displacement_unit_km,
                            display.distance
                        )

                } else {
                    ViewUtils.hide(tvDisplacement)
                }
                // When the rating is off, only the parent csLayoutRating is hidden, which also
                // hides the score and star inside it.
                if (display.showRatingFlag) {
                    ViewUtils.show(tvRatingScore)
                    ViewUtils.show(ivStarIcon)
                    ViewUtils.show(csLayoutRating)

                    tvRatingScore.text = display.ratingScore.toString()
                    if (display.formattedRatingTotal.isNotEmpty()) {
                        ViewUtils.show(tvRestaurantRatingTotal)
                        tvRestaurantRatingTotal.text =
                            itemView.context.getString(
                                th.`in`.robinhood.R.string.merchant_landing_rating,
                                display.formattedRatingTotal
                            )
                    } else {
                        ViewUtils.hide(tvRestaurantRatingTotal)
                    }
                } else {
                    ViewUtils.hide(csLayoutRating)
                }

                // On a sponsored row, the tap calls onFinish2 before the item callback; every tap
                // sends a LandingDataDisplay built from the shop id, name, distance and sort
                // sequence.
                ViewUtils.setClickAction(itemView) {
                    if (display.sponsored == true) {
                        searchResultListener.onFinish2()
                    }
                    listener.onCallbackItemData(
                        LandingDataDisplay(
                            id = display.shopId,
                            name = display.shopName,
                            displacement = display.distance,
                            sortSequence = display.sortSequence,
                        )
                    )
                }
                // enableStatus decides whether the closed-shop overlay and its icon and text are
                // shown.
                OverlayTextBinder.updateCloseButton(
                    display.enableStatus,
                    ivCloseShop,
                    tvCloseShop,
                    csLayoutCloseShop
                )
                // The shop and closed layouts are toggled from enableStatus together with the
                // adapter-wide delivery time and distance flags.
                OverlayTextBinder.updateLayoutVisibility(
                    display.enableStatus,
                    authConfigDisplay.landingDeliveryTime,
                    authConfigDisplay.landingDeliveryDistance,
                    csLayoutCloseShop,
                    csLayoutShop
                )
                // Ribbon overlays on both sides are filled from display.overlay, sized for search
                // result rows.
                OverlayTextBinder.bindOverlays(
                    itemView.context,
                    display.overlay,
                    csLayoutRibbonOverlayRight,
                    csLayoutRibbonOverlayLeft,
                    tvRibbonOverlayRightLine1,
                    tvRibbonOverlayRightLine2,
                    tvRibbonOverlayLeftLine1,
                    tvRibbonOverlayLeftLine2,
                    OverlaySize.SEARCH_RESULT

                )
            }

        }
    }

    /**
     * Holds the inflated loading layout and has no bind step.
     */
    inner class LoadingViewHolder(itemBinding: LoadingItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * VIEW_TYPE_LOADING is 0; getItemViewType returns it for every position past the data.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_LOADING = 0
        const val VIEW_TYPE_ADS = 2
    }
}
