package contactmenu

import ee.c_2
import app.common.enums.ContactChannel

// Contact Menu Item Data Class
data class ContactMenuItem(
    @c_2("type")
    val type: ContactChannel?,
    
    @c_2("enabled")
    val enabled: Boolean,
    
    @c_2("title")
    val title: ContactMenuLanguage,
    
    @c_2("description")
    val description: ContactMenuLanguage,
    
    @c_2("link")
    val link: ContactMenuLanguage
)
