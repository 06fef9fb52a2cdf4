/*
 * Declares how the address feature is opened, either as an Intent built from a flag and some text
 * or as a Fragment. Its companion object finds the implementation at runtime through Java's
 * ServiceLoader, using the interface's own class loader.
 */
package app.feature4

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface AddressFeature {
  fun createIntent(flag: Boolean, text: String): Intent
  fun createFragment(): Fragment

  companion object AddressFeatureHolder : ComponentFactory<AddressFeature>() {
    val component: ComponentFactory<AddressFeature> get() = this

    override fun createComponent(context: Context): AddressFeature {
      return loadServiceLoaderComponent(context, ServiceCandidates())
    }

    class ServiceCandidates : Sequence<AddressFeature> {
      override fun iterator(): Iterator<AddressFeature> {
        // A new ServiceLoader is created each time the sequence is iterated, so every pass scans
        // the registered providers again.
        return ServiceLoader.load(
            AddressFeature::class.java, AddressFeature::class.java.classLoader
        ).iterator()
      }
    }
  }
}
