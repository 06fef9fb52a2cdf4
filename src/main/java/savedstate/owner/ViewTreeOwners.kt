/*
 * Stores the given owner as a view tag under the AndroidX saved-state view-tree key, and passing
 * null clears it.
 */
package savedstate.owner

import android.view.View
import androidx.savedstate.R

fun View.setViewTreeSavedStateOwner(owner: SavedStateOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
