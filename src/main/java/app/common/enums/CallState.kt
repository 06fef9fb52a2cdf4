/*
 * Declares six constants whose ordinals follow declaration order, from DIALING (0) to ENDED (5).
 */
package app.common.enums

enum class CallState {
    DIALING, RINGING, CONNECTING, CONNECTED, RECONNECTING,  ENDED
}
