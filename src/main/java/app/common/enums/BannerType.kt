/*
 * Lists ten banner kinds as plain constants with no attached values.
 */
package app.common.enums

enum class BannerType {
  FOOD,
  OTA,
  HOTEL,
  MART,
  EXPRESS,
  AD,
  RIDEHAILING,
  DUMMY,
  HOME,
  TIP
}
