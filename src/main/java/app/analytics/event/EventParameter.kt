package app.analytics.event

import ee.c_2

/**
 * Each instance becomes one key/value entry appended by buildParams.
 */
class EventParameter {

    @c_2("key")
    val key: String = ""

    @c_2("value")
    val value: String = ""
}
