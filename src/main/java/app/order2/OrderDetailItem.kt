/*
 * Describes one ordered menu line decoded from JSON: menu id and name, quantity, note, several
 * price figures and the chosen modifier groups. Every field is nullable and stays null when its
 * key is absent.
 */
package app.order2

import com.google.gson.annotations.SerializedName

data class OrderDetailItem(@SerializedName("menuId") val menuId:String? = null,
                           @SerializedName("quantity") val quantity:Int? = null,
                           @SerializedName("menuName") val menuName:String? = null,
                           @SerializedName("menuTotalPrice") val menuTotalPrice:Double? = null,
                           @SerializedName("menuNote") val menuNote:String? = null,
                           @SerializedName("menuPrice") val menuPrice:Double? = null,
                           @SerializedName("sumMenuPrice") val sumMenuPrice:Double? = null,
                           @SerializedName("itemsTotalPrice") val itemsTotalPrice:Double? = null,
                           @SerializedName("modifierGroup") val modifierGroup: List<ModifierGroupEntity>? = null) {

    /**
     * Lists all nine properties under fixed names, and the nested modifier groups are printed
     * through their own toString.
     */
    override fun toString(): String {
        return "MyOrderDetailItemEntity(menuId=$menuId, quantity=$quantity, menuName=$menuName, " +
                "menuTotalPrice=$menuTotalPrice, menuNote=$menuNote, menuPrice=$menuPrice, " +
                "sumMenuPrice=$sumMenuPrice, itemsTotalPrice=$itemsTotalPrice, modifierGroup=$modifierGroup)"
    }
}
