package profile

/** The profile screen's presenter. */
typealias ProfilePresenter = app.compose.ProfileViewModel
