/*
 * Parcelable display form of a modifier group: an id and its sub-items.
 */
package app.basket3

import ij.BaseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModifierGroupDisplay(

    val groupId: String? = null,

    val subItems: List<ModifierSubItemDisplay>? = null
) : BaseModel()
