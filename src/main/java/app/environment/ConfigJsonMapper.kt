package app.environment

import com.google.gson.Gson

object ConfigJsonMapper {

    /**
     * Malformed JSON makes Gson throw; no fallback value is returned here.
     */
    fun fromJson(data: String): AmountLimit {
        return Gson().fromJson(data, AmountLimit::class.java)
    }

    fun toJson(amountLimit: AmountLimit?): String {
        return Gson().toJson(amountLimit, AmountLimit::class.java)
    }

}
