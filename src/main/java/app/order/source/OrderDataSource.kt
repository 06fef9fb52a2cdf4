package app.order.source

import app.order.param.OrderIdParam
import common.Label
import pg.p_2

interface OrderDataSource {

    /**
     * Looks up by order id param and returns p_2 wrapping a Label.
     */
    fun execute(param: OrderIdParam): p_2<Label>

}
