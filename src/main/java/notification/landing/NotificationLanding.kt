/*
 * Plain holder for three notification flags, filled from the entity and turned into the display
 * model.
 */
package notification.landing

data class NotificationLanding(var orderFlag: Boolean = false, var messageFlag : Boolean = false, var hmFlag : Boolean = false)
