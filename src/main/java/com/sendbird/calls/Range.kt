/*
 * Holds optional min and max bounds, both null and settable only inside the class.
 */
package com.sendbird.calls

class Range {
    var min: Long? = null
        private set
    var max: Long? = null
        private set

    companion object
}
