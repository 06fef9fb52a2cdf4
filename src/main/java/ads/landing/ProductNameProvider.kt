/*
 * Returns the saved address description, or an empty string when it is null.
 */
package ads.landing

import app.model.address.SavedAddress

class ProductNameProvider(private val address: SavedAddress) {
    operator fun invoke(): String {
        return address.savedAddrDesc.orEmpty()
    }
}
