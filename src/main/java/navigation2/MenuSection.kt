/*
 * Names the two sections a screen can show: menu or profile.
 */
package navigation2

enum class MenuSection {
    MENU,
    PROFILE
  }
