/*
 * Holds one order's full detail decoded from a JSON response. Each property is filled from the key
 * in its @SerializedName, and nested parts such as items, order, shop, driver, payment and amount
 * are decoded into their own types. Every parameter has a default, so a missing key leaves its
 * property null, or false for the two flags.
 */
package app.order2

import app.model3.DriverEntity
import app.payment.PaymentEntity
import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its generated equals and hashCode use only these constructor properties, not
 * any state inherited from ApiResponse.
 */
data class OrderDetailEntity(
    @SerializedName("items") val items: List<OrderDetailItem>? = null,
    @SerializedName("totalQuantity") val totalQuantity: Int? = null,
    @SerializedName("order") val order: OrderDetailOrder? = null,
    @SerializedName("driver") val driver: DriverEntity? = null,
    @SerializedName("rating") val rating: Rating? = null,
    @SerializedName("shop") val shop: OrderDetailShop? = null,
    @SerializedName("delivery") val delivery: MyOrderDetailDeliveryEntity? = null,
    @SerializedName("promotion") val promotion: Promotion? = null,
    @SerializedName("payment") val payment: PaymentEntity? = null,
    @SerializedName("amount") val amount: MyOrderDetailAmountEntity? = null,
    @SerializedName("merchant") val merchant: Merchant? = null,
    @SerializedName("ratableType") val ratableType: String? = null,
    @SerializedName("ratableTimeout") val ratableTimeout: Int? = null,
    @SerializedName("tipPayment") val tipPayment: TipPayment? = null,
    @SerializedName("isAbbExist") val abbExist: Boolean = false,
    @SerializedName("isAbbEnable") val abbEnable: Boolean = false
) : ApiResponse() {

    /**
     * The labels here are fixed text that replaces the generated output, so renaming a property
     * does not change what is printed.
     */
    override fun toString(): String {
        return "MyOrderDetailEntity(items=$items, totalQuantity=$totalQuantity, order=$order, driver=$driver, " +
                "rating=$rating, shop=$shop, delivery=$delivery, promotionCode=$promotion, payment=$payment, " +
                "amount=$amount, merchant=$merchant, ratableType=$ratableType, ratableTimeout=$ratableTimeout, " +
                "tipPayment=$tipPayment, isAbbExist=$abbExist, isAbbEnable=$abbEnable)"
    }
}
