/*
 * Shared single holder of a ConsentSettings entity that starts as a default instance; resetEntity
 * swaps in a new default, and updateEntity replaces and returns it.
 */
package app.order

import app.consent5.ConsentSettings

class ServiceEntityHolder {
    companion object {
        private val instance = ServiceEntityHolder()
        fun getInstance(): ServiceEntityHolder {
            return instance
        }
    }
    var entity: ConsentSettings = ConsentSettings()
        private set
    fun resetEntity(): Boolean {
        entity = ConsentSettings()
        return true
    }
    fun updateEntity(entity: ConsentSettings): ConsentSettings {
        this.entity = entity
        return entity
    }
}
