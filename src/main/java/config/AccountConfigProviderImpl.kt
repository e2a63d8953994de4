package config

/** The account feature config provider, as the user dialogs' filters cast their config provider to it. */
typealias AccountConfigProviderImpl = app.content.LaunchConfigProvider
