package app.orderdisplay

/** The order detail screens show MyOrderDetailDisplay under this name. */
typealias OrderDetailDisplay = MyOrderDetailDisplay

/** An order line item, as MyOrderDetailItemDisplay. */
typealias OrderItemDisplay = MyOrderDetailItemDisplay
