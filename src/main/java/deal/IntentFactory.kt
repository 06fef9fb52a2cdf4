package deal

import android.content.Context
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

/**
 * The deal feature's facade, loaded through [ServiceLoader]; the landing screen holds it lazily and
 * calls no member of it.
 */
interface IntentFactory {

    companion object : ComponentFactory<IntentFactory>() {
        override fun createComponent(context: Context): IntentFactory =
            loadServiceLoaderComponent(
                context,
                Sequence { ServiceLoader.load(IntentFactory::class.java, IntentFactory::class.java.classLoader).iterator() }
            )
    }
}
