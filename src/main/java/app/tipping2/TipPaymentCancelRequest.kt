package app.tipping2

import ee.c_2

/**
 * The tip to cancel is identified by tipId alone, which cannot be null.
 */
data class TipPaymentCancelRequest(

        @c_2("tipId")
        private val tipId: String

)
