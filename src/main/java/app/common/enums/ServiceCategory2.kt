/*
 * Maps six service categories to string codes "1" through "6", kept as strings.
 */
package app.common.enums

enum class ServiceCategory2(val value: String) {
  // key -> value
  COMMON("1"),

  FOOD("2"),
  OTA("3"),
  MART("4"),
  RIDE_HAILING("5"),
  EXPRESS("6"),
}
