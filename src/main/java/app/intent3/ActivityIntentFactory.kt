/*
 * Supplies an ActivityIntentFactory through Lich's ComponentFactory, with the implementation found
 * by Java's ServiceLoader; callers obtain the factory from the companion, then call createIntent
 * to turn a string value into an Intent.
 */
package app.intent3

import android.content.Context
import android.content.Intent
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface ActivityIntentFactory {
  fun createIntent(value: String): Intent

  companion object ComponentLoader : ComponentFactory<ActivityIntentFactory>(){
    // Implementations registered through ServiceLoader
    internal class ServiceSequence : Sequence<ActivityIntentFactory> {
      /**
       * Passes the interface's own class loader, and builds a new ServiceLoader on every
       * iteration.
       */
      override fun iterator(): Iterator<ActivityIntentFactory> = ServiceLoader
          .load(ActivityIntentFactory::class.java, ActivityIntentFactory::class.java.classLoader)
          .iterator()
    }

    override fun createComponent(context: Context): ActivityIntentFactory{
      return loadServiceLoaderComponent(context, ServiceSequence())
    }

  }
}
