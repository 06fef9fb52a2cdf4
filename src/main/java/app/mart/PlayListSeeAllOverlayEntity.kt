/*
 * Overlay description read by Gson from the JSON keys type, color, line1 and line2. Private
 * setters leave deserialization as the only writer. Value equality and hashing span all four
 * fields, so equal overlays compare and hash alike.
 */
package app.mart

import com.google.gson.annotations.SerializedName

class PlayListSeeAllOverlayEntity {

	@SerializedName("type")
	var type: String? = null
		private set
	@SerializedName("color")
	var color: String? = null
		private set
	@SerializedName("line1")
	var line1: String? = null
		private set
	@SerializedName("line2")
	var line2: String? = null
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PlayListSeeAllOverlayEntity) return false
		if (type != other.type) return false
		if (color != other.color) return false
		if (line1 != other.line1) return false
		if (line2 != other.line2) return false

		return true
	}

	override fun hashCode(): Int {
		var result = 0
		// Starts from 0 and folds each field in order as 31 * result plus its hash, with null
		// adding 0; an overlay with all four fields null hashes to 0.
		result = 31 * result + (type?.hashCode() ?: 0)
		result = 31 * result + (color?.hashCode() ?: 0)
		result = 31 * result + (line1?.hashCode() ?: 0)
		result = 31 * result + (line2?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "PlayListSeeAllOverlayEntity(type=$type, color=$color, line1=$line1, line2=$line2)"
	}
}
