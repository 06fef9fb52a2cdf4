package app.order.source

import app.order.param.OrderIdParam
import common.Label
import io.reactivex.Single

interface OrderDataSource {

    /**
     * Looks up by order id param and returns Single wrapping a Label.
     */
    fun execute(param: OrderIdParam): Single<Label>

}
