package app.tipping2

import ee.c_2

/**
 * Every field is optional and defaults to null, so a request can be built with only the values a
 * caller has.
 */
data class PostTippingConfirmRequest(
    @c_2("orderId")
    private val orderId: String? = null,

    @c_2("riderId")
    private val riderId: String? = null,

    @c_2("tipAmount")
    private val tipAmount: Int? = null,

    @c_2("paymentRef")
    private val paymentRef: String? = null,

    @c_2("paymentChannel")
    private val paymentChannel: String? = null,

    @c_2("paymentType")
    private val paymentType: String? = null,

    @c_2("paymentMethodId")
    private val paymentMethodId: String? = null,

    @c_2("service")
    private val service: String? = null,

    @c_2("shopName")
    private val shopName: String? = null
)
