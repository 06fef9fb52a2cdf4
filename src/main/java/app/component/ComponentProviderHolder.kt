/*
 * Picks one ComponentProvider for the process from every implementation that ServiceLoader finds,
 * keeps the one with the highest loadPriority, and initializes it before use.
 */
package app.component

import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

object ComponentProviderHolder {
    val instance: ComponentProvider = run {
        ServiceLoader.load(
                    ComponentProvider::class.java,
                    ComponentProvider::class.java.classLoader
                )
                .maxByOrNull { it.loadPriority }
                ?.also { it.initialize(ComponentFactory.a_3) }
                ?: throw Error("Failed to load ComponentProvider.")
    }
}
