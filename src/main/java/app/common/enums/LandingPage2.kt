/*
 * Lists five landing-page kinds plus REGISTER, as plain constants without values.
 */
package app.common.enums

enum class LandingPage2 {
  HOME_LANDING,
  FOOD_LANDING,
  OTA_LANDING,
  MART_LANDING,
  EXPRESS_LANDING,
  REGISTER,
}
