package app.entity3

import app.ads.model.AdsRequestBodyEntity

/**
 * The ads request an ads section is filled from, as the API sends it (mapped to auth.Source).
 */
data class SourceEntity(
    val type: String = "",
    val requestBody: AdsRequestBodyEntity? = null
)
