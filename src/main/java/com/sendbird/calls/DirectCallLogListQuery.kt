/*
 * Pagination state for direct call log queries: a next-page token plus has-next and loading flags,
 * with Params defaulting its limit to 10.
 */
package com.sendbird.calls

import java.util.concurrent.atomic.AtomicBoolean

class DirectCallLogListQuery {
    internal var token: String? = null
    internal lateinit var hasNext: AtomicBoolean
    internal lateinit var loading: AtomicBoolean

    class Params {
        private var limit = 10
    }

    companion object
}
