/*
 * Pluggable component source: initialized with an accessor, resolves factories, and ranks itself
 * by loadPriority.
 */
package app.component

import android.content.Context
import com.linecorp.lich.component.ComponentFactory

interface ComponentProvider {

    fun initialize(accessor: ComponentAccessor)

    fun <T : Any> resolve(context: Context, factory: ComponentFactory<T>): T

    val loadPriority : Int
}
