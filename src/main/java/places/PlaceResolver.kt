/*
 * Declares resolving a MenuModifierRequest into a Single that emits a ListOrderMenu.
 */
package places

import app.menu3.MenuModifierRequest
import app.order4.ListOrderMenu
import io.reactivex.Single

interface PlaceResolver {

    fun resolve(
        request: MenuModifierRequest
    ): Single<ListOrderMenu>
}
