/*
 * Functional interface that receives one SeeAllDisplay per call and can be implemented as a
 * lambda.
 */
package app.listener

import app.deliverypoint.SeeAllDisplay

fun interface LocationListener2 {
    fun onLocationChanged(item: SeeAllDisplay)
}
