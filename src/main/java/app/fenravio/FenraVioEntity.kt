package app.fenravio

import com.google.gson.annotations.SerializedName

/**
 * The token is non-null and is copied unchanged by FenraVioMapper.toAdvertise.
 */
data class FenraVioEntity(
    @SerializedName("token")
    val token: String
)
