/*
 * Converts a rating OrderProcessModel into an OrderingProcessDisplay, passing title and
 * description through and filling missing parts with defaults.
 */
package app.ratingmapper

import app.mapping.MapValueReader
import app.ordering.OrderListDisplay
import app.ordering.OrderProcessDisplay
import app.ordering.OrderingProcessDisplay
import ratingdata.OrderProcessModel
import ratingdata.RatingConfigItemData
import ratingdata.RatingLabelsData
import javax.inject.Inject

class RatingConfigMapper @Inject constructor() : MapValueReader() {

    /**
     * A null list stays null instead of becoming empty; an item without an orderId gets an empty
     * string.
     */
    private fun mapItems(list: List<RatingConfigItemData>?): List<OrderListDisplay>? {
        return list?.map {
            OrderListDisplay(
                orderId = it.orderId ?: ""
            )
        }
    }

    /**
     * Always returns a display object, with all three labels null when labels itself is null.
     */
    private fun mapLabels(labels: RatingLabelsData?): OrderProcessDisplay {
        return OrderProcessDisplay(
            labels?.firstLabel,
            labels?.secondLabel,
            labels?.thirdLabel
        )
    }

    /**
     * A null isEnabled counts as enabled, so only an explicit false turns it off.
     */
    fun mapConfig(data: OrderProcessModel): OrderingProcessDisplay {
        return OrderingProcessDisplay(
            data.title,
            data.description,
            mapItems(data.items),
            data.isEnabled ?: true,
            mapLabels(data.labels)
        )
    }
}
