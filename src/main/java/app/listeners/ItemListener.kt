/*
 * Callback for selecting an item typed as a BaseModel subtype.
 */
package app.listeners

import model.BaseModel

interface ItemListener<T : BaseModel> {
    fun onItemSelected(item: T)
}
