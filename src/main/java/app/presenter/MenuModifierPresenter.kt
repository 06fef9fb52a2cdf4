package app.presenter

/** The menu-options screen's presenter, as FoodMenuModifierFragment names it. */
typealias MenuModifierPresenter = app.ordermenu.OrderMenuPresenter
