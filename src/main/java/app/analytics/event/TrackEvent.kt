package app.analytics.event

import ee.c_2

class TrackEvent {

    /**
     * Private and not read by TrackEventMapper.buildParams, so it never reaches the params.
     */
    @c_2("action")
    private val action: String = ""

    @c_2("env")
    val env: String = ""

    @c_2("language")
    val language: String = ""

    @c_2("eventName")
    val eventName: String = ""

    /**
     * When null, buildParams emits only env and language.
     */
    @c_2("parameters")
    val parameters: List<EventParameter>? = null
}
