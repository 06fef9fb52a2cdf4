package app.common.enums

import ee.c_2

/**
 * Each c_2 value equals its constant name, so keep them paired on rename.
 */
enum class RequestPhase {
    @c_2("PROCESS") PROCESS,
    @c_2("COMPLETE") COMPLETE,
    @c_2("CANCEL") CANCEL
}
