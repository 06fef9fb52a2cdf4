package app.search.model2

import app.ads.model.AdsRequestBodyEntity
import ee.c_2

/**
 * Every property is nullable, including id, so each read needs a null check. equals and hashCode
 * compare all fourteen properties, including the nested overlay list.
 */
data class LandingDataEntity (

    @c_2("id")
    val id: Long?,

    @c_2("sortSequence")
    val sortSequence: Int?,

    @c_2("image")
    val image: String?,

    @c_2("name")
    val name: String?,

    @c_2("description")
    val description: String?,

    @c_2("displacement")
    val displacement: String?,

    @c_2("address")
    val address: String?,

    @c_2("ribbon")
    val ribbon: String?,

    @c_2("shopStatus")
    val shopStatus: String?,

    @c_2("enableStatus")
    val enableStatus: String?,

    @c_2("url")
    val url: String?,

    @c_2("deliveryTime")
    val deliveryTime: String?,

    @c_2("overlay")
    val overlay: List<OverlayDataEntity>?,

    @c_2("requestBody")
    val requestBodyEntity: AdsRequestBodyEntity?
)
