package places

import app.menu3.MenuModifierRequest
import app.order4.ListOrderMenu
import app.rx.Observable

interface PlaceResolver {

    /**
     * Maps a menu modifier request to an observable stream of order menus.
     */
    fun resolve(
        request: MenuModifierRequest
    ): Observable<ListOrderMenu>
}
