package ordercallback

import app.navigationbar.VisibilityNavigationBarListener

/** The orders fragment's name for the host listener it is given. */
typealias OrderActivitiesCallback = VisibilityNavigationBarListener
