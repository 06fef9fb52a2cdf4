package app.preference

import ee.c_2

/**
 * Equality and toString cover all three fields; preferenceId and skipFlag may be null.
 */
data class PreferenceRequest(
    @c_2("preferenceId") private val preferenceId: List<String>?,
    @c_2("service") private val service: String,
    @c_2("skipFlag") private val skipFlag: Boolean?
)
