/*
 * Gathers a merchant's listing data into one mutable bean whose equality, hash and text cover all
 * 22 properties: identity, categories, cost figures, account fields, status, hours, shop, delivery
 * and sharing details, and ordering flags. Nested values such as the FoodCategory lists,
 * DeliveryInfo2, Shop and SharingShop are compared through their own equals and hashCode, so the
 * merchant's equality is only as deep as theirs. Every property is nullable with a null default,
 * so an instance can be built empty and filled in by later assignment.
 */
package app.merchant.model2

class LandingMerchant(
        var merchantId: Long? = null,
        var merchantName: String? = null,
        var shopCategory: String? = null,
        var foodCategories: List<FoodCategory>? = null,
        var nationFoodCategories: List<NationFoodCategories>? = null,
        var merchantCostMDR: Double? = null,
        var merchantCostLS: Double? = null,
        var merchantCostDD: Double? = null,
        var merchantCostDS: Double? = null,
        var merchantScbAccountNo: String? = null,
        var merchantScbAccountName: String? = null,
        var merchantType: String? = null,
        var merchantStatus: String? = null,
        var shop: Shop? = null,
        var enableStatus: String? = null,
        var closeHourOfDay: String? = null,
        var openHourOfDay: String? = null,
        var deliveryInfo: DeliveryInfo2? = null,
        var allowOrder: Boolean? = null,
        var sharingShop: SharingShop? = null,
        var showPwpFlag: Boolean? = null,
        var pwpWording: String? = null
){
    override fun equals(other: Any?): Boolean {
        // Checks run in constructor-parameter order and stop at the first mismatch. foodCategories
        // and nationFoodCategories compare as lists, so the same categories in a different order
        // make two merchants unequal.
        when {
            (this === other) -> return true
            (other !is LandingMerchant) -> return false
            (this.merchantId != other.merchantId) -> return false
            (this.merchantName != other.merchantName) -> return false
            (this.shopCategory != other.shopCategory) -> return false
            (this.foodCategories != other.foodCategories) -> return false
            (this.nationFoodCategories != other.nationFoodCategories) -> return false
            (this.merchantCostMDR != other.merchantCostMDR) -> return false
            (this.merchantCostLS != other.merchantCostLS) -> return false
            (this.merchantCostDD != other.merchantCostDD) -> return false
            (this.merchantCostDS != other.merchantCostDS) -> return false
            (this.merchantScbAccountNo != other.merchantScbAccountNo) -> return false
            (this.merchantScbAccountName != other.merchantScbAccountName) -> return false
            (this.merchantType != other.merchantType) -> return false
            (this.merchantStatus != other.merchantStatus) -> return false
            (this.shop != other.shop) -> return false
            (this.enableStatus != other.enableStatus) -> return false
            (this.closeHourOfDay != other.closeHourOfDay) -> return false
            (this.openHourOfDay != other.openHourOfDay) -> return false
            (this.deliveryInfo != other.deliveryInfo) -> return false
            (this.allowOrder != other.allowOrder) -> return false
            (this.sharingShop != other.sharingShop) -> return false
            (this.showPwpFlag != other.showPwpFlag) -> return false
            (this.pwpWording != other.pwpWording) -> return false
        }
        // Reached only when no branch fired, meaning all 22 properties compared equal.
        return true
    }

    override fun hashCode(): Int {
        // Seeds with merchantId's hash, or 0 when null; each later line multiplies by 31 and adds
        // the next property's hash, in the same order that equals checks them.
        var result = this.merchantId?.hashCode() ?: 0
        result = result * 31 + (this.merchantName?.hashCode() ?: 0)
        result = result * 31 + (this.shopCategory?.hashCode() ?: 0)
        // A null list adds 0, while an empty list adds the List hash of an empty list, which is 1,
        // so null and empty hash apart just as equals tells them apart.
        result = result * 31 + (this.foodCategories?.hashCode() ?: 0)
        result = result * 31 + (this.nationFoodCategories?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow across these 22 steps, which does no harm: only equal
        // objects must share a hash, not the reverse.
        result = result * 31 + (this.merchantCostMDR?.hashCode() ?: 0)
        result = result * 31 + (this.merchantCostLS?.hashCode() ?: 0)
        result = result * 31 + (this.merchantCostDD?.hashCode() ?: 0)
        result = result * 31 + (this.merchantCostDS?.hashCode() ?: 0)
        result = result * 31 + (this.merchantScbAccountNo?.hashCode() ?: 0)
        result = result * 31 + (this.merchantScbAccountName?.hashCode() ?: 0)
        result = result * 31 + (this.merchantType?.hashCode() ?: 0)
        result = result * 31 + (this.merchantStatus?.hashCode() ?: 0)
        // Shop, SharingShop and DeliveryInfo2 add whatever their own hashCode returns, so a change
        // inside a nested object changes this merchant's hash too. Mutating any of them while the
        // merchant keys a HashMap or HashSet makes it unfindable.
        result = result * 31 + (this.shop?.hashCode() ?: 0)
        result = result * 31 + (this.enableStatus?.hashCode() ?: 0)
        result = result * 31 + (this.closeHourOfDay?.hashCode() ?: 0)
        result = result * 31 + (this.openHourOfDay?.hashCode() ?: 0)
        result = result * 31 + (this.deliveryInfo?.hashCode() ?: 0)
        result = result * 31 + (this.allowOrder?.hashCode() ?: 0)
        result = result * 31 + (this.sharingShop?.hashCode() ?: 0)
        result = result * 31 + (this.showPwpFlag?.hashCode() ?: 0)
        result = result * 31 + (this.pwpWording?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, including the account number and name fields, and renders nested
     * objects through their own toString; the text is rebuilt on each call.
     */
    override fun toString(): String = "LandingMerchant(merchantId=${this.merchantId}," +
            " merchantName=${this.merchantName}," +
            " shopCategory=${this.shopCategory}," +
            " foodCategories=${this.foodCategories}," +
            " nationFoodCategories=${this.nationFoodCategories}," +
            " merchantCostMDR=${this.merchantCostMDR}," +
            " merchantCostLS=${this.merchantCostLS}," +
            " merchantCostDD=${this.merchantCostDD}," +
            " merchantCostDS=${this.merchantCostDS}," +
            " merchantScbAccountNo=${this.merchantScbAccountNo}," +
            " merchantScbAccountName=${this.merchantScbAccountName}," +
            " merchantType=${this.merchantType}," +
            " merchantStatus=${this.merchantStatus}," +
            " shop=${this.shop}," +
            " enableStatus=${this.enableStatus}," +
            " closeHourOfDay=${this.closeHourOfDay}," +
            " openHourOfDay=${this.openHourOfDay}," +
            " deliveryInfo=${this.deliveryInfo}," +
            " allowOrder=${this.allowOrder}," +
            " sharingShop=${this.sharingShop}," +
            " showPwpFlag=${this.showPwpFlag}," +
            " pwpWording=${this.pwpWording})"
}
