/*
 * Builds intents for the mart screens and starts back stacks of them, using a context that init
 * must set before any other call. @AutoService registers it as a MartShopNavigator implementation
 * so it can be found through ServiceLoader. The two navigate methods place the caller's intents
 * first, then the mart landing, then the target screen on top, and start them together. Most
 * landing intents come from the same MartLandingActivity factory and differ by action string and
 * extra arguments.
 */
package mart.navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import app.pridenor.MartShopNavigator
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import th.co.selrira.features.mart.activity.landing.MartLandingActivity
import th.co.selrira.features.mart.activity.merchantlist.MerchantListActivity
import th.co.selrira.features.mart.activity.searchresult.MartSearchResultActivity
import th.co.selrira.features.mart.activity.searchresult.MartShopItemSearchResultActivity

@AutoService(MartShopNavigator::class)
class MartNavigator : MartShopNavigator, f_2 {
    /**
     * This is set only by init. Every method that builds an intent reads it, so calling one before
     * init throws.
     */
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    override fun navigateToMartShopUrl(
        userMode: String,
        searchKey: String,
        isFullScreenDeepLink: Boolean,
        intents: List<Intent>?
    ) {
        // The order of addNextIntent sets the back stack. For example, with two caller intents,
        // four activities start: the search result is shown, and Back leads to the mart landing
        // and then to the caller's screens.
        TaskStackBuilder.create(context).apply {
            intents?.forEach { addNextIntent(it) }
            addNextIntent(createIntentMartShopDeeplink(userMode))
            addNextIntent(createSearchResultIntent(searchKey, isFullScreenDeepLink))
            startActivities()
        }
    }

    override fun createIntentMartShopLanding(
        userMode: String,
        merchantId: Long,
        itemId: Long
    ): Intent {
        // The same action is used by the shop-fragment and shop-page intents. Here itemId goes
        // alongside merchantId, while those pass isFragmentOnly or cartId instead.
        return MartLandingActivity.IntentFactory.createIntent(
            context,
            userMode,
            "GO_TO_SHOP_LANDING",
            merchantId,
            itemId = itemId
        ).apply {
            // Assigning flags replaces any flags the factory set, leaving only
            // FLAG_ACTIVITY_NEW_TASK, which lets the intent start from a non-activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun createIntentMartShopLandingFragment(
        userMode: String,
        selectedStoreId: Long,
        isFragmentOnly: Boolean
    ): Intent {
        return MartLandingActivity.IntentFactory.createIntent(
            context,
            userMode,
            "GO_TO_SHOP_LANDING",
            selectedStoreId,
            isFragmentOnly
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun createIntentMartShopUrl(merchantListId: String): Intent {
        // Unlike the landing intents, no flag is set here, so starting it from a non-activity
        // context depends on the caller.
        return MerchantListActivity.createIntent(context, merchantListId)
    }

    override fun createIntentMartShopDeeplink(userMode: String): Intent {
        return MartLandingActivity.IntentFactory.createIntent(
            context,
            userMode,
            "GO_TO_MART_LANDING"
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun navigateToMartShopLanding(
        userMode: String,
        selectedStoreId: Long,
        fromNotificationList: Boolean,
        intents: List<Intent>?
    ) {
        TaskStackBuilder.create(context).apply {
            intents?.forEach { addNextIntent(it) }
            addNextIntent(createIntentMartShopDeeplink(userMode))
            // fromNotificationList is passed as the isFragmentOnly argument.
            addNextIntent(createIntentMartShopLandingFragment(userMode, selectedStoreId, fromNotificationList))
            startActivities()
        }
    }

    override fun createIntentForParcelableItems(
        listOrderMenuDisplay: Parcelable,
        merchantList: Parcelable?,
        shouldGroupByShop: Boolean
    ): Intent {
        return MartShopItemSearchResultActivity.createIntent(
            context,
            listOrderMenuDisplay,
            merchantList,
            shouldGroupByShop
        )
    }

    override fun createIntentMartShopPage(
        userMode: String,
        merchantId: Long,
        cartId: Long
    ): Intent {
        return MartLandingActivity.IntentFactory.createIntent(
            context,
            userMode,
            "GO_TO_SHOP_LANDING",
            merchantId,
            cartId = cartId
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun registerMartShopResultLauncher(
        fragment: Fragment,
        callback: Function2<Int, Intent?, Unit>
    ): ActivityResultLauncher<Long> {
        // The contract's result is a pair whose first and second values go to callback as the
        // result code and the returned intent. Registration must happen before the fragment
        // reaches STARTED.
        return fragment.registerForActivityResult(MartLandingActivity.ShopResultContract()) {
            callback(it.first, it.second)
        }
    }

    /**
     * This method has no override, so it is not part of MartShopNavigator; navigateToMartShopUrl
     * uses it for the top of its stack.
     */
    fun createSearchResultIntent(
        searchKey: String,
        isFullScreenDeepLink: Boolean
    ): Intent {
        return MartSearchResultActivity.createIntent(
            context,
            searchKey,
            isFullScreenDeepLink
        )
    }
}
