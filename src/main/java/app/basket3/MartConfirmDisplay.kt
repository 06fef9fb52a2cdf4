package app.basket3

typealias MartConfirmDisplay = NordeVelConfirmDisplay
