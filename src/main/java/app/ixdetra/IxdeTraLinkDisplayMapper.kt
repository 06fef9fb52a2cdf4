package app.ixdetra

import javax.inject.Inject

class IxdeTraLinkDisplayMapper @Inject constructor() {
    /**
     * Null maps to an empty string, so a missing value and an empty one look the same.
     */
    fun toDisplay(link: IxdeTraLink): IxdeTraLinkDisplay {
        return IxdeTraLinkDisplay(
            bannerId = link.bannerId ?: "",
            deeplinkUrl = link.deeplinkUrl ?: ""
        )
    }
}
