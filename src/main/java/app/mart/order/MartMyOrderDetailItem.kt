/*
 * Mutable holder for one ordered product, filled by MartOrderDetailMapper with values copied
 * unchanged from a response item; any field may be null.
 */
package app.mart.order

data class MartMyOrderDetailItem(var productId: Int?,
                                 var productName: String?,
                                 var productNote: String?,
                                 var quantity: Int?,
                                 var productPrice: Double?,
                                 var productTotalPrice: Double?,
                                 var originalProductPrice: Double?)
