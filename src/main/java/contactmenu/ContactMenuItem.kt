package contactmenu

import com.google.gson.annotations.SerializedName
import app.common.enums.ContactChannel

// Contact Menu Item Data Class
data class ContactMenuItem(
    @SerializedName("type")
    val type: ContactChannel?,
    
    @SerializedName("enabled")
    val enabled: Boolean,
    
    @SerializedName("title")
    val title: ContactMenuLanguage,
    
    @SerializedName("description")
    val description: ContactMenuLanguage,
    
    @SerializedName("link")
    val link: ContactMenuLanguage
)
