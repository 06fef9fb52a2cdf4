package app.search.model2

import app.response.ApiResponse
import ee.c_2

/**
 * The list is annotated "object", not its property name, and both properties are nullable.
 */
data class FoodLandingSectionEntity (
    @c_2("object")
    val landingSectionEntityList: List<LandingSectionEntity>?,
    @c_2("sectionName")
    val sectionName: String?
) : ApiResponse()
