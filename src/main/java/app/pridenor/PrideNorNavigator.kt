package app.pridenor

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

/**
 * Navigation into the PrideNor screens.
 */
interface PrideNorNavigator {

    /** Loads the implementation registered through [ServiceLoader]. */
    companion object Provider : ComponentFactory<PrideNorNavigator>() {
        val provider: ComponentFactory<PrideNorNavigator> get() = this

        override fun createComponent(context: Context): PrideNorNavigator {
            return loadServiceLoaderComponent(
                context,
                Sequence {
                    // Sequence builds a fresh iterator on each pass, so ServiceLoader.load runs
                    // again each time the sequence is walked. Using the interface's own class
                    // loader limits lookup to providers visible to that loader.
                    ServiceLoader.load(PrideNorNavigator::class.java, PrideNorNavigator::class.java.classLoader).iterator()
                },
            )
        }
    }

    /**
     * Register result launcher for PrideNor
     *
     * @param fragment the fragment that want to handle result
     * @param callback the callback will execute
     */
    fun registerPrideNorResultLauncher(
        fragment: Fragment,
        callback: (resultCode: Int, data: Intent?) -> Unit,
    ): ActivityResultLauncher<Long>

    /**
     * Defaults declared here also apply to calls through any implementation, which cannot restate
     * them. Callers omitting the last two arguments get false and null.
     */
    fun navigateToPrideNorLanding(
        shopCode: String,
        shopId: Long,
        showCartButton: Boolean = false,
        paramList: List<Intent>? = null,
    )

    fun navigateToPrideNorUrl(
        url: String,
        callBackUrl: String,
        showCartButton: Boolean,
        paramList: List<Intent>?,
    )

    fun createIntentPrideNorUrl(url: String): Intent

    fun createIntentForParcelableItems(
        item: Parcelable,
        extraItem: Parcelable?,
        shouldShowCartButton: Boolean,
    ): Intent

    fun createIntentPrideNorDeeplink(url: String): Intent

    fun createIntentPrideNorPage(shopCode: String, shopId: Long, categoryId: Long): Intent

    fun createIntentPrideNorLandingFragment(
        source: String,
        shopId: Long,
        shouldShowCartButton: Boolean = false,
    ): Intent

    fun createIntentPrideNorLanding(source: String, shopId: Long, productCategoryId: Long): Intent
}
