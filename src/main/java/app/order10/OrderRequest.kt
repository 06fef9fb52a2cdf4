package app.order10

import ee.c_2

/**
 * The field is keyed "orderId" and is null when no argument is given.
 */
class OrderRequest(@field:c_2("orderId")
        val orderId: String? = null)
