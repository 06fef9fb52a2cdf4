/*
 * Data holder for a landing section whose fields all default to null; `object`, delayTime,
 * objectName and eventName can be reassigned after construction.
 */
package app.landing

import shops.DecisionListModel

data class Landing (

	val firebaseTrack : String? = null,
	var `object` : List<LandingObject>? = null,
	val sortSequence : Int? = null,
	val title : String? = null,
	val type : String? = null,
	val requestBody: DecisionListModel? = null,
	var delayTime: Long? = null,
	var objectName: String? = null,
	var eventName: String? = null
)
