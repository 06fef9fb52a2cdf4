/*
 * Mutable screen state; it starts hidden, on page and tab 0, in the MENU section.
 */
package navigation2

class ScreenState {
    var visible = false
    var pageIndex = 0
    var tabIndex  = 0
    var title: String? = null
    var subtitle = ""
    var section  = MenuSection.MENU
  }
