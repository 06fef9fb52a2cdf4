/*
 * JSON form of a modifier group: a nullable group id and its list of selected sub-item entities.
 */
package app.mart.reorder

import com.google.gson.annotations.SerializedName

data class FoodReorderMenuModifierEntity(
    @SerializedName("groupId")
    val groupId : String? = null,
    @SerializedName("subItems")
    val subItems : List<FoodReorderMenuModifierItemsEntity> = listOf())
