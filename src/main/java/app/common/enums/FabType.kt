/*
 * Names four fab kinds: home, message, ordering and favorite, without values.
 */
package app.common.enums

enum class FabType {
  HOME_FAB,
  MESSAGE_FAB,
  ORDERING_FAB,
  FAVORITE_FAB,
}
