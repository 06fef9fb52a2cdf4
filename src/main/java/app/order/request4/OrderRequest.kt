package app.order.request4

/** The my-orders page request (phase and paging offset) stands in app.order3. */
typealias OrderRequest = app.order3.OrderRequest
