/*
 * Five notification kinds carry ints; ANNOUNCEMENT shares zero, MESSAGE shares one.
 */
package app.common.enums

enum class NotificationType(val value: Int) {
  GLOBAL(0L.toInt()),

  INDIVIDUAL(1L.toInt()),

  PROMOTION(2L.toInt()),

  ANNOUNCEMENT(0),
  MESSAGE(1)
}
