/*
 * Exposes the landing screen as either a fragment or an activity intent, without callers knowing
 * the implementation. The companion object acts as a ComponentFactory that finds implementations
 * registered with ServiceLoader at runtime.
 */
package th.co.selrira.contractor.landing

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface LandingFacade {
    fun newInstanceLandingFragment(): Fragment
    fun createIntentLandingActivity(
        clearTask: Boolean = false,
        showHeader: Boolean = true,
        userType: String? = null,
        tabIndex: Int = 0,
        subTabIndex: Int = 0
    ): Intent

    companion object : ComponentFactory<LandingFacade>() {
        // Implementations registered through ServiceLoader
        private val loader: Sequence<LandingFacade>
            get() = Sequence {
                ServiceLoader.load(
                    LandingFacade::class.java, LandingFacade::class.java.classLoader
                ).iterator()
            }

        /**
         * Which of the loaded implementations is returned is decided inside
         * loadServiceLoaderComponent.
         */
        override fun createComponent(context: Context): LandingFacade {
            return loadServiceLoaderComponent(context, loader)
        }
    }
}
