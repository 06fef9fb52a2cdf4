package app.navigationbar

/**
 * The order screens' host (the main landing activity), handed by the order facade to the orders
 * fragment so that the fragment can reach the host's bottom navigation bar.
 */
interface VisibilityNavigationBarListener
