/*
 * Declares ON and OFF, the same two constant names that ToggleState declares.
 */
package app.common.enums

enum class SwitchState {
    ON, OFF
}
