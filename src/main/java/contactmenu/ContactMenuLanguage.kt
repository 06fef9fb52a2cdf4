package contactmenu

import com.google.gson.annotations.SerializedName

// Language-specific text content
data class ContactMenuLanguage(
    @SerializedName("TH")
    val th: String = "",
    
    @SerializedName("EN")
    val en: String = ""
)
