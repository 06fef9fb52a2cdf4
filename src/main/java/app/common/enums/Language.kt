package app.common.enums

/**
 * possibly support language
 */
enum class Language {
  /**
   * Thai
   */
  TH,
  /**
   * English
   */
  EN
}
