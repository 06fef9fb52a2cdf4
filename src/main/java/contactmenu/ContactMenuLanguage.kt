package contactmenu

import ee.c_2

// Language-specific text content
data class ContactMenuLanguage(
    @c_2("TH")
    val th: String = "",
    
    @c_2("EN")
    val en: String = ""
)
