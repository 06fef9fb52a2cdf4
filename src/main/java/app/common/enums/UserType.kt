/*
 * Three user kinds: normal, guest, or no user at all, without values.
 */
package app.common.enums

enum class UserType {
  NORMAL,
  GUEST,
  NONE_USER
}
