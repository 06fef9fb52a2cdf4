package app.mart.reorder

import ee.c_2

data class FoodReorderRequest(
    @c_2("orderId")
    private var orderId: String,
    @c_2("basketId")
    private var basketId: String?,
    @c_2("isOrderFailed")
    private var isOrderFailed: Boolean?)
