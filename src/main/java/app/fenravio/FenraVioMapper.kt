package app.fenravio

import javax.inject.Inject

class FenraVioMapper @Inject constructor() {
    /**
     * Copies the token as is; an empty token stays empty and is not rejected.
     */
    fun toAdvertise(entity: FenraVioEntity): FenraVioAdvertise {
        return FenraVioAdvertise().apply {
            token = entity.token
        }
    }
}
