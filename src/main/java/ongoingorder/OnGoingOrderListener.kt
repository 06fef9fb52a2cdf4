package ongoingorder

import app.navigationbar.VisibilityNavigationBarListener

/** The main landing activity's listener name for what it hands to the orders fragment. */
typealias OnGoingOrderListener = VisibilityNavigationBarListener
