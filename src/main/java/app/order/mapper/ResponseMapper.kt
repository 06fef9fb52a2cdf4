/*
 * Converts an OrderingProcessEntity response into the app.ordering model. The import aliases
 * rename the target types, so RatingConfigItemData and RatingLabelsData here are OrderList and
 * OrderProcess. Nullable entity fields are copied through as they are.
 */
package app.order.mapper

import app.ordering.OrderingProcess as OrderProcessModel
import app.ordering.OrderList as RatingConfigItemData
import app.ordering.OrderProcess as RatingLabelsData
import javax.inject.Inject
import ordering.OrderingProcessEntity
import ordering.OrderingProcessOrderListEntity
import ordering.OrderingProcessOrderProcessEntity

class ResponseMapper @Inject constructor() {

    /**
     * A null entity still yields an item, but its orderId is null.
     */
    private fun mapItem(entity: OrderingProcessOrderListEntity?): RatingConfigItemData {

        return RatingConfigItemData(entity?.orderId)
    }

    /**
     * Always returns a detail object; if the entity is null, header, code and description are all
     * null.
     */
    private fun mapDetail(entity: OrderingProcessOrderProcessEntity?): RatingLabelsData {

        return RatingLabelsData(
            header = entity?.header, code = entity?.code,
            description = entity?.description
        )
    }

    /**
     * Scalar fields are copied directly. A null orderList stays null, an empty one maps to an
     * empty list, and orderProcess always maps to a non-null detail.
     */
    fun map(model: OrderingProcessEntity): OrderProcessModel {

        return model.run {
            OrderProcessModel(
                orderLimit = orderLimit, numOfOrders = numOfOrders,
                allowOrder = allowOrder, orderList = orderList?.map { item -> mapItem(item) },
                orderProcess = mapDetail(orderProcess)
            )
        }
    }
}
