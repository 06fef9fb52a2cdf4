/*
 * Three default LandingDataDisplay rows that a loading section assigns to its adapter under the
 * shimmer.
 */
package app.food.landing

import app.deliverypoint.LandingDataDisplay

val placeholderItems: ArrayList<LandingDataDisplay> = arrayListOf(
  LandingDataDisplay(),
  LandingDataDisplay(),
  LandingDataDisplay()
)
