/*
 * Describes a food category by an Int id and two name strings, compared field by field, so
 * LandingMerchant's category lists can be matched with equals.
 */
package app.merchant.model2

class FoodCategory(
        var foodCategoryId: Int? = null,
        var foodCategoryNameTH: String? = null,
        var foodCategoryNameEN: String? = null
){
    override fun equals(other: Any?): Boolean {
        when {
            (this === other) -> return true
            (other !is FoodCategory) -> return false
            (this.foodCategoryId != other.foodCategoryId) -> return false
            (this.foodCategoryNameTH != other.foodCategoryNameTH) -> return false
            (this.foodCategoryNameEN != other.foodCategoryNameEN) -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The id hashes to its own Int value; e.g. id 3 with both names null gives (3*31+0)*31+0 =
        // 2883.
        var result = this.foodCategoryId?.hashCode() ?: 0
        result = result * 31 + (this.foodCategoryNameTH?.hashCode() ?: 0)
        result = result * 31 + (this.foodCategoryNameEN?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "FoodCategories(foodCategoryId=${this.foodCategoryId}," +
            " foodCategoryNameTH=${this.foodCategoryNameTH}," +
            " foodCategoryNameEN=${this.foodCategoryNameEN})"
}
