package response

/** The result of cancelling an order (its order id), as the cancel repository returns it. */
typealias OrderCancelResponse = app.order.cancel.OrderCancelRequest
