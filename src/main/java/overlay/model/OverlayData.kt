package overlay.model

/**
 * Fields default to "" rather than null, unlike OverlayDataEntity, but setters can still store
 * null.
 */
data class OverlayData(
    private var type: String? = "",
    private var color: String? = "",
    private var line1: String? = "",
    private var line2: String? = "")
{
    fun getColor(): String? {
        return this.color
    }

    /**
     * The argument is stored as color; there is no separate border field.
     */
    fun setColor(colorBorder: String?) {
        this.color = colorBorder
    }

    fun getLine1(): String? {
        return this.line1
    }

    fun setLine1(line1: String?) {
        this.line1 = line1
    }

    fun getLine2(): String? {
        return this.line2
    }

    fun setLine2(line2: String?) {
        this.line2 = line2
    }

    fun getType(): String? {
        return this.type
    }

    fun setType(type: String?) {
        this.type = type
    }
}
