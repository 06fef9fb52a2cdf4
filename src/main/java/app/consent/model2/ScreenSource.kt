package app.consent.model2

/**
 * Source screen, each with a display title.
 */
enum class ScreenSource(val title: String) {
    /**
     * title is display text. name stays the identifier, so HOME_SCREEN shows as "Home Screen".
     */
    PLAYLIST("Playlist"),
    HOME_SCREEN("Home Screen"),
    SEARCH("Search"),
    EXTERNAL("External"),
    OTHER("Other")
}
