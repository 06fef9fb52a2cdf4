package app.session2

import ee.c_2

/**
 * Both fields are private, so they are set only through the constructor.
 */
data class GenerateSessionTokenRequest(
    @c_2("isConsumer")
    private var isConsumer: Boolean,
    @c_2("isIOS")
    private var isIOS: Boolean,
)
