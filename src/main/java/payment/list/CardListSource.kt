/*
 * Gives read access to a list of card options.
 */
package payment.list

import app.basket.response.CardOptions

interface CardListSource {
    val items:List<CardOptions>
}
