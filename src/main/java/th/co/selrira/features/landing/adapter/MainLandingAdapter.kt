/*
 * Feeds a RecyclerView of landing-page sections. It shows either a single loading, system-error or
 * out-of-service row or, once the status is OK, one row per LandingSectionDisplay. setCoinBalance
 * and setVirtualAccount each wipe sectionList before adding their own section. setLandingDisplay
 * then keeps only coin sections, appends the new ones and switches the status to OK. Ads, banner
 * and playlist data arrive later per section, matched by objectName. getItemViewType turns each
 * section's type strings into MainLandingSectionType ordinals, which onCreateViewHolder maps to a
 * binding and view holder, and onBindViewHolder hands each holder either the section or the
 * status.
 */
package th.co.selrira.features.landing.adapter

import app.ads.display.AdsItemDisplay
import app.ads.AdzerkClient
import app.amount.domain.CoinBalanceDisplay
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.display3.AuthenticationConfigDisplay
import app.consent.model2.CarouselType
import app.deliverypoint.LandingDataDisplay
import app.food.landing.LandingAdsViewHolder
import app.landing.LandingSectionDisplay
import app.landing.MainLandingBannerSectionDisplay
import app.landing.MainLandingPlaylistSection
import app.landing.MainLandingPlaylistSectionDisplay
import app.listener.HomeListener
import app.listener.ItemListener
import app.pocket.balance.PocketBalanceDisplay
import th.co.selrira.features.landing.databinding.ItemMainLandingAdmobBannerBinding
import th.co.selrira.features.landing.databinding.ItemMainLandingBannerListBinding
import th.co.selrira.features.landing.databinding.ItemMainLandingBannerSquareListBinding
import th.co.selrira.features.landing.databinding.ItemMainLandingBannerStaticImageBinding
import th.co.selrira.features.landing.databinding.ItemMainLandingCoinBinding
import th.co.selrira.features.landing.databinding.ItemMainLandingLoadingBinding
import th.co.selrira.features.landing.databinding.ItemMainLandingOutOfServiceBinding
import th.co.selrira.features.landing.databinding.ItemMainLandingPlaylistListBinding
import th.co.selrira.features.landing.databinding.ItemMainLandingServiceListBinding
import th.co.selrira.features.landing.databinding.ItemMainLandingSystemErrorBinding
import th.co.selrira.features.landing.databinding.ItemMainLandingVaBinding
import th.co.selrira.features.landing.enum_.MainLandingSectionType
import th.co.selrira.features.landing.enum_.MainLandingStatusType
import th.co.selrira.features.landing.viewholder.MainLandingAdMobBannerViewHolder
import th.co.selrira.features.landing.viewholder.MainLandingBannerCarousalSquareViewHolder
import th.co.selrira.features.landing.viewholder.MainLandingBannerListViewHolder
import th.co.selrira.features.landing.viewholder.MainLandingBannerStaticImageViewHolder
import th.co.selrira.features.landing.viewholder.MainLandingCoinBalanceViewHolder
import th.co.selrira.features.landing.viewholder.MainLandingLoadingViewHolder
import th.co.selrira.features.landing.viewholder.MainLandingOutOfServiceViewHolder
import th.co.selrira.features.landing.viewholder.MainLandingPlaylistViewHolder
import th.co.selrira.features.landing.viewholder.MainLandingServiceViewHolder
import th.co.selrira.features.landing.viewholder.MainLandingSystemErrorViewHolder
import th.co.selrira.features.landing.viewholder.MainLandingVirtualAccountViewHolder

/**
 * landingItemListener and authenticationConfigDisplay reach only the playlist holder. listener may
 * be null and is passed as it is to most section holders. rvMainLandingList is used only to post
 * removals onto its message queue.
 */
