package app.consent7

import app.order8.OrderRequest
import app.text2.TextHolder
import pg.p_2

interface ConsentRepository {
    /**
     * Looks up the TextHolder for one order request, wrapped in p_2.
     */
    fun fetch(request: OrderRequest): p_2<TextHolder>
}
