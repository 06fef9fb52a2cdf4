/*
 * Groups the chosen modifier items under one modifier group, with a name and a group total.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The Kotlin property items is written to JSON as subItems, so renaming the property leaves the
 * wire key unchanged.
 */
data class BasketConfirmMenuModifierRequest(
        @SerializedName("groupId") val groupId: String,
        @SerializedName("groupName") val groupName: String,
        @SerializedName("groupTotalPrice") val groupTotalPrice: Double,
        @SerializedName("subItems") val items: ArrayList<BasketConfirmMenuModifierItemRequest>
)
