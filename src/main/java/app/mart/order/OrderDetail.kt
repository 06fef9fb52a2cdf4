package app.mart.order

/** The mart order detail that MartOrderDetailMapper builds stands under the name MartMyOrderDetail. */
typealias OrderDetail = MartMyOrderDetail
