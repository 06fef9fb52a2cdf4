/*
 * Turns a merchant-rating deep link into navigation that runs while the activity is being
 * destroyed. For a normal user, processDeeplinkNormalUser copies the order id and the serviceType,
 * shopId and status extras into fields and then finishes. onDestroy reads those fields and routes
 * to a food or mart branch. Each branch checks the app's tasks for the rating or tip screen on top
 * and, together with whether status is CONFIRM, either opens a stack ending in the rating screen,
 * opens only the home stack, or does nothing. Guest handling stores nothing, so destruction then
 * navigates nowhere.
 */
package th.co.selrira.view.activity.deeplink.rating

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import app.common.enums.BannerType
import app.common.enums.OrderScreen
import app.common.enums.UserType
import app.components.IntentFactory
import app.pridenor.MartShopNavigator
import app.rating4.RatingLandingDisplay
import sharing.IntentFactory as RatingMerchantNavigator
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.lazyComponent
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@Keep
@DeepLink("robinhoodth://merchantrating/id/{deeplinkId}/{serviceType}/{shopId}/{status}")
class MerchantRatingDeeplinkActivity : BaseDeeplinkActivity() {

    private val ratingMerchantFacade by lazyComponent(RatingMerchantNavigator)
    private val landingFacade by lazyComponent(LandingFacade)
    private val appFacade by lazyComponent(IntentFactory)
    private val martFacade by lazyComponent(MartShopNavigator)

    /**
     * Empty until processDeeplinkNormalUser runs; onDestroy navigates only once serviceType is set,
     * so guests and screens destroyed before it ran open nothing.
     */
    private var serviceType: String = EMPTY
    /**
     * Like serviceType, these hold the link's values from processDeeplinkNormalUser until
     * onDestroy uses them.
     */
    private var shopId: String = EMPTY
    private var paymentStatus: String = EMPTY
    private var orderId: String = EMPTY

    @Suppress("DEPRECATION")
    private fun isRatingActivityRunning(): Boolean {
        val activityManager = baseContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.appTasks.forEach { task ->
            if (RATING_ACTIVITY.equals(
                    task.taskInfo.topActivity?.className,
                    ignoreCase = true
                )
            ) {
                return true
            }
        }
        return false
    }

    @Suppress("DEPRECATION")
    private fun isTipActivityRunning(): Boolean {
        val activityManager = baseContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.appTasks.forEach { task ->
            if (TIP_ACTIVITY.equals(
                    task.taskInfo.topActivity?.className,
                    ignoreCase = true
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * With status CONFIRM: a rating screen on top does nothing; otherwise, a tip screen on top
     * opens landing, cart and the rating screen for shopId and orderId, then finishes the task's
     * activities. With any other status, or CONFIRM with neither screen found, landing and cart
     * open only when no tip screen is on top. For example, status "PENDING" while the tip screen
     * is on top opens nothing. The status test is case-sensitive.
     */
    private fun navigateToFoodMerchantRating(
        orderId: String,
        shopId: String,
        serviceType: String,
        status: String
    ) {
        if (isRatingActivityRunning() && status == CONFIRM) {
            return
        }
        if (isTipActivityRunning() && status == CONFIRM) {
            startActivityWithStackBuilder(
                listOf(
                    landingFacade.createIntentLandingActivity(userType = UserType.NORMAL.name),
                    appFacade.createCartIntent(),
                    ratingMerchantFacade.createIntent(
                        bannerType = serviceType,
                        ratingLandingDisplay = RatingLandingDisplay(OrderScreen.ORDER_TRACKING, shopId, orderId)
                    )
                )
            )
            finishAffinity()
        } else {
            if (!isTipActivityRunning()) {
                startActivityWithStackBuilder(
                    listOf(
                        landingFacade.createIntentLandingActivity(userType = UserType.NORMAL.name),
                        appFacade.createCartIntent()
                    )
                )
                finishAffinity()
            }
        }
    }

    /**
     * Same decision table as the food branch, with the mart shop screen for a normal user in place
     * of the cart.
     */
    private fun navigateToMartMerchantRating(
        orderId: String,
        shopId: String,
        serviceType: String,
        status: String
    ) {
        if (isRatingActivityRunning() && status == CONFIRM) {
            return
        }
        if (isTipActivityRunning() && status == CONFIRM) {
            startActivityWithStackBuilder(
                listOf(
                    landingFacade.createIntentLandingActivity(userType = UserType.NORMAL.name),
                    martFacade.createIntentMartShopDeeplink(
                        UserType.NORMAL.name
                    ),
                    ratingMerchantFacade.createIntent(
                        serviceType,
                        ratingLandingDisplay = RatingLandingDisplay(OrderScreen.ORDER_TRACKING, shopId, orderId)
                    )
                )
            )
            finishAffinity()
        } else {
            if (!isTipActivityRunning()) {
                startActivityWithStackBuilder(
                    listOf(
                        landingFacade.createIntentLandingActivity(userType = UserType.NORMAL.name),
                        martFacade.createIntentMartShopDeeplink(
                            UserType.NORMAL.name
                        )
                    )
                )
                finishAffinity()
            }
        }
    }

    private fun navigationOnDestroy() {
        // Only an exact FOOD name takes the food branch; any other non-empty value, MART or not,
        // takes the mart branch.
        if (serviceType == BannerType.FOOD.name) {
            navigateToFoodMerchantRating(
                orderId, shopId, serviceType, paymentStatus
            )
        } else {
            navigateToMartMerchantRating(
                orderId, shopId, serviceType, paymentStatus
            )
        }
    }

    override fun isLoginNeed(): Boolean {
        return false
    }

    override fun isNavigateFromGuestUser(): Boolean {
        return false
    }

    override fun isNavigateFromNormalUser(): Boolean {
        // Normal-user handling is gated on the MART toggle for both food and mart ratings.
        return isServiceToggleOn(BannerType.MART)
    }

    override fun processDeeplinkNormalUser(data: Intent, deeplinkId: String?) {
        orderId = deeplinkId.orEmpty()
        serviceType = data.getStringExtra(SERVICE_TYPE_EXTRA).orEmpty()
        shopId = data.getStringExtra(SHOP_ID_EXTRA).orEmpty()
        paymentStatus = data.getStringExtra(PAYMENT_STATUS).orEmpty()
        // Finishing leads to onDestroy, where the stored values drive the navigation.
        finish()
    }

    override fun processDeeplinkGuestUser(data: Intent, deeplinkId: String?) {
        // DO nothing
    }

    override fun onDestroy() {
        // Runs only after normal-user processing. It must precede super.onDestroy while the
        // context is still usable for task queries and launches.
        if (serviceType.isNotEmpty()) navigationOnDestroy()
        super.onDestroy()
    }

    companion object {

        /**
         * Fully qualified class names compared with each task's top activity.
         */
        private const val TIP_ACTIVITY =
            "th.co.selrira.features.pelnerix.activity.TipPaymentProcessActivity"
        private const val RATING_ACTIVITY =
            "th.co.selrira.features.rating.activity.RatingActivity"
        /**
         * These keys match the placeholder names in the DeepLink URI template and are read back as
         * intent extras.
         */
        private const val SERVICE_TYPE_EXTRA = "serviceType"
        private const val SHOP_ID_EXTRA = "shopId"
        private const val PAYMENT_STATUS = "status"
        private const val CONFIRM = "CONFIRM"
        private const val EMPTY = ""
    }
}
