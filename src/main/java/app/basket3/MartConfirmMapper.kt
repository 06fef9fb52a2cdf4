/*
 * Maps a mart order confirmation into its Parcelable display model, replacing null ids and URLs
 * with empty strings.
 */
package app.basket3

import app.util3.orZeroInt
import th.co.selrira.common.mapper.MapValueReader
import javax.inject.Inject

class MartConfirmMapper @Inject constructor() : MapValueReader() {

    fun map(entity: MartOrderConfirm): MartOrderConfirmDisplay {
        return MartOrderConfirmDisplay(
            orderId = entity.orderId.orEmpty(),
            authorizeUrl = entity.authorizeUrl.orEmpty(),
            transactionId = entity.transactionId.orEmpty(),
            items = mapItems(entity.items),
            errorHeader = entity.errorHeader,
            errorMessage = entity.errorMessage,
            errorCode = entity.errorCode
        )
    }

    fun mapItems(items: List<MartOrderConfirmItem>?): List<MartOrderConfirmItemDisplay> {
        // A null list and an empty list both give the same empty result, so the display model
        // never holds a null item list.
        if (items.isNullOrEmpty()) {
            return emptyList()
        }

        return items.map {
            MartOrderConfirmItemDisplay(
                productId = it.productId.orZeroInt()
            )
        }
    }

}
