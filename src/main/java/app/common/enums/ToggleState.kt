/*
 * Declares ON and OFF to match SwitchState, though Kotlin treats the two types as unrelated.
 */
package app.common.enums

enum class ToggleState {
    ON, OFF
}
