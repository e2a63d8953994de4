package app.config

/** The casino config provider, as the game details screen takes it. */
typealias ConfigProvider = app.casino.config.ConfigProvider
