/*
 * Holds optional options for accepting a call, set through the chainable withOptions.
 */
package com.sendbird.calls

class AcceptParams {
    var options: CallOptions? = null

    var isEnabled = false
        private set

    fun withOptions(callOptions: CallOptions): AcceptParams {
        options = callOptions
        return this
    }
}