class MainLandingAdapter(
    private val landingItemListener: ItemListener<LandingDataDisplay>,
    private val listener: HomeListener?,
    private var authenticationConfigDisplay: AuthenticationConfigDisplay,
    private val rvMainLandingList: RecyclerView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Row count whenever status is not OK. The status row replaces every section on screen,
         * while the sections stay untouched in sectionList.
         */
        private const val ONE_ITEM = 1
    }

    /**
     * Public and mutable, so outside code can change it, but rows only follow such changes after
     * one of the notify calls in this class.
     */
    var sectionList = arrayListOf<LandingSectionDisplay>()
    /**
     * Starts as LOADING, so until setStatus(OK) or setLandingDisplay runs, the list shows a single
     * loading row whatever sectionList holds.
     */
    private var status = MainLandingStatusType.LOADING
    private var adsListener: AdzerkClient.ClickListener? = null

    fun setLandingDisplay(sectionList: ArrayList<LandingSectionDisplay>) {
        // Coin sections survive and the new sections are appended after them, so a coin balance
        // set earlier stays at the top. A VA section is dropped here because its type is not
        // COIN_SERVICE.
        clearLandingData()
        this.sectionList.addAll(sectionList)
        // setStatus sends the full notify, so the appended sections need no separate notify.
        setStatus(MainLandingStatusType.OK)
    }

    fun setAdsData(
        adsItemDisplay: List<AdsItemDisplay>,
        sectionName: String,
        divName: String,
    ) {
        // First section whose objectName matches. When there is none, the safe calls below leave
        // the data unchanged.
        val sectionDisplay = sectionList.find { it.objectName == sectionName }
        if (adsItemDisplay.isNotEmpty()) {
            sectionDisplay?.adsItemDisplay = adsItemDisplay
            sectionDisplay?.isNoAds = false
            // adsType picks the view type. When divName equals EITHER_MASTHEAD_CAROUSEL_ADS's
            // name, getItemViewType renders this section with the AdMob banner holder, overriding
            // its mainLandingSectionType.
            sectionDisplay?.adsType = divName
        } else {
            // An empty result only sets the flag. Ads and adsType stored by an earlier call are
            // kept.
            sectionDisplay?.isNoAds = true
        }
        notifyItemChanged(getIndexOfObjectName(sectionName))
    }

    fun setBrazeBannerData(bannerList: List<MainLandingBannerSectionDisplay>, sectionName : String){
        val sectionDisplay = sectionList.find { it.objectName == sectionName }
        // The whole banner list is replaced, and the section shows it when it is next bound.
        sectionDisplay?.bannerList = bannerList
        notifyDataSetChanged()
        notifyItemChanged(getIndexOfObjectName(sectionName))

    }

    /**
     * Linear scan that returns the first position whose objectName equals the argument, or -1 when
     * none does.
     */
    private fun getIndexOfObjectName(objectName: String?): Int {
        for ((ind, item) in (sectionList.withIndex())) {
            if (item.objectName == objectName) {
                return ind
            }
        }
        return -1
    }

    /**
     * The index is taken before removal. Removing and notifying are posted to the RecyclerView
     * together, so they run after the current layout or scroll pass rather than during it, and
     * the list never holds fewer sections than the RecyclerView was told of.
     */
    fun setRemoveData(sectionName: String) {
        rvMainLandingList.post {
            val index = sectionList.indexOfFirst { it.objectName == sectionName }
            // A section that is already gone, or was never present, leaves both the list and the
            // view untouched.
            if (index > -1) {
                sectionList.removeAt(index)
                notifyDataSetChanged()
                notifyItemRemoved(index)
            }
        }
    }

    fun setPlaylistSection(objectName: String, data: MainLandingPlaylistSection) {
        val sectionDisplay = sectionList.find { it.objectName == objectName }
        // When no section has this objectName, the playlist data is dropped.
        sectionDisplay?.let {
            // A null sectionName is stored as an empty string, and objectList and seeAll are
            // passed across as they are.
            val playlistSectionDisplay = MainLandingPlaylistSectionDisplay(
                sectionName = data.sectionName ?: "",
                objectList = data.objectList,
                seeAll = data.seeAll,
            )
            it.playlist = playlistSectionDisplay
        }
        notifyItemChanged(getIndexOfObjectName(objectName))
    }

    fun setStatus(status: MainLandingStatusType) {
        // Any status change redraws the whole list, because the row count flips between 1 and
        // sectionList.size and every view type can change.
        this.status = status
        notifyDataSetChanged()
    }

    fun setSystemErrorStatus() {
        setStatus(MainLandingStatusType.SYSTEM_ERROR)
    }

    fun setOutOfServiceStatus() {
        setStatus(MainLandingStatusType.OUT_OF_SERVICE)
    }

    fun setVirtualAccount(virtualAccountUserBalance: PocketBalanceDisplay?) {
        // Wipes every section, coin included, so a later setCoinBalance removes this VA section
        // and the reverse also holds. With a null balance the list is left empty and no notify is
        // sent.
        sectionList.clear()
        virtualAccountUserBalance?.let { addVirtualAccountSection(it) }
    }

    /**
     * Also clears every section first. The coin section is the one that setLandingDisplay
     * keeps.
     */
    fun setCoinBalance(coinBalanceUserDisplay: CoinBalanceDisplay?) {
        // No notify is sent here. The coin row appears at the next full refresh, such as the one
        // setLandingDisplay triggers through setStatus.
        sectionList.clear()
        coinBalanceUserDisplay?.let {
            val landingSectionDisplay =
                LandingSectionDisplay(
                    "",
                    -1,
                    "",
                    MainLandingSectionType.COIN_SERVICE.name,
                    mainLandingSectionType = MainLandingSectionType.COIN_SERVICE.name,
                    coinBalance = it,
                )
            sectionList.add(landingSectionDisplay)
        }
    }

    private fun addVirtualAccountSection(virtualAccountUserBalance: PocketBalanceDisplay) {
        val landingSectionDisplay =
            LandingSectionDisplay(
                "",
                -1,
                "",
                "",
                mainLandingSectionType = MainLandingSectionType.VA_SERVICE.name,
                vaBalance = virtualAccountUserBalance,
            )
        // Inserted at position 0 so the VA row sits at the top. The full notify covers the shift
        // of every later row.
        sectionList.add(0, landingSectionDisplay)
        notifyDataSetChanged()
    }

    // Keeps only the coin balance section
    private fun clearLandingData() {
        sectionList.removeIf { it.mainLandingSectionType != MainLandingSectionType.COIN_SERVICE.name }
    }

    fun setClickAdsListener(listener: AdzerkClient.ClickListener) {
        adsListener = listener
    }

    override fun getItemCount(): Int {
        // Example: status OK with 5 sections gives 5 rows, while SYSTEM_ERROR with the same 5
        // sections gives 1.
        return if (status != MainLandingStatusType.OK) ONE_ITEM else sectionList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Status rows come first and ignore position. After them, the masthead adsType check wins
        // over mainLandingSectionType. Enum ordinals serve as view-type ints, so they must match
        // the branches in onCreateViewHolder. Example: a BANNER_CAROUSAL_RECTANGLE_LARGE section
        // returns its own ordinal. onCreateViewHolder has no branch for that ordinal, so it falls
        // to the else branch and gets a banner list holder, the same as any unlisted type mapped
        // to BANNER_CAROUSEL here.
        return when {
            status == MainLandingStatusType.LOADING -> MainLandingSectionType.LOADING.ordinal
            status == MainLandingStatusType.SYSTEM_ERROR -> MainLandingSectionType.SYSTEM_ERROR.ordinal
            status == MainLandingStatusType.OUT_OF_SERVICE -> MainLandingSectionType.OUT_OF_SERVICE.ordinal
            sectionList[position].adsType == MainLandingSectionType.EITHER_MASTHEAD_CAROUSEL_ADS.name -> MainLandingSectionType.EITHER_MASTHEAD_CAROUSEL_ADS.ordinal
            sectionList[position].mainLandingSectionType == MainLandingSectionType.LARGE_GRID_SERVICE.name -> MainLandingSectionType.LARGE_GRID_SERVICE.ordinal
            sectionList[position].mainLandingSectionType == MainLandingSectionType.GRID_SERVICE.name -> MainLandingSectionType.GRID_SERVICE.ordinal
            sectionList[position].mainLandingSectionType == MainLandingSectionType.VA_SERVICE.name -> MainLandingSectionType.VA_SERVICE.ordinal
            sectionList[position].mainLandingSectionType == MainLandingSectionType.COIN_SERVICE.name -> MainLandingSectionType.COIN_SERVICE.ordinal
            sectionList[position].mainLandingSectionType == MainLandingSectionType.BANNER_STATIC_IMAGE.name -> MainLandingSectionType.BANNER_STATIC_IMAGE.ordinal
            sectionList[position].mainLandingSectionType == MainLandingSectionType.BANNER_CAROUSAL_SQUARE.name -> MainLandingSectionType.BANNER_CAROUSAL_SQUARE.ordinal
            sectionList[position].mainLandingSectionType == MainLandingSectionType.BANNER_CAROUSAL_RECTANGLE_LARGE.name -> MainLandingSectionType.BANNER_CAROUSAL_RECTANGLE_LARGE.ordinal
            sectionList[position].mainLandingSectionType == MainLandingSectionType.FOOD_PLAYLIST.name -> MainLandingSectionType.FOOD_PLAYLIST.ordinal
            else -> MainLandingSectionType.BANNER_CAROUSEL.ordinal
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Status holders take the status, the AdMob holder binds with no data, and the rest take
        // the section at this position. A holder type not listed here is left as it was created.
        when (holder) {
            is MainLandingServiceViewHolder -> holder.bind(sectionList[position])
            is MainLandingBannerListViewHolder -> holder.bind(sectionList[position])
            is MainLandingLoadingViewHolder -> holder.bind(status)
            is MainLandingSystemErrorViewHolder -> holder.bind(status)
            is MainLandingOutOfServiceViewHolder -> holder.bind(status)
            is LandingAdsViewHolder -> holder.bind(sectionList[position])
            is MainLandingVirtualAccountViewHolder -> holder.bind(sectionList[position])
            is MainLandingAdMobBannerViewHolder -> holder.bind()
            is MainLandingCoinBalanceViewHolder -> holder.bind(sectionList[position])
            is MainLandingBannerStaticImageViewHolder -> holder.bind(sectionList[position])
            is MainLandingBannerCarousalSquareViewHolder -> holder.bind(sectionList[position])
            is MainLandingPlaylistViewHolder -> holder.bind(sectionList[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            MainLandingSectionType.LOADING.ordinal -> {
                val binding = ItemMainLandingLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MainLandingLoadingViewHolder(binding)
            }
            MainLandingSectionType.SYSTEM_ERROR.ordinal -> {
                val binding = ItemMainLandingSystemErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MainLandingSystemErrorViewHolder(binding)
            }
            MainLandingSectionType.OUT_OF_SERVICE.ordinal -> {
                val binding = ItemMainLandingOutOfServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MainLandingOutOfServiceViewHolder(binding)
            }
            // LARGE_GRID_SERVICE and GRID_SERVICE share one layout and one holder class.
            MainLandingSectionType.LARGE_GRID_SERVICE.ordinal, MainLandingSectionType.GRID_SERVICE.ordinal -> {
                val binding = ItemMainLandingServiceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MainLandingServiceViewHolder(binding, listener)
            }
            MainLandingSectionType.EITHER_MASTHEAD_CAROUSEL_ADS.ordinal -> {
                val binding = ItemMainLandingAdmobBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MainLandingAdMobBannerViewHolder(binding)
            }
            MainLandingSectionType.VA_SERVICE.ordinal -> {
                val binding = ItemMainLandingVaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MainLandingVirtualAccountViewHolder(binding)
            }
            MainLandingSectionType.COIN_SERVICE.ordinal -> {
                val binding =
                    ItemMainLandingCoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MainLandingCoinBalanceViewHolder(binding, listener)
            }

            MainLandingSectionType.BANNER_STATIC_IMAGE.ordinal -> {
                val binding =
                    ItemMainLandingBannerStaticImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                MainLandingBannerStaticImageViewHolder(binding, listener)
            }
            MainLandingSectionType.BANNER_CAROUSAL_SQUARE.ordinal -> {
                val binding =
                    ItemMainLandingBannerSquareListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                MainLandingBannerCarousalSquareViewHolder(binding, listener)
            }

            MainLandingSectionType.FOOD_PLAYLIST.ordinal -> {
                val binding =
                    ItemMainLandingPlaylistListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                MainLandingPlaylistViewHolder(
                    CarouselType.MEDIUM_CAROUSEL,
                    landingItemListener,
                    binding,
                    listener,
                    authenticationConfigDisplay,
                ).apply {
                    // setUp runs once for each holder created, before that holder is first bound.
                    setUp()
                }
            }

            else -> {
                // Catches BANNER_CAROUSEL, BANNER_CAROUSAL_RECTANGLE_LARGE and any other ordinal
                // without a branch of its own.
                val binding = ItemMainLandingBannerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MainLandingBannerListViewHolder(binding, listener)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Carousel auto-scroll is stopped when the row leaves the window, so it does not keep
        // running for a view that is off screen.
        if (holder is LandingAdsViewHolder) {
            holder.stopAutoScroll()
        } else if (holder is MainLandingBannerCarousalSquareViewHolder) {
            holder.stopAutoScroll()
        }
    }
}
