/*
 * Names three service kinds, OTA, EXPRESS and RIDEHAILING, without attached values.
 */
package app.common.enums

enum class ServiceKind {
  OTA,
  EXPRESS,
  RIDEHAILING,
}
