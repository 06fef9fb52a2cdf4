/*
 * Functional interface that receives one OrderMenuDisplay per call and can be implemented as a
 * lambda.
 */
package app.listener

import app.basket2.OrderMenuDisplay

fun interface ProfileListener {
    fun onProfileUpdated(item: OrderMenuDisplay)
}
