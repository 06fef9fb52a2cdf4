package th.co.selrira.features.mart.fragment

import address.DeliveryPointData
import app.food.landing.LandingAdsViewHolder
import android.content.Intent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import app.mart.binding.TelvoTraBinding
import app.delivery.point.DeliveryPointDisplay
import extension.setGone
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.delay
import request.DeliveryPointDetails
import request.DeliveryPointRequest
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout
import th.co.selrira.features.mart.adapter.listadapter.WrapperHorizontalAdapter
import th.co.selrira.features.mart.enums.TelvoTraViewType
import th.co.selrira.features.mart.viewmodel.TelvoTraViewModel
import app.mart.TelvoTraDisplay
import app.mart.TelvoTraListDisplay
import app.mart.TelvoTraListObjectDisplay

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class TelvoTraFragment {
    private var binding: TelvoTraBinding? = null

    private lateinit var landingViewModel: TelvoTraViewModel

    private fun setToolbarExpanded(expanded: Boolean) {
        // Passing false for animate makes the bar jump to the new state at once.
        binding?.shopAppBarLayout?.setExpanded(expanded, false)
    }

    private fun dismissPopup() {
        // Safe-calls make this a no-op once binding is null.
        binding?.optInLayout?.root?.setGone()
    }

    private fun setDragEnabled(isEnabled: Boolean) {
        // Does nothing when the bar has no CoordinatorLayout params or its behavior is not
        // AppBarLayout.Behavior.
        binding?.shopAppBarLayout?.apply {
            ((layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior)
                ?.setDragCallback(DragEnabledBehavior(isEnabled))
        }
    }

    private fun clickProductTypeAndCategory(
        martBannerID: String,
        type: String,
        id: String,
        title: String,
        viewType: TelvoTraViewType,
        data: TelvoTraListObjectDisplay,
    ) {
        // Forwards all six arguments unchanged, in the same order.
        landingViewModel.clickProductTypeAndCategory(martBannerID, type, id, title, viewType, data)
    }

    private fun onLoadMerchantList(merchantId: String, adapter: WrapperHorizontalAdapter) {
        landingViewModel.loadMerchantList(merchantId, adapter)
    }

    private fun onClickSeeAll(data: TelvoTraListDisplay, carouselType: String) {
        landingViewModel.openSeeAll(data, carouselType)
    }

    private fun onClickBanner(
        bannerId: String,
        bannerData: TelvoTraListObjectDisplay,
        bannerListData: List<TelvoTraListObjectDisplay>
    ) {
        landingViewModel.openBanner(bannerId, bannerData, bannerListData)
    }

    private fun onSwipe(data: TelvoTraListObjectDisplay, carouselType: String) {
        landingViewModel.updateStatusFavorite(data, carouselType)
    }

    /**
     * Section defaults to null; CarouselSwipeReference never passes one.
     */
    private fun onCarouselSwipe(
        data: TelvoTraListObjectDisplay,
        carouselType: String,
        section: String? = null
    ) {
        landingViewModel.updateStatusFavorite(data, carouselType, section)
    }

    // Waits briefly, then closes the popup and collapses the landing header.
    private suspend fun resetStateCoroutine(binding: TelvoTraBinding) {
        // Suspends for 300 ms first; if the coroutine is cancelled during the delay, none of the
        // steps below run.
        delay(300)
        dismissPopup()
        binding.setRefreshing(false)
        // Dragging is turned off before collapsing, so the user cannot pull the header open again.
        setDragEnabled(false)
        setToolbarExpanded(expanded = false)
    }

    private suspend fun resetStateCoroutine2(binding: TelvoTraBinding) {
        delay(300)
        dismissPopup()
        binding.setRefreshing(false)
        setDragEnabled(false)
        setToolbarExpanded(expanded = false)
        // Returning true consumes every touch, so the scroll container no longer scrolls or passes
        // touches to its own handling.
        binding.scrollContainer.setOnTouchListener { _, _ -> true }
    }

    private suspend fun resetStateCoroutine3(binding: TelvoTraBinding) {
        delay(300)
        dismissPopup()
        binding.setRefreshing(false)
        setDragEnabled(false)
        setToolbarExpanded(expanded = false)
        binding.scrollContainer.setOnTouchListener { _, _ -> true }
        // Clears both text slots before hiding, so the button carries no leftover text if shown
        // again.
        binding.primaryButton.run {
            setTextStart("")
            setTextEnd("")
            setGone()
        }
    }

    /**
     * canDrag returns the fixed flag, so passing false stops the user from dragging the app bar by
     * touch.
     */
    class DragEnabledBehavior(private val isEnabled: Boolean) :
        AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout) = isEnabled
    }

    internal class RefreshLayoutAction(private val layout: RobinPullToRefreshLayout) :
        () -> Unit {
        override fun invoke() {
            // Ends the pull-to-refresh state through the layout's own tryFinishRefresh.
            layout.tryFinishRefresh()
        }
    }

    internal class FunctionObserver<T>(private val function: (T) -> Unit) :
        Observer<T>,
        FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two wrappers are equal when both are Observer and FunctionAdapter and hold equal
         * functions, so a second wrapper around the same function matches the first wherever
         * observers are compared by equality.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        /**
         * Hashes the delegate, consistent with equals, so equal wrappers land in the same hash
         * bucket.
         */
        override fun hashCode(): Int = getFunctionDelegate().hashCode()

        override fun onChanged(value: T) {
            function(value)
        }
    }

    internal class HolderRecycleAction : (LandingAdsViewHolder) -> Unit {
        override fun invoke(holder: LandingAdsViewHolder) {
            // Releases the holder through its recycle call.
            holder.recycle()
        }
    }

    /**
     * Function object that forwards to the private click handler, so it can be handed out where a
     * six-argument lambda is expected.
     */
    internal class ClickProductTypeAndCategoryReference(private val fragment: TelvoTraFragment) :
        (
            String, String, String, String, TelvoTraViewType, TelvoTraListObjectDisplay
        ) -> Unit {

        override fun invoke(
            martBannerID: String,
            type: String,
            id: String,
            title: String,
            viewType: TelvoTraViewType,
            data: TelvoTraListObjectDisplay
        ) = fragment.clickProductTypeAndCategory(
            martBannerID,
            type,
            id,
            title,
            viewType,
            data
        )
    }

    internal class CarouselSwipeReference(private val fragment: TelvoTraFragment) :
        (TelvoTraListObjectDisplay, String) -> Unit {
        override fun invoke(
            data: TelvoTraListObjectDisplay,
            carouselType: String
        ) = fragment.onCarouselSwipe(data, carouselType)
    }

    internal class ClickProductTypeAndCategoryAdapter(private val fragment: TelvoTraFragment) :
        (
            String, String, String, String, TelvoTraViewType, TelvoTraListObjectDisplay
        ) -> Unit {

        override fun invoke(
            martBannerID: String,
            type: String,
            id: String,
            title: String,
            viewType: TelvoTraViewType,
            data: TelvoTraListObjectDisplay
        ) = fragment.clickProductTypeAndCategory(
            martBannerID,
            type,
            id,
            title,
            viewType,
            data
        )
    }

    /**
     * Forwards to onSwipe, which updates favourite status without a section.
     */
    internal class SwipeReference(private val fragment: TelvoTraFragment) :
        (TelvoTraListObjectDisplay, String) -> Unit {
        override fun invoke(data: TelvoTraListObjectDisplay, carouselType: String) =
            fragment.onSwipe(data, carouselType)
    }

    // Applies the delivery point carried by the result intent, if any.
    internal class ApplyDeliveryPointAction(
        private val intent: Intent?,
        private val fragment: TelvoTraFragment
    ) : () -> Unit? {
        override fun invoke(): Unit? {
            // A null intent or a missing extra returns null before anything is set, leaving the
            // current delivery point unchanged.
            val data = intent?.getParcelableExtra<DeliveryPointData>("DELIVERY_POINT_DATA")
                ?: return null
            // The display model and the request are built from the same seven fields, so both
            // describe one point.
            fragment.landingViewModel.setDeliveryPoint(
                DeliveryPointDisplay(
                    data.id,
                    data.title,
                    data.address,
                    data.latitude,
                    data.longitude,
                    data.note,
                    data.phoneNumber
                )
            )
            fragment.landingViewModel.setDeliveryPointRequest(
                DeliveryPointRequest(
                    deliveryPointDetails = DeliveryPointDetails(
                        data.id,
                        data.title,
                        data.address,
                        data.latitude,
                        data.longitude,
                        data.note,
                        data.phoneNumber
                    )
                )
            )
            // Unit rather than null means a delivery point was applied.
            return Unit
        }
    }

    internal class BannerClickReference(private val fragment: TelvoTraFragment) :
        (
            String, TelvoTraListObjectDisplay, List<TelvoTraListObjectDisplay>
        ) -> Unit {

        override fun invoke(
            bannerId: String,
            bannerData: TelvoTraListObjectDisplay,
            bannerListData: List<TelvoTraListObjectDisplay>
        ) = fragment.onClickBanner(bannerId, bannerData, bannerListData)
    }

    internal class SwipeAdapterReference(private val fragment: TelvoTraFragment) :
        (TelvoTraListObjectDisplay, String) -> Unit {
        override fun invoke(data: TelvoTraListObjectDisplay, carouselType: String) =
            fragment.onSwipe(data, carouselType)
    }

    internal class SeeAllClickReference(private val fragment: TelvoTraFragment) :
        (TelvoTraListDisplay, String) -> Unit {
        override fun invoke(data: TelvoTraListDisplay, carouselType: String) =
            fragment.onClickSeeAll(data, carouselType)
    }

    internal class MerchantListLoadReference(private val fragment: TelvoTraFragment) :
        (String, WrapperHorizontalAdapter) -> Unit {
        override fun invoke(merchantId: String, adapter: WrapperHorizontalAdapter) =
            fragment.onLoadMerchantList(merchantId, adapter)
    }

    internal class SetHintAction(
        private val binding: TelvoTraBinding,
        private val display: TelvoTraDisplay
    ) : () -> Unit {
        override fun invoke() {
            // Reads searchHint when invoked, not when the action is created.
            binding.searchView.setHint(display.searchHint)
        }
    }
}
