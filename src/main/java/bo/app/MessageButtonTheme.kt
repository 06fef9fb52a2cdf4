/*
 * Holds three nullable colors for a message button, read from the JSON keys bg_color, text_color
 * and border_color, and compares and hashes by those three values.
 */
package bo.app

import com.braze.support.JsonUtils.getColorIntegerOrNull
import org.json.JSONObject

/**
 * Defines the look and feel of message buttons.
 */
class MessageButtonTheme {
    val backgroundColor: Int?
    val textColor: Int?
    val borderColor: Int?

    private constructor(
        backgroundColor: Int?, textColor: Int?, borderColor: Int?
    ) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.borderColor = borderColor
    }

    /**
     * Each color that getColorIntegerOrNull returns null for stays null here, so a theme can have
     * any mix of set and missing colors.
     */
    constructor(buttonThemeJson: JSONObject) {
        backgroundColor = buttonThemeJson.getColorIntegerOrNull("bg_color")
        textColor = buttonThemeJson.getColorIntegerOrNull("text_color")
        borderColor = buttonThemeJson.getColorIntegerOrNull("border_color")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageButtonTheme) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (borderColor != other.borderColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Null colors count as 0 and each step multiplies by 31, so colors (1, 2, null) give
        // (1*31+2)*31+0 = 1023.
        var result = backgroundColor?.hashCode() ?: 0
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageButtonTheme(backgroundColor=$backgroundColor, textColor=$textColor, " +
            "borderColor=$borderColor)"
    }
}
