/*
 * Copies the entity's basket id into a DriverNote, passing null through unchanged.
 */
package app.basket3

import javax.inject.Inject

class DriverNoteMapper @Inject constructor() {

    fun toDisplay(entity: DriverNoteEntity): DriverNote {
        return DriverNote(basketId = entity.basketId)
    }
}
