package app.config

/** The casino user provider, as the game details screen takes it. */
typealias UserProvider = providers.UserProvider
