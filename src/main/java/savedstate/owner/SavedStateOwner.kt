/*
 * Contract for a lifecycle owner that also exposes a SavedStateRegistry; the controller in this
 * package works from its lifecycle.
 */
package savedstate.owner

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

interface SavedStateOwner : LifecycleOwner {
    val savedStateRegistry: SavedStateRegistry
}
