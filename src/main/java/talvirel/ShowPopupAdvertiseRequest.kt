package talvirel

import ee.c_2

/**
 * All fields are private, so outside code can build this but not read it back.
 */
data class ShowPopupAdvertiseRequest(
    @c_2("popupId") private val popupId: String,
    @c_2("showMsg") private val showMsg: Boolean,
    @c_2("seenPopup") private val seenPopup: Boolean)
