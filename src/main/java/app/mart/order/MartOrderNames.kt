package app.mart.order

/* The mart order detail's parts under the names this package's detail classes use. */
typealias MartOrderDetailShop = mart.MartMyOrderDetailShop
typealias MartOrderDetailShopEntity = mart.MartMyOrderDetailShopEntity
typealias MartOrderMerchant = mart.MartMyOrderMerchant
typealias MartOrderMerchantEntity = mart.MartMyOrderMerchantEntity
typealias MartOrderMerchantDisplay = mart.MartMyOrderMerchantDisplay
typealias DeliveryEntity = MartMyOrderDetailDeliveryEntity
typealias PromotionCodeDisplay = MartPromotionCodeDisplay
typealias PromotionDisplay = MartPromotionDisplay
typealias OrderDetailDisplay = MartMyOrderDetailDisplay
