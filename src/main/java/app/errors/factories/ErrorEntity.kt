package app.errors.factories

import json.SerializedName2

data class ErrorEntity(
    @SerializedName2("header")
    val header: String? = "",
    @SerializedName2("message")
    val message: String? = "",
    @SerializedName2("code")
    val code: String? = "",
    @SerializedName2("return")
    val cause: String? = ""
)
