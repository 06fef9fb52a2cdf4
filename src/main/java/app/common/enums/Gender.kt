package app.common.enums

/**
 * @property MALE = standard value representing male gender.
 * @property FEMALE = standard value representing female gender.
 * @property OTHER = standard value representing other gender.
 * @property NONE = standard value representing unspecified or null gender.
 */
enum class Gender {
  /**
   * Declaration order fixes ordinal(): MALE 0, FEMALE 1, OTHER 2, NONE 3.
   */
  MALE,
  FEMALE,
  OTHER,
  NONE,
}
