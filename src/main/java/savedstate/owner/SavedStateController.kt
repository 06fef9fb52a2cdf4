/*
 * Wraps a SavedStateRegistry for a SavedStateOwner and drives it through attach, restore and save.
 * performAttach must run while the owner's lifecycle is still INITIALIZED; it adds a Recreator
 * observer and attaches the registry to that lifecycle. performRestore attaches on first use, must
 * run before STARTED, and then passes the bundle to the registry. performSave writes the
 * registry's state into the given bundle.
 */
package savedstate.owner

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateController private constructor(private val owner: SavedStateOwner) {
    private var restored = false
    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()

    fun performAttach() {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
        // Setting restored here lets performRestore skip attaching again after an explicit
        // performAttach.
        restored = true
    }

    fun performRestore(bundle: Bundle?) {
        if (!restored) performAttach()
        val lifecycle: Lifecycle = owner.lifecycle
        // Restoring at STARTED or later throws, since the registry must be restored before its
        // state is consumed.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) throw IllegalStateException("performRestore cannot be called when owner is ${lifecycle.currentState}")
        savedStateRegistry.performRestore(bundle)
    }

    fun performSave(outBundle: Bundle) {
        savedStateRegistry.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController {
            return SavedStateController(owner)
        }
    }
}
