/*
 * Wraps a TextHolder's text in a PlainTextModel, with an empty string for null text.
 */
package app.delivery.mapper

import app.text2.TextHolder
import javax.inject.Inject
import text.model.PlainTextModel
import th.co.selrira.common.mapper.MapValueReader

class DeliveryEntityMapper @Inject constructor(
) : MapValueReader() {
    fun map(entity: TextHolder) =
        PlainTextModel(entity.text ?: "")

}
