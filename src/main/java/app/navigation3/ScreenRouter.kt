/*
 * Declares navigation entry points for pages, sessions, deep links and the main order fragment.
 * Its companion is a ComponentFactory that finds the implementation at runtime through
 * java.util.ServiceLoader.
 */
package app.navigation3

import app.navigationbar.VisibilityNavigationBarListener
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface ScreenRouter {
  fun intentForPage(
    feature: String,
    showModule: Boolean,
    showHeader: Boolean,
    shouldDownload: Boolean
  ): Intent

  fun intentForSession(
    forAdminRole: Boolean,
    builder: String
  ): Intent

  fun intentForLink(
    deepLink: String,
    addToHistory: Boolean,
    redirectFlow: Boolean
  ): Intent

  fun newInstanceMainOrderFragment(
    fromPush: Boolean = false,
    visibilityNavigationBarListener: VisibilityNavigationBarListener
  ): Fragment

  /**
   * The loader property returns this companion itself, and createComponent passes
   * loadServiceLoaderComponent a sequence of candidates.
   */
  companion object Loader : ComponentFactory<ScreenRouter>() {
    val loader: ComponentFactory<ScreenRouter> get() = this
    override fun createComponent(context: Context): ScreenRouter {
      return loadServiceLoaderComponent(context, ServiceCandidates())
    }

    /**
     * Each iteration starts a fresh ServiceLoader lookup on the interface's own class loader,
     * which lazily creates the implementations listed in META-INF/services.
     */
    private class ServiceCandidates : Sequence<ScreenRouter> {
      override fun iterator(): Iterator<ScreenRouter> =
        ServiceLoader.load(
          ScreenRouter::class.java,
          ScreenRouter::class.java.classLoader
        ).iterator()
    }
  }
}
