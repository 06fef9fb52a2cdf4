/*
 * Declares navigation into the MartShop screens and finds its implementation at runtime through
 * ServiceLoader. Callers obtain an instance via the companion's ComponentFactory, then either
 * navigate directly or build Intents to launch themselves; registerMartShopResultLauncher sets up
 * an ActivityResultLauncher taking a Long whose results reach the callback as a result code and
 * optional Intent.
 */
package app.pridenor

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

/**
 * Navigation into the MartShop screens.
 */
interface MartShopNavigator {

    /** Loads the implementation registered through [ServiceLoader]. */
    companion object Provider : ComponentFactory<MartShopNavigator>() {
        /**
         * Exposes the companion itself, typed as its ComponentFactory.
         */
        val provider: ComponentFactory<MartShopNavigator> get() = this

        override fun createComponent(context: Context): MartShopNavigator {
            return loadServiceLoaderComponent(
                context,
                Sequence {
                    // The Sequence builds a new ServiceLoader iterator each time it is iterated,
                    // using the interface's own class loader to find registered implementations.
                    ServiceLoader.load(MartShopNavigator::class.java, MartShopNavigator::class.java.classLoader).iterator()
                },
            )
        }
    }

    /**
     * Register result launcher for MartShop
     *
     * @param fragment the fragment that want to handle result
     * @param callback the callback will execute
     */
    fun registerMartShopResultLauncher(
        fragment: Fragment,
        callback: (resultCode: Int, data: Intent?) -> Unit,
    ): ActivityResultLauncher<Long>

    /**
     * showCartButton defaults to false and paramList to null, so callers may pass just the shop
     * code and id.
     */
    fun navigateToMartShopLanding(
        shopCode: String,
        shopId: Long,
        showCartButton: Boolean = false,
        paramList: List<Intent>? = null,
    )

    fun navigateToMartShopUrl(
        url: String,
        callBackUrl: String,
        showCartButton: Boolean,
        paramList: List<Intent>?,
    )

    fun createIntentMartShopUrl(url: String): Intent

    fun createIntentForParcelableItems(
        item: Parcelable,
        extraItem: Parcelable?,
        shouldShowCartButton: Boolean,
    ): Intent

    fun createIntentMartShopDeeplink(url: String): Intent

    fun createIntentMartShopPage(shopCode: String, shopId: Long, categoryId: Long): Intent

    fun createIntentMartShopLandingFragment(
        source: String,
        shopId: Long,
        shouldShowCartButton: Boolean = false,
    ): Intent

    fun createIntentMartShopLanding(source: String, shopId: Long, productCategoryId: Long): Intent
}
