package app.ixdetra

import javax.inject.Inject

class IxdeTraLinkEntityMapper @Inject constructor() {

    /**
     * Nulls pass straight through, because both arguments are given and the empty defaults never
     * apply.
     */
    fun toLink(entity: IxdeTraLinkEntity): IxdeTraLink {
        return IxdeTraLink(
            bannerId = entity.bannerId,
            deeplinkUrl = entity.deeplinkUrl
        )
    }
}
