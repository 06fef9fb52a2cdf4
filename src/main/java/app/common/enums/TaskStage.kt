package app.common.enums

import ee.c_2

/**
 * Each c_2 value equals its constant name. FAIL is the one state RequestPhase lacks.
 */
enum class TaskStage {
    @c_2("PROCESS") PROCESS,
    @c_2("COMPLETE") COMPLETE,
    @c_2("FAIL") FAIL,
    @c_2("CANCEL") CANCEL
}
