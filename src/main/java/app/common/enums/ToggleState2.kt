package app.common.enums

/**
 * ON or OFF
 */
enum class ToggleState2 {
  /**
   * Only two states exist, so an unset toggle needs a nullable reference.
   */
  ON,
  OFF,
}
