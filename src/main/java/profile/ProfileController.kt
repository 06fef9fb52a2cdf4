package profile

/** The settings presenter's name for the profile controller (app.consent3.ProfileController). */
typealias ProfileController = app.consent3.ProfileController
