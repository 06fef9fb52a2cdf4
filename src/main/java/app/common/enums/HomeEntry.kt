/*
 * Declares a single constant, so values() always holds exactly one entry.
 */
package app.common.enums

enum class HomeEntry {
    HOME_LANDING
}
