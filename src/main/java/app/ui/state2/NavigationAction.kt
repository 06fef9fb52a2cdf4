/*
 * Navigation targets; each carries a deep link URL, and Banner adds an image URL and link type.
 */
package app.ui.state2

sealed class NavigationAction {
    class DeepLink2(val deepLinkUrl: String) : NavigationAction()
    class WebLink(val deepLinkUrl: String) : NavigationAction()
    class AppLink(val deepLinkUrl: String) : NavigationAction()
    class Banner(val imageURL: String, val deepLinkType: String, val deepLinkUrl: String): NavigationAction()
}
