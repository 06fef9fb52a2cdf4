package app.component2

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

/**
 * it is use for create intent only
 */
interface IntentProvider {
  /**
   * @param parcelable interface definition for a class that the system can flatten into a Parcel
   */
  fun createIntent(parcelable: Parcelable): Intent

  /**
   * Loads the implementation of [IntentProvider] through [ServiceLoader].
   */
  companion object Loader : ComponentFactory<IntentProvider>() {
    /**
     * The Sequence makes a fresh ServiceLoader iterator each time it is walked. Implementations
     * are looked up only through IntentProvider's own class loader.
     */
    override fun createComponent(context: Context): IntentProvider =
      loadServiceLoaderComponent(
        context,
        Sequence { ServiceLoader.load(IntentProvider::class.java, IntentProvider::class.java.classLoader).iterator() }
      )
  }
}
