/*
 * Navigation destinations, each with a fixed sequence number from 0 to 4.
 */
package navigation2

enum class NavDestination(val seq: Int) {
  NAV_HOME(0),
  NAV_FAVORITE(1),
  NAV_ORDER(2),
  NAV_MESSAGE(3),
  NAV_PROFILE(4)
}
