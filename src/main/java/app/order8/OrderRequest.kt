package app.order8

import ee.c_2

/**
 * Carries only an order id, which is private and has no getter.
 */
class OrderRequest(@field:c_2("orderId") private val orderId: String)
