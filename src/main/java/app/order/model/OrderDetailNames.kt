package app.order.model

/* The order detail's parts under the names the detail mapper and state use. */
typealias OrderDetailEntity = MyOrderDetailEntity
typealias OrderDetailItem = MyOrderDetailItem
typealias OrderDetailItemEntity = MyOrderDetailItemEntity
typealias OrderDetailMerchant = MyOrderMerchant
typealias OrderDetailMerchantEntity = MyOrderMerchantEntity
typealias OrderDetailShopEntity = MyOrderDetailShopEntity
