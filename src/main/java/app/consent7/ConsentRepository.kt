package app.consent7

import app.order8.OrderRequest
import app.text2.TextHolder
import io.reactivex.Single

interface ConsentRepository {
    /**
     * Looks up the TextHolder for one order request, wrapped in Single.
     */
    fun fetch(request: OrderRequest): Single<TextHolder>
}
