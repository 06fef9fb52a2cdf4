/*
 * A single callback that receives a selected position and its RatingDisplay, which may be null.
 */
package app.listeners2

import app.rating.RatingDisplay

interface IndexedListener {
	fun onItemSelected(index: Int, item: RatingDisplay?)
}
