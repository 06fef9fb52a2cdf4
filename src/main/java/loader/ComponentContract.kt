/*
 * Declares a contract for creating a Fragment or an Intent and for resetting, with its
 * implementation found at runtime through ServiceLoader by the companion object.
 */
package loader

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import java.util.ServiceLoader

interface ComponentContract {
    fun createFragment(): Fragment
    fun createIntent(): Intent
    fun reset()

    companion object : com.linecorp.lich.component.a_2<ComponentContract>() {

        // Every iterator call builds a new ServiceLoader, so each pass rescans the declared
        // providers.
        class CandidateSequence : Sequence<ComponentContract> {
            override fun iterator(): Iterator<ComponentContract> {
                return ServiceLoader.load(
                    ComponentContract::class.java,
                    ComponentContract::class.java.classLoader
                ).iterator()
            }
        }

        override fun createComponent(context: Context): ComponentContract {
            return loadServiceLoaderComponent(context, CandidateSequence())
        }
    }
}
