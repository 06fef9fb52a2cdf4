package app.common.enums

import ee.c_2

/**
 * Each c_2 value equals its constant name, so keep them paired on rename.
 */
enum class ActivityStatus {
    @c_2("ONGOING")
    ONGOING,
    @c_2("COMPLETED")
    COMPLETED,
    @c_2("CANCELLED")
    CANCELLED
}
